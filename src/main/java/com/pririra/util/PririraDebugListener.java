/*
 * A single callback for receiving debug log text.
 */
package com.pririra.util;

public interface PririraDebugListener {
	
	public void onDebugMessage(String logContent);
}
