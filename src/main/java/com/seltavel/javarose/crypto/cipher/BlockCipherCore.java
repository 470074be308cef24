package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;

/** One block cipher's key schedule and block transform, as GeneralBlockCipherEngine wraps it. */
public interface BlockCipherCore {
	String getAlgorithmName();

	int getBlockSize();

	void init(byte[] key) throws SGException;

	void reset();

	int encrypt(byte[] in, int inOff, byte[] out, int outOff) throws SGException;

	int decrypt(byte[] in, int inOff, byte[] out, int outOff) throws SGException;
}
