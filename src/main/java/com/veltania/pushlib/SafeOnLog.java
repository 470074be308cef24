/*
 * Static logging gate. IS_DEBUG_MODE controls output: d, w and the two-argument e log only when it
 * is true. The three-argument e always logs, sending the full message and stack trace to Log in
 * debug mode and otherwise only the exception's text to Logger2.
 */
package com.veltania.pushlib;

import android.util.Log;

import unnamed.Logger2;

/**
 * Log 처리
 */
public class SafeOnLog {
	public static boolean IS_DEBUG_MODE = false;
	public static void d(String tag, String message) {
		if (IS_DEBUG_MODE) {
			Logger2.info(tag, message);
		}
	}
	public static void e(final String tag, final String errorMessage) {
		if (IS_DEBUG_MODE) {
			Logger2.verbose(tag, errorMessage);
		}
	}
	public static void e(final String tag, final String errorMessage, final Exception e) {
		if (IS_DEBUG_MODE) {
			Log.e(tag, errorMessage, e);
		} else {
			Logger2.info(tag, e.toString());
		}
	}
	public static void w(final String tag, final String errorMessage, final Exception e) {
		if (IS_DEBUG_MODE)
			Log.w(tag, errorMessage, e);
	}
}
