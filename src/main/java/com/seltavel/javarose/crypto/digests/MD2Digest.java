/*
 * getBlockSize returns getByteLength, the engine's internal block size, as ExtendedDigest expects.
 */
package com.seltavel.javarose.crypto.digests;

/** MD2 (BouncyCastle's engine). */
public class MD2Digest extends org.bouncycastle.crypto.digests.MD2Digest implements ExtendedDigest {
	public int getBlockSize() {
		return getByteLength();
	}
}
