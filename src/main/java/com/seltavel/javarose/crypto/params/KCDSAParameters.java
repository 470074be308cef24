package com.seltavel.javarose.crypto.params;

import com.seltavel.javarose.crypto.CipherParameters;

import java.math.BigInteger;

/** KCDSA domain parameters: primes p and q (q divides p-1) and a generator g of order q. */
public class KCDSAParameters implements CipherParameters {
	private final BigInteger p;
	private final BigInteger q;
	private final BigInteger g;

	public KCDSAParameters(BigInteger p, BigInteger q, BigInteger g) {
		this.p = p;
		this.q = q;
		this.g = g;
	}

	/** From the DER of the KCDSA domain parameters SEQUENCE { p, q, g, ... }. */
	public static KCDSAParameters fromBytes(byte[] der) {
		com.seltavel.javarose.standard.asn1.kisa.KCDSAParameters k =
				com.seltavel.javarose.standard.asn1.kisa.KCDSAParameters.getInstance(der);
		return new KCDSAParameters(k.getP(), k.getQ(), k.getG());
	}

	public BigInteger getP() {
		return p;
	}

	public BigInteger getQ() {
		return q;
	}

	public BigInteger getG() {
		return g;
	}
}
