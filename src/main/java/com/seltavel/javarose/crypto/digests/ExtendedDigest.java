/*
 * A Digest that guarantees getByteLength, its internal block size in bytes.
 */
package com.seltavel.javarose.crypto.digests;

public interface ExtendedDigest extends Digest {
	int getByteLength();
}
