package com.seltavel.javarose.util.encoders;

import org.bouncycastle.util.encoders.Hex;

/** Hex text to bytes and back (BouncyCastle's encoder). */
public class SGHex {
	public static byte[] decode(String data) {
		return Hex.decode(data);
	}

	public static byte[] encode(byte[] data) {
		return Hex.encode(data);
	}
}
