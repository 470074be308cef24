package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;

/** Key and IV for a block cipher mode. */
public class SGModeParameter implements CipherParameters {
	private final byte[] key;
	private final byte[] iv;

	public SGModeParameter(byte[] key, byte[] iv) {
		this.key = key;
		this.iv = iv;
	}

	public byte[] getKey() {
		return key;
	}

	public byte[] getIv() {
		return iv;
	}
}
