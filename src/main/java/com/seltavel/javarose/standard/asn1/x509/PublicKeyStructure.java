/*
 * Wraps BouncyCastle's RSAPublicKey so that parsed keys come back as this subtype.
 */
package com.seltavel.javarose.standard.asn1.x509;

import org.bouncycastle.asn1.pkcs.RSAPublicKey;

import java.math.BigInteger;

/** An RSA public key structure SEQUENCE { modulus, publicExponent } (PKCS#1 RSAPublicKey). */
public class PublicKeyStructure extends RSAPublicKey {
	public PublicKeyStructure(BigInteger modulus, BigInteger publicExponent) {
		super(modulus, publicExponent);
	}

	public static PublicKeyStructure getInstance(Object obj) {
		if (obj instanceof PublicKeyStructure) {
			return (PublicKeyStructure) obj;
		}
		// An existing instance is returned as is; anything else goes through
		// RSAPublicKey.getInstance and is copied into a new object by its two numbers.
		RSAPublicKey k = RSAPublicKey.getInstance(obj);
		return new PublicKeyStructure(k.getModulus(), k.getPublicExponent());
	}
}
