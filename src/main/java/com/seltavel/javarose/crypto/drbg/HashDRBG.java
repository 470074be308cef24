/*
 * Implements Hash_DRBG over an SGDigest. Instantiation and reseeding take seed material from the
 * GeneralDRBG base and turn it into V and C through Hash_df. Each generate call hashes successive
 * values of V into output, then folds V, a hash of V, C and the reseed counter back into V. All
 * arithmetic on V is done modulo 2^seedlen by add. getRandom runs one fixed sequence: instantiate,
 * generate, an optional reseed, then generate again.
 */
package com.seltavel.javarose.crypto.drbg;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.util.encoders.SGHex;

import java.math.BigInteger;

/**
 * Hash_DRBG (NIST SP 800-90A §10.1.1). State is V and C, each seedlen long: 440 bits for SHA-1/224/256,
 * 888 bits for SHA-384/512.
 */
public class HashDRBG extends GeneralDRBG {

	public byte[] V = null;
	public byte[] C = null;
	public int seedLength;

	public HashDRBG(SGDigest digest) {
		super(digest);
		// Seed length in bytes: 55 (440 bits) for digests of up to 32 bytes, and 111 (888 bits)
		// above that, so SHA-384's 48 bytes gives 111.
		seedLength = digest.getDigestSize() > 32 ? 111 : 55;
	}

	/**
	 * Null parts are skipped, so absent additional input adds no bytes to a hash input.
	 */
	private static byte[] concat(byte[]... parts) {
		int n = 0;
		for (byte[] p : parts) {
			if (p != null) n += p.length;
		}
		byte[] out = new byte[n];
		int off = 0;
		for (byte[] p : parts) {
			if (p != null) {
				System.arraycopy(p, 0, out, off, p.length);
				off += p.length;
			}
		}
		return out;
	}

	/** Hash_df: counter (1 byte) || no_of_bits (4 bytes) || input, hashed until enough bytes. */
	private byte[] hashDf(byte[] input, int bytes) throws SGException {
		byte[] out = new byte[bytes];
		int bits = bytes * 8;
		// For SHA-256 and 55 bytes, bits is 440 and the header is 01 00 00 01 B8; two passes then
		// give 32 bytes and 23 bytes.
		byte[] header = { 1, (byte) (bits >>> 24), (byte) (bits >>> 16), (byte) (bits >>> 8), (byte) bits };
		int off = 0;
		while (off < bytes) {
			byte[] h = digest(concat(header, input));
			int w = Math.min(h.length, bytes - off);
			System.arraycopy(h, 0, out, off, w);
			off += w;
			header[0]++;
		}
		return out;
	}

	/** (a + b + ...) mod 2^seedlen, as seedlen bytes. */
	private byte[] add(byte[]... parts) {
		BigInteger sum = BigInteger.ZERO;
		for (byte[] p : parts) {
			sum = sum.add(new BigInteger(1, p));
		}
		// toByteArray is two's complement, so a value with its top bit set gains a leading zero
		// byte and a small value comes out shorter. Only the low n bytes are copied, right-aligned
		// into a zero-filled array; a sum of 1 lands in the last byte.
		byte[] b = sum.mod(BigInteger.ONE.shiftLeft(seedLength * 8)).toByteArray();
		byte[] out = new byte[seedLength];
		int n = Math.min(b.length, seedLength);
		System.arraycopy(b, b.length - n, out, seedLength - n, n);
		return out;
	}

	private void setSeed(byte[] seedMaterial) throws SGException {
		V = hashDf(seedMaterial, seedLength);
		// C must be derived after V is set, since it is Hash_df of 0x00 || V.
		C = hashDf(concat(new byte[] { 0 }, V), seedLength);
		mReseedCounter = 1;
	}

	public int instantiateDRBG(byte[] ref1, byte[] ref2, boolean predictionResistanceFlag) throws SGException {
		setSeed(super.instantiate(ref1, ref2, predictionResistanceFlag));
		return 0;
	}

	public int reseedingDRBG(byte[] ref) throws SGException {
		// 0x01 || V goes to the base class as the leading seed material; its result reseeds V and
		// C, and the counter restarts at 1.
		setSeed(super.reseeding(concat(new byte[] { 1 }, V), ref));
		return 0;
	}

	public byte[] generatingDRBG(byte[] providedData, int requestedBits) throws SGException {
		if (mReseedCounter > mReseedInterval || mPredictionResistanceFlag) {
			reseedingDRBG(providedData);
			// The reseed has already consumed providedData, so it is cleared and not mixed into V
			// a second time.
			providedData = null;
		}
		if (providedData != null) {
			V = add(V, digest(concat(new byte[] { 2 }, V, providedData)));
		}
		// Rounded up to whole bytes: 1024 bits gives 128 bytes, which is four SHA-256 blocks, and
		// 12 bits gives 2 bytes.
		int n = (int) Math.ceil(requestedBits / 8.0);
		byte[] returned = new byte[n];
		byte[] data = V;
		int off = 0;
		while (off < n) {
			byte[] w = digest(data);
			int len = Math.min(w.length, n - off);
			System.arraycopy(w, 0, returned, off, len);
			off += len;
			// add returns a new array, so data advances by one per block while V itself stays
			// unchanged.
			data = add(data, new byte[] { 1 });
		}
		byte[] h = digest(concat(new byte[] { 3 }, V));
		// The reseed counter is added as its minimal big-endian bytes before it is incremented.
		V = add(V, h, C, BigInteger.valueOf(mReseedCounter).toByteArray());
		mReseedCounter++;
		return returned;
	}

	public void setConfigure(String nonce, String personalizationString, boolean predictionResistance, String[] additionalInput, String additionalInputReseed, int predictionReturnedBits) {
		mNonce = nonce;
		mPersonalizationString = personalizationString;
		mPredictionResistance = predictionResistance;
		mAdditionalInput = additionalInput;
		mAdditionalInputReseed = additionalInputReseed;
		mPredictionReturnedBits = predictionReturnedBits;
	}

	@Override
	public byte[] getRandom(int length) {
		return null;
	}

	/** Instantiate, generate (discarded), reseed unless prediction resistance is on, generate again. */
	@Override
	public byte[] getRandom(String nonce, String personalizationString, boolean predictionResistance, String[] additionalInput, String additionalInputReseed, int predictionReturnedBits) throws SGException {
		// additionalInput needs at least two entries, one per generate call; through hex, a null
		// or empty string becomes no input.
		instantiateDRBG(hex(nonce), hex(personalizationString), predictionResistance);
		generatingDRBG(hex(additionalInput[0]), predictionReturnedBits);
		if (predictionResistance == false) {
			reseedingDRBG(hex(additionalInputReseed));
		}
		return generatingDRBG(hex(additionalInput[1]), predictionReturnedBits);
	}

	private static byte[] hex(String s) {
		return (s != null && !s.equals("")) ? SGHex.decode(s) : null;
	}
}
