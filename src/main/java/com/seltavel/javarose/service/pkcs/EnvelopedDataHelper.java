/*
 * Builds and opens CMS EnvelopedData in one of two modes, chosen by the constructor. A sender
 * creates it from content, adds recipient certificates, calls encryptData, then reads the DER with
 * getEnvelopedData. A receiver gets it from fromByteArray, lists recipients, calls decryptData
 * with one of them and its private key, then reads getContent. getEnvelopedData, getRecipients and
 * decryptData need the envelope set first, by encryptData or fromByteArray.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.standard.cert.SGCertificate;
import com.seltavel.javarose.util.Pair;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.bc.BcRSAKeyTransRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * CMS EnvelopedData (RFC 5652) with RSA (PKCS#1 v1.5) key transport to each recipient's certificate; the content
 * is encrypted with SEED-CBC unless another algorithm is given (BouncyCastle's CMS).
 */
public class EnvelopedDataHelper {
	/**
	 * RSA is the only choice; addRecipient builds RSA key transport for every certificate.
	 */
	public enum EnvelopeAlgorithm {
		RSA
	}

	/** SEED-CBC is only in BouncyCastle's JCA provider (an instance: Android registers its own "BC"). */
	private static final Provider PROVIDER = new BouncyCastleProvider();

	private byte[] content;
	/**
	 * Set by encryptData on the sending side or by the private constructor on the receiving side.
	 */
	private CMSEnvelopedData enveloped;
	private final List<X509CertificateHolder> recipients = new ArrayList<X509CertificateHolder>();

	public EnvelopedDataHelper(byte[] content) {
		this.content = content;
	}

	private EnvelopedDataHelper(CMSEnvelopedData enveloped) {
		this.enveloped = enveloped;
	}

	public static EnvelopedDataHelper fromByteArray(EnvelopedData envelopedData) throws SGException {
		try {
			// CMSEnvelopedData parses a whole ContentInfo, so the bare EnvelopedData is wrapped
			// with the envelopedData type first.
			return new EnvelopedDataHelper(new CMSEnvelopedData(new ContentInfo(CMSObjectIdentifiers.envelopedData, envelopedData)));
		} catch (CMSException e) {
			throw new SGException("standard.E-528", e);
		}
	}

	public void addRecipient(SGCertificate certificate, EnvelopeAlgorithm algorithm) {
		recipients.add(new X509CertificateHolder(Certificate.getInstance(certificate.getCertificate())));
	}

	/** Encrypts the content for the added recipients; null arguments take SEED-CBC and a fresh SecureRandom. */
	public void encryptData(ASN1ObjectIdentifier contentEncryptionAlgorithm, SecureRandom random) throws SGException {
		CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
		try {
			for (X509CertificateHolder recipient : recipients) {
				// One key-transport RecipientInfo per added certificate, in the order the
				// certificates were added.
				generator.addRecipientInfoGenerator(new BcRSAKeyTransRecipientInfoGenerator(recipient));
			}
		} catch (IOException e) {
			throw new SGException("standard.E-527", e);
		}
		JceCMSContentEncryptorBuilder encryptor = new JceCMSContentEncryptorBuilder(
				contentEncryptionAlgorithm != null ? contentEncryptionAlgorithm : CMSAlgorithm.SEED_CBC);
		encryptor.setProvider(PROVIDER);
		encryptor.setSecureRandom(random != null ? random : new SecureRandom());
		try {
			enveloped = generator.generate(new CMSProcessableByteArray(content), encryptor.build());
		} catch (CMSException e) {
			throw new SGException("standard.E-527", e);
		}
	}

	/** The EnvelopedData DER, or its ContentInfo when includeContentInfo is set. */
	public byte[] getEnvelopedData(boolean includeContentInfo) throws SGException {
		try {
			ContentInfo info = enveloped.toASN1Structure();
			// Without ContentInfo only the inner EnvelopedData is returned, the same form that
			// fromByteArray accepts.
			return includeContentInfo ? info.getEncoded("DER") : info.getContent().toASN1Primitive().getEncoded("DER");
		} catch (IOException e) {
			throw new SGException("standard.E-527", e);
		}
	}

	/** Each recipient as (issuer name, serial number). */
	public List<Pair<String, BigInteger>> getRecipients() {
		List<Pair<String, BigInteger>> list = new ArrayList<Pair<String, BigInteger>>();
		for (RecipientInformation info : enveloped.getRecipientInfos().getRecipients()) {
			// The cast requires key-transport recipients; any other recipient type throws
			// ClassCastException.
			KeyTransRecipientId id = (KeyTransRecipientId) info.getRID();
			// The issuer's string form is what decryptData parses back into an X500Name to find
			// this recipient.
			list.add(new Pair<String, BigInteger>(id.getIssuer().toString(), id.getSerialNumber()));
		}
		return list;
	}

	public void decryptData(Pair<String, BigInteger> recipient, PrivateKey privateKey) throws SGException {
		// The lookup matches on issuer and serial number, and yields null when no RecipientInfo
		// has them.
		RecipientInformation info = enveloped.getRecipientInfos().get(
				new KeyTransRecipientId(new X500Name(recipient.getFirst()), recipient.getSecond()));
		if (info == null) {
			throw new SGException("standard.E-528", "no such recipient");
		}
		try {
			// Replaces content with the decrypted plaintext, which getContent then returns.
			content = info.getContent(new JceKeyTransEnvelopedRecipient(privateKey).setProvider(PROVIDER));
		} catch (CMSException e) {
			throw new SGException("standard.E-528", e);
		}
	}

	public byte[] getContent() {
		return content;
	}
}
