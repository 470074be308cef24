package com.seltavel.javarose.standard.asn1.pkcs;

import java.security.interfaces.RSAPrivateCrtKey;

/** PKCS#1 RSAPrivateKey built from a CRT private key (BouncyCastle's structure). */
public class RSAPrivateKeyStructure extends org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure {
	public RSAPrivateKeyStructure(RSAPrivateCrtKey key) {
		super(key.getModulus(), key.getPublicExponent(), key.getPrivateExponent(), key.getPrimeP(), key.getPrimeQ(),
				key.getPrimeExponentP(), key.getPrimeExponentQ(), key.getCrtCoefficient());
	}
}
