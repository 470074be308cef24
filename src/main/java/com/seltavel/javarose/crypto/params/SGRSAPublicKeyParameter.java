/*
 * Holds an RSA public key as modulus and exponent, read from PKCS#1 DER by fromBytes and written
 * back in the same form by getEncoded.
 */
package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.SGException;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/** An RSA public key (n, e). */
public class SGRSAPublicKeyParameter implements RSAPublicKey {
	private final BigInteger modulus;
	private final BigInteger publicExponent;

	public SGRSAPublicKeyParameter(BigInteger modulus, BigInteger publicExponent) {
		this.modulus = modulus;
		this.publicExponent = publicExponent;
	}

	/** From the DER of a PKCS#1 RSAPublicKey. */
	public static SGRSAPublicKeyParameter fromBytes(byte[] der) throws SGException {
		try {
			org.bouncycastle.asn1.pkcs.RSAPublicKey k = org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(der);
			return new SGRSAPublicKeyParameter(k.getModulus(), k.getPublicExponent());
		} catch (RuntimeException e) {
			// Parse failures arrive as runtime exceptions and are rethrown as SGException.
			throw new SGException("bad RSA public key", e);
		}
	}

	public BigInteger getModulus() {
		return modulus;
	}

	public BigInteger getPublicExponent() {
		return publicExponent;
	}

	public String getAlgorithm() {
		return "RSA";
	}

	public String getFormat() {
		return "PKCS#1";
	}

	/** The PKCS#1 RSAPublicKey DER encoding. */
	public byte[] getEncoded() {
		try {
			return new org.bouncycastle.asn1.pkcs.RSAPublicKey(modulus, publicExponent).getEncoded("DER");
		} catch (java.io.IOException e) {
			// An encoding failure yields null rather than an exception.
			return null;
		}
	}
}
