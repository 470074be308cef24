/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.seltavel.vestpin.util;

import android.util.Log;

/** VestPin's debug log. */
public class Logger {
    public static final String TAG = "VestPin";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
