/*
 * Holds a KCDSA private value x with its domain parameters. getFormat and getEncoded give null, so
 * callers read x and the parameters directly instead of through an encoding.
 */
package com.seltavel.javarose.crypto.params;

import java.math.BigInteger;
import java.security.PrivateKey;

/** A KCDSA private signing key x with its domain parameters. */
public class KCDSAPrivateKeyParameter implements PrivateKey {
	private final BigInteger x;
	private final KCDSAParameters parameters;

	public KCDSAPrivateKeyParameter(BigInteger x, KCDSAParameters parameters) {
		this.x = x;
		this.parameters = parameters;
	}

	public BigInteger getX() {
		return x;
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
