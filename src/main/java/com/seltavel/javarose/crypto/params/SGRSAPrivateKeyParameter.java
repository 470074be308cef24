/*
 * Holds an RSA private key in CRT form. It is built from explicit values or, through fromBytes,
 * from PKCS#1 DER, and getEncoded writes the same PKCS#1 structure back. Every field is final and
 * is set once by the eight-value constructor, which the five-value one delegates to.
 */
package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.SGException;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

/** An RSA private key with its CRT values; the five-value form derives dP, dQ and qInv from p and q. */
public class SGRSAPrivateKeyParameter implements RSAPrivateCrtKey {
	private final BigInteger modulus;
	private final BigInteger privateExponent;
	private final BigInteger publicExponent;
	private final BigInteger p;
	private final BigInteger q;
	private final BigInteger dP;
	private final BigInteger dQ;
	private final BigInteger qInv;

	public SGRSAPrivateKeyParameter(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent,
			BigInteger p, BigInteger q) {
		// Derives dP = d mod (p-1), dQ = d mod (q-1) and qInv = q^-1 mod p; for p=61, q=53 and
		// d=2753 these are 53, 49 and 38. modInverse throws ArithmeticException if q has no
		// inverse mod p.
		this(modulus, privateExponent, publicExponent, p, q,
				privateExponent.mod(p.subtract(BigInteger.ONE)),
				privateExponent.mod(q.subtract(BigInteger.ONE)),
				q.modInverse(p));
	}

	public SGRSAPrivateKeyParameter(BigInteger modulus, BigInteger privateExponent, BigInteger publicExponent,
			BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
		this.modulus = modulus;
		this.privateExponent = privateExponent;
		this.publicExponent = publicExponent;
		this.p = p;
		this.q = q;
		this.dP = dP;
		this.dQ = dQ;
		this.qInv = qInv;
	}

	/** From the DER of a PKCS#1 RSAPrivateKey. */
	public static SGRSAPrivateKeyParameter fromBytes(byte[] der) throws SGException {
		try {
			org.bouncycastle.asn1.pkcs.RSAPrivateKey k = org.bouncycastle.asn1.pkcs.RSAPrivateKey.getInstance(der);
			return new SGRSAPrivateKeyParameter(k.getModulus(), k.getPrivateExponent(), k.getPublicExponent(),
					k.getPrime1(), k.getPrime2(), k.getExponent1(), k.getExponent2(), k.getCoefficient());
		} catch (RuntimeException e) {
			throw new SGException("bad RSA private key", e);
		}
	}

	public BigInteger getModulus() {
		return modulus;
	}

	public BigInteger getPrivateExponent() {
		return privateExponent;
	}

	public BigInteger getPublicExponent() {
		return publicExponent;
	}

	public BigInteger getPrimeP() {
		return p;
	}

	public BigInteger getPrimeQ() {
		return q;
	}

	public BigInteger getPrimeExponentP() {
		return dP;
	}

	public BigInteger getPrimeExponentQ() {
		return dQ;
	}

	public BigInteger getCrtCoefficient() {
		return qInv;
	}

	public String getAlgorithm() {
		return "RSA";
	}

	public String getFormat() {
		return "PKCS#1";
	}

	/** The PKCS#1 RSAPrivateKey DER encoding. */
	public byte[] getEncoded() {
		try {
			// BouncyCastle's constructor takes the public exponent before the private one, the
			// reverse of this class's constructors.
			return new org.bouncycastle.asn1.pkcs.RSAPrivateKey(modulus, publicExponent, privateExponent, p, q, dP, dQ,
					qInv).getEncoded("DER");
		} catch (java.io.IOException e) {
			// An encoding failure is reported as null rather than thrown.
			return null;
		}
	}
}
