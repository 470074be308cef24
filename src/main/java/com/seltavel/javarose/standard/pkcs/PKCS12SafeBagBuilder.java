/*
 * Collects a bag type, a bag value and any attributes, then wraps them in a PKCS#12 SafeBag. The
 * constructor picks the bag type from its argument's class, and addBagAttribute calls can be
 * chained before build.
 */
package com.seltavel.javarose.standard.pkcs;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.CertBag;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.SafeBag;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.pkcs.PKCS12SafeBag;

import java.io.IOException;

/**
 * Builds a PKCS#12 SafeBag: a certBag for a certificate, a keyBag for a plain key, or a pkcs8ShroudedKeyBag for a
 * key that is already encrypted (which BouncyCastle's builder has no form for).
 */
public class PKCS12SafeBagBuilder {
	private final ASN1ObjectIdentifier bagType;
	private final ASN1Encodable bagValue;
	private final ASN1EncodableVector attributes = new ASN1EncodableVector();

	public PKCS12SafeBagBuilder(Certificate certificate) throws IOException {
		bagType = PKCSObjectIdentifiers.certBag;
		// The certificate is DER-encoded into an OCTET STRING inside a CertBag typed
		// x509Certificate; an encoding failure surfaces as IOException.
		bagValue = new CertBag(PKCSObjectIdentifiers.x509Certificate, new DEROctetString(certificate.getEncoded()));
	}

	public PKCS12SafeBagBuilder(PrivateKeyInfo key) {
		bagType = PKCSObjectIdentifiers.keyBag;
		bagValue = key;
	}

	public PKCS12SafeBagBuilder(EncryptedPrivateKeyInfo key) {
		bagType = PKCSObjectIdentifiers.pkcs8ShroudedKeyBag;
		bagValue = key;
	}

	public PKCS12SafeBagBuilder addBagAttribute(ASN1ObjectIdentifier type, ASN1Encodable value) {
		// Each value becomes an Attribute with a one-element SET; adding the same type twice gives
		// two separate attributes.
		attributes.add(new Attribute(type, new DERSet(value)));
		return this;
	}

	public PKCS12SafeBag build() {
		// Each call wraps the attributes added so far, so the builder can be used again after more
		// attributes are added.
		return new PKCS12SafeBag(new SafeBag(bagType, bagValue, new DERSet(attributes)));
	}
}
