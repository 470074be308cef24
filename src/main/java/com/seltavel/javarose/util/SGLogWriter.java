package com.seltavel.javarose.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The crypto layer's log: message codes and texts go to java.util.logging. */
public class SGLogWriter {
	private static final Logger LOG = Logger.getLogger("javarose");

	public static void debug(String msg) {
		LOG.fine(msg);
	}

	public static void warn(String msg) {
		LOG.warning(msg);
	}

	/** code: a message code; the flag says whether the code itself is the message. */
	public static void error(String code, boolean isCode) {
		LOG.log(Level.SEVERE, code);
	}

	public static void error(String code, String msg) {
		LOG.log(Level.SEVERE, code + " : " + msg);
	}
}
