/*
 * getBlockSize reports getByteLength, the engine's internal block size, for ExtendedDigest
 * callers.
 */
package com.seltavel.javarose.crypto.digests;

/** MD4 (BouncyCastle's engine). */
public class MD4Digest extends org.bouncycastle.crypto.digests.MD4Digest implements ExtendedDigest {
	public int getBlockSize() {
		return getByteLength();
	}
}
