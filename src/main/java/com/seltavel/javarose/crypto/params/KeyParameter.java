package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;

/** A secret key (bytes), e.g. an HMAC key. */
public class KeyParameter implements CipherParameters {
	private final byte[] key;

	public KeyParameter(byte[] key) {
		this.key = key.clone();
	}

	public byte[] getKey() {
		return key;
	}
}
