/*
 * Mutable holder for RSA encryption settings: setters fill in the scheme code and digest after
 * construction; until they are set, encType is 0 and digest is null.
 */
package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;
import com.seltavel.javarose.crypto.digests.SGDigest;

/** RSA encryption settings: the scheme (2651 RSAES-OAEP, 2652 RSAES-PKCS1-v1_5), OAEP's digest and label. */
public class SGRSACipherParameter implements CipherParameters {
	private SGDigest digest;
	private int encType;
	private byte[] label;

	public SGDigest getDigest() {
		return digest;
	}

	public void setDigest(SGDigest digest) {
		this.digest = digest;
	}

	public int getEncType() {
		return encType;
	}

	public void setEncType(int encType) {
		this.encType = encType;
	}

	public byte[] getLabel() {
		return label;
	}
}
