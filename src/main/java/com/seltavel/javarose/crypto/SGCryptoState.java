package com.seltavel.javarose.crypto;

/** The module's state, checked before each operation of a crypto object. Nothing in the library changes it. */
public class SGCryptoState {
	private static int state = 0;

	public static int getState() {
		return state;
	}

	public boolean isValidState() {
		return state >= 0;
	}
}
