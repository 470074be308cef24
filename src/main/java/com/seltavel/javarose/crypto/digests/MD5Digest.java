/*
 * getBlockSize returns the engine's internal block size from getByteLength, as ExtendedDigest
 * expects.
 */
package com.seltavel.javarose.crypto.digests;

/** MD5 (BouncyCastle's engine). */
public class MD5Digest extends org.bouncycastle.crypto.digests.MD5Digest implements ExtendedDigest {
	public int getBlockSize() {
		return getByteLength();
	}
}
