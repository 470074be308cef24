/*
 * Pairs a certificate with its private key bytes; both are set once and read back unchanged.
 */
package com.seltavel.javarose.standard.cert;

/** A certificate with its (encrypted PKCS#8) private key. */
public class SGCertificateSet {
	private final SGCertificate certificate;
	private final byte[] privateKey;

	public SGCertificateSet(SGCertificate certificate, byte[] privateKey) {
		this.certificate = certificate;
		this.privateKey = privateKey;
	}

	public SGCertificate getCertificate() {
		return certificate;
	}

	/**
	 * Returns the stored array itself, so changes made to it show through.
	 */
	public byte[] getPrivateKey() {
		return privateKey;
	}
}
