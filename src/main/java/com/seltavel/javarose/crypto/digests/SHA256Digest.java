/*
 * Exposes BouncyCastle's SHA-256 as an ExtendedDigest, reporting the engine's internal byte length
 * as its block size.
 */
package com.seltavel.javarose.crypto.digests;

/** SHA256 (BouncyCastle's engine). */
public class SHA256Digest extends org.bouncycastle.crypto.digests.SHA256Digest implements ExtendedDigest {
	public int getBlockSize() {
		return getByteLength();
	}
}
