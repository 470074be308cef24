package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;

/** A mode of operation over a BlockCipherEngine; in and out have the same length. */
public interface BlockCipherMode {
	String getAlgorithmName();

	void init(SGModeParameter parameter) throws SGException;

	int encrypt(byte[] in, byte[] out) throws SGException;

	int decrypt(byte[] in, byte[] out) throws SGException;
}
