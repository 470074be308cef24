package com.seltavel.javarose.crypto.params;

import java.math.BigInteger;
import java.security.PublicKey;

/** A KCDSA public verification key y = g^(x^-1 mod q) mod p with its domain parameters. */
public class KCDSAPublicKeyParameter implements PublicKey {
	private final BigInteger y;
	private final KCDSAParameters parameters;

	public KCDSAPublicKeyParameter(BigInteger y, KCDSAParameters parameters) {
		this.y = y;
		this.parameters = parameters;
	}

	/** From the DER INTEGER y held in a certificate's subjectPublicKey. */
	public static KCDSAPublicKeyParameter fromBytes(byte[] der, KCDSAParameters parameters) {
		return new KCDSAPublicKeyParameter(org.bouncycastle.asn1.ASN1Integer.getInstance(der).getValue(), parameters);
	}

	public BigInteger getY() {
		return y;
	}

	public KCDSAParameters getParameters() {
		return parameters;
	}

	public String getAlgorithm() {
		return "KCDSA";
	}

	public String getFormat() {
		return null;
	}

	public byte[] getEncoded() {
		return null;
	}
}
