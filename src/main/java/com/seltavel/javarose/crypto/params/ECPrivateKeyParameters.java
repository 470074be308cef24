package com.seltavel.javarose.crypto.params;

import org.bouncycastle.asn1.sec.ECPrivateKey;

import java.io.IOException;
import java.security.PrivateKey;

/** An EC private key (SEC 1 ECPrivateKey) on its curve. */
public class ECPrivateKeyParameters implements PrivateKey {
	private final ECPrivateKey key;
	private final ECDomainParameters parameters;

	private ECPrivateKeyParameters(ECPrivateKey key, ECDomainParameters parameters) {
		this.key = key;
		this.parameters = parameters;
	}

	/** From the DER of a SEC 1 ECPrivateKey. */
	public static ECPrivateKeyParameters fromByteArray(byte[] der, ECDomainParameters parameters) {
		return new ECPrivateKeyParameters(ECPrivateKey.getInstance(der), parameters);
	}

	public ECDomainParameters getParameters() {
		return parameters;
	}

	public String getAlgorithm() {
		return "ECC";
	}

	public String getFormat() {
		return "SEC1";
	}

	/** The DER of the ECPrivateKey. */
	public byte[] getEncoded() {
		try {
			return key.getEncoded("DER");
		} catch (IOException e) {
			return null;
		}
	}
}
