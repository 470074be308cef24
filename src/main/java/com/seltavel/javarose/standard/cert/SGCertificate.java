/*
 * Holds one parsed X.509 certificate and answers whether it is a CA and who its subject is. Both
 * constructors end in X509CertificateStructure.getInstance, so DER bytes and an already parsed
 * SEQUENCE give the same kind of object.
 */
package com.seltavel.javarose.standard.cert;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.X509CertificateStructure;

import java.io.IOException;

/** An X.509 certificate. */
public class SGCertificate {
	private final X509CertificateStructure certificate;

	public SGCertificate(byte[] der) throws IOException {
		this(ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(der)));
	}

	public SGCertificate(ASN1Sequence seq) {
		certificate = X509CertificateStructure.getInstance(seq);
	}

	public X509CertificateStructure getCertificate() {
		return certificate;
	}

	/** True when the basicConstraints extension marks a CA certificate. */
	public boolean isCA() {
		// The structure is read again as a Certificate to reach the TBS part's extensions; with no
		// extensions, or no basicConstraints among them, the answer is false.
		Extensions extensions = Certificate.getInstance(certificate).getTBSCertificate().getExtensions();
		BasicConstraints bc = extensions == null ? null : BasicConstraints.fromExtensions(extensions);
		return bc != null && bc.isCA();
	}

	/** The subject's distinguished name as text. */
	public String getSubject() {
		return certificate.getSubject().toString();
	}
}
