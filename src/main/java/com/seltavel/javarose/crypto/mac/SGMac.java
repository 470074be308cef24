/*
 * Computes HMAC by hand over an SGDigest. init derives the padded inner and outer key blocks,
 * reset primes the digest with the inner block, update feeds the message, and doFinal hashes the
 * outer block together with the inner result. State lives in the shared digest and the pads, so
 * init must come before update and doFinal, and one instance handles one message at a time.
 */
package com.seltavel.javarose.crypto.mac;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.KeyParameter;
import com.seltavel.javarose.util.SGLogWriter;

/** HMAC (RFC 2104, algorithm 2311) over an SGDigest. */
public class SGMac {
	public static final int ALGORITHM_HMAC = 2311;

	public final SGDigest digest;
	public final int blockSize;
	public final int macSize;
	public byte[] ipad;
	public byte[] opad;

	public SGMac(SGDigest digest) throws SGException {
		this(ALGORITHM_HMAC, digest);
	}

	public SGMac(int algorithm, SGDigest digest) throws SGException {
		if (algorithm != ALGORITHM_HMAC) {
			SGLogWriter.error("crypto.E-301", true);
			throw new SGException("crypto.E-301");
		}
		this.digest = digest;
		this.blockSize = digest.getBlockSize();
		this.macSize = digest.getDigestSize();
	}

	public String getAlgorithmName() {
		return "HMAC-" + digest.getAlgorithmName();
	}

	public int getMacSize() {
		return macSize;
	}

	public void init(KeyParameter key) throws SGException {
		byte[] k = key.getKey();
		// A key longer than the block is hashed first. A shorter key is zero-padded because the
		// new arrays start at zero; with a 64-byte block, for example, a 20-byte key fills the
		// first 20 bytes.
		if (k.length > blockSize) {
			k = digest.hash(k);
		}
		ipad = new byte[blockSize];
		opad = new byte[blockSize];
		System.arraycopy(k, 0, ipad, 0, k.length);
		System.arraycopy(k, 0, opad, 0, k.length);
		for (int i = 0; i < blockSize; i++) {
			ipad[i] ^= 0x36;
			opad[i] ^= 0x5c;
		}
		// Leaves the digest holding K xor ipad, ready for message bytes.
		reset();
	}

	/** Starts a new message under the same key. */
	public void reset() {
		digest.reset();
		// Before init there are no pads, so reset only clears the digest.
		if (ipad != null) {
			digest.getDigest().update(ipad, 0, ipad.length);
		}
	}

	public void update(byte[] in, int inOff, int len) throws SGException {
		digest.update(in, inOff, len);
	}

	public int doFinal(byte[] out, int outOff) throws SGException {
		byte[] inner = new byte[macSize];
		digest.doFinal(inner, 0);
		digest.reset();
		digest.update(opad, 0, opad.length);
		digest.update(inner, 0, inner.length);
		digest.doFinal(out, outOff);
		// Re-primes the digest with ipad so the next message under the same key can start at once.
		reset();
		return macSize;
	}

	/** The HMAC of in under key, cut to its first outLen bytes. */
	public byte[] mac(byte[] key, byte[] in, int outLen) throws SGException {
		init(new KeyParameter(key));
		update(in, 0, in.length);
		byte[] full = new byte[macSize];
		doFinal(full, 0);
		byte[] out = new byte[outLen];
		// outLen must not exceed macSize, or arraycopy throws.
		System.arraycopy(full, 0, out, 0, outLen);
		return out;
	}
}
