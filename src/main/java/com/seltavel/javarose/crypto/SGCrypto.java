package com.seltavel.javarose.crypto;

/**
 * Module-wide settings of the crypto layer. In jailed mode SGDigest refuses MD2/MD4/MD5/SHA-1 to callers
 * outside the library; nothing in the library turns it on.
 */
public class SGCrypto {
	private static int operationMode = 0;
	private static boolean jailedMode = false;

	public static int getOperationMode() {
		return operationMode;
	}

	public static boolean isJailedMode() {
		return jailedMode;
	}
}
