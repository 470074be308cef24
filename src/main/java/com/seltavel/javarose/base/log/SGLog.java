package com.seltavel.javarose.base.log;

import com.seltavel.javarose.util.SGLogWriter;

/** The service layer's log (one instance); it writes through SGLogWriter. */
public class SGLog {
	private static final SGLog INSTANCE = new SGLog();

	public static SGLog getInstance() {
		return INSTANCE;
	}

	public void error(String code, boolean isCode) {
		SGLogWriter.error(code, isCode);
	}
}
