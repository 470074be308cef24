/*
 * Wraps one Bouncy Castle PKCS#12 safe bag. After construction it holds exactly one of a
 * certificate, a plain PKCS#8 key or an encrypted PKCS#8 key, plus the bag's localKeyId octets if
 * present.
 */
package com.seltavel.javarose.service.pkcs;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import com.seltavel.javarose.standard.cert.SGCertificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.pkcs.PKCS12SafeBag;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

import java.io.IOException;

public class SGPKCS12SafeBag
{
	public SGCertificate certificate;
	public PrivateKeyInfo key;
	public PKCS8EncryptedPrivateKeyInfo encryptedKey;
	public byte[] localKeyID;

	/**
	 * A certificate bag is re-encoded into an SGCertificate, and an IOException there is rethrown
	 * as IllegalArgumentException. Any type other than certBag, keyBag or pkcs8ShroudedKeyBag
	 * throws UnsupportedOperationException.
	 */
	public SGPKCS12SafeBag(PKCS12SafeBag bag)
	{
		if (bag.getType().equals(PKCSObjectIdentifiers.certBag))
			try {
				certificate = new SGCertificate(((X509CertificateHolder) bag.getBagValue()).getEncoded());
			} catch (IOException e) {
				throw new IllegalArgumentException(e);
			}
		else if (bag.getType().equals(PKCSObjectIdentifiers.keyBag))
			key = (PrivateKeyInfo) bag.getBagValue();
		else if (bag.getType().equals(PKCSObjectIdentifiers.pkcs8ShroudedKeyBag))
			encryptedKey = (PKCS8EncryptedPrivateKeyInfo) bag.getBagValue();
		else
			throw new UnsupportedOperationException("unknown safebag type:" + bag.getType().toString());

		// Only the first value of a localKeyId attribute is kept, and without one localKeyID stays
		// null. SGPKCS12 writes this value as a 4-byte counter, for example 00 00 00 01.
		for (Attribute attr : bag.getAttributes()) {

			ASN1ObjectIdentifier attrType = attr.getAttrType();

			if (attrType.equals(PKCSObjectIdentifiers.pkcs_9_at_localKeyId)) {

				localKeyID = ASN1OctetString.getInstance(attr.getAttributeValues()[0]).getOctets();

			}

		}
	}

	public SGCertificate getCertificate()
	{
		return certificate;
	}

	public EncryptedPrivateKeyInfo getEncryptedKey()
	{
		// Returns the underlying ASN.1 structure instead of the wrapper, and null for bags without
		// an encrypted key.
		return encryptedKey == null ? null : encryptedKey.toASN1Structure();
	}

	public PrivateKeyInfo getKey()
	{
		return key;
	}

	public byte[] getLocalKeyID()
	{
		return localKeyID;
	}
}
