/*
 * Exposes BouncyCastle's SHA-224 as an ExtendedDigest, reporting the engine's internal byte length
 * as its block size.
 */
package com.seltavel.javarose.crypto.digests;

/** SHA224 (BouncyCastle's engine). */
public class SHA224Digest extends org.bouncycastle.crypto.digests.SHA224Digest implements ExtendedDigest {
	public int getBlockSize() {
		return getByteLength();
	}
}
