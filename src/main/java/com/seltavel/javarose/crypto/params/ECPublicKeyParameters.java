package com.seltavel.javarose.crypto.params;

import java.security.PublicKey;

/** An EC public key: a point of the curve. */
public class ECPublicKeyParameters implements PublicKey {
	private final org.bouncycastle.math.ec.ECPoint q;
	private final ECDomainParameters parameters;

	private ECPublicKeyParameters(org.bouncycastle.math.ec.ECPoint q, ECDomainParameters parameters) {
		this.q = q;
		this.parameters = parameters;
	}

	/** From the encoded point (X9.62, compressed or not) held in a certificate's subjectPublicKey. */
	public static ECPublicKeyParameters fromByteArray(byte[] point, ECDomainParameters parameters) {
		return new ECPublicKeyParameters(parameters.getCurve().getCurve().decodePoint(point), parameters);
	}

	public ECDomainParameters getParameters() {
		return parameters;
	}

	public String getAlgorithm() {
		return "ECC";
	}

	public String getFormat() {
		return "X9.62";
	}

	/** The uncompressed point. */
	public byte[] getEncoded() {
		return q.getEncoded(false);
	}
}
