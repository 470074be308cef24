package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;

/** KCDSA signing settings: the hash (an SGDigest code), SHA-256. */
public class KCDSASignerParameters implements CipherParameters {
	private final int digestAlgorithm = 2260;

	public int getDigestAlgorithm() {
		return digestAlgorithm;
	}
}
