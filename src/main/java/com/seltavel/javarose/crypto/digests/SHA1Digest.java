/*
 * getBlockSize reports getByteLength, the internal block size, to fit ExtendedDigest.
 */
package com.seltavel.javarose.crypto.digests;

/** SHA1 (BouncyCastle's engine). */
public class SHA1Digest extends org.bouncycastle.crypto.digests.SHA1Digest implements ExtendedDigest {
	public int getBlockSize() {
		return getByteLength();
	}
}
