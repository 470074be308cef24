package com.seltavel.javarose.crypto.digests;

/** A message digest engine as SGDigest drives it. */
public interface Digest {
	String getAlgorithmName();

	int getDigestSize();

	int getBlockSize();

	/** The size in bytes of the digest's internal block. */
	int getByteLength();

	void update(byte in);

	void update(byte[] in, int inOff, int len);

	int doFinal(byte[] out, int outOff);

	void reset();
}
