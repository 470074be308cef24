/*
 * Mutable holder for RSA signature settings: setters fill in the scheme code and digest; until
 * they are set, signType is 0 and digest is null.
 */
package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;
import com.seltavel.javarose.crypto.digests.SGDigest;

/** RSA signature settings: the scheme (2751 RSASSA-PSS, 2752 RSASSA-PKCS1-v1_5) and its digest. */
public class SGRSASignerParameter implements CipherParameters {
	private SGDigest digest;
	private int signType;

	public SGDigest getDigest() {
		return digest;
	}

	public void setDigest(SGDigest digest) {
		this.digest = digest;
	}

	public int getSignType() {
		return signType;
	}

	public void setSignType(int signType) {
		this.signType = signType;
	}
}
