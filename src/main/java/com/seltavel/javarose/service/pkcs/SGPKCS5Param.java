/*
 * Mutable holder of the choices encryptPrivateKey reads: salt length, iteration count and the
 * outer algorithm OID, plus KDF and scheme OIDs that are consulted only when the outer OID is
 * id_PBES2. The zero and null defaults do not cause errors there: salt length and iteration count
 * are raised to their defaults, and a null algorithm becomes id_seedCBC.
 */
package com.seltavel.javarose.service.pkcs;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class SGPKCS5Param {
	public int iterationCount = 0;

	public int saltLength = 0;

	public ASN1ObjectIdentifier encryptionAlgorithm = null;

	public ASN1ObjectIdentifier derivationFuncAgorithm = null;

	/**
	 * Must be id_seedCBC or id_ariaCBC when id_PBES2 is chosen.
	 */
	public ASN1ObjectIdentifier encryptionSchemeAgorithm = null;

	public ASN1ObjectIdentifier getDerivationFuncAgorithm() {
		return derivationFuncAgorithm;
	}

	public ASN1ObjectIdentifier getEncryptionAlgorithm() {
		return encryptionAlgorithm;
	}

	public ASN1ObjectIdentifier getEncryptionSchemeAgorithm() {
		return encryptionSchemeAgorithm;
	}

	public int getIterationCount() {
		return iterationCount;
	}

	public int getSaltLength() {
		return saltLength;
	}

	public void setDerivationFuncAgorithm(
			ASN1ObjectIdentifier derivationFuncAgorithm) {
		this.derivationFuncAgorithm = derivationFuncAgorithm;
	}

	public void setEncryptionAlgorithm(
			ASN1ObjectIdentifier encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public void setEncryptionSchemeAgorithm(
			ASN1ObjectIdentifier encryptionSchemeAgorithm) {
		this.encryptionSchemeAgorithm = encryptionSchemeAgorithm;
	}

	public void setIterationCount(int iterationCount) {
		this.iterationCount = iterationCount;
	}

	public void setSaltLength(int saltLen) {
		this.saltLength = saltLen;
	}

}
