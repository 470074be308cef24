package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;

/** A block cipher as the modes (ECBMode, CBCMode, ...) drive it: one block in, one block out. */
public interface BlockCipherEngine {
	String getAlgorithmName();

	int getBlockSize();

	void init(byte[] key) throws SGException;

	void reset();

	int encrypt(byte[] in, int inOff, byte[] out, int outOff) throws SGException;

	int decrypt(byte[] in, int inOff, byte[] out, int outOff) throws SGException;
}
