/*
 * Wraps one DRBG, Hash_DRBG or HMAC_DRBG over the given digest, chosen at construction by
 * algorithm code, and forwards entropy and random requests to it unchanged. Any other code is
 * logged and rejected with an SGException, so a constructed instance always has a drbg.
 */
package com.seltavel.javarose.crypto.drbg;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.util.SGLogWriter;

/** A deterministic random bit generator (NIST SP 800-90A) chosen by code over a digest. */
public class SGDRBG {
	public static final int ALGORITHM_HASH_DRBG = 2411;
	public static final int ALGORITHM_HMAC_DRBG = 2412;

	public final DRBG drbg;

	public SGDRBG(int algorithm, SGDigest digest) throws SGException {
		if (algorithm == ALGORITHM_HASH_DRBG) {
			drbg = new HashDRBG(digest);
		} else if (algorithm == ALGORITHM_HMAC_DRBG) {
			drbg = new HMACDRBG(digest);
		} else {
			SGLogWriter.error("crypto.E-401", true);
			throw new SGException("crypto.E-401");
		}
	}

	public void setEntropy(String[] entropy) {
		drbg.setEntropy(entropy);
	}

	public byte[] getRandom(String nonce, String personalizationString, boolean predictionResistance,
			String[] additionalInput, String additionalInputReseed, int returnedBits) throws SGException {
		return drbg.getRandom(nonce, personalizationString, predictionResistance, additionalInput,
				additionalInputReseed, returnedBits);
	}
}
