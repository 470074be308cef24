/*
 * Returns fresh random bytes of the asked length, all drawn from one SecureRandom shared by every
 * caller.
 */
package com.seltavel.javarose.util;

import java.security.SecureRandom;

public class SGRandom {
	private static final SecureRandom RANDOM = new SecureRandom();

	public static byte[] getRandom(int length) {
		byte[] out = new byte[length];
		RANDOM.nextBytes(out);
		return out;
	}
}
