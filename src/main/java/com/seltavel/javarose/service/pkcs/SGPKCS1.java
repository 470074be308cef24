/*
 * Performs RSA decryption, encryption, signing and verification, choosing the padding scheme and
 * digest from algorithm identifiers in an X.509 certificate. Encryption and decryption take the
 * scheme from the subject public key algorithm, while signing and verifying take it from the
 * certificate's signatureAlgorithm field. Each call parses the certificate and builds an RSA key
 * parameter, either from a PKCS#1 private key or from the certificate's subject public key. It
 * then hands that key and a configured SGRSACipherParameter or SGRSASignerParameter to
 * SGAsymmetricCipher or SGSigner. The byte-array overloads of decrypt and sign unlock the key with
 * a password and parse both inputs before delegating to the sequence overloads.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import com.seltavel.javarose.crypto.SGCrypto;
import com.seltavel.javarose.crypto.asymmetric.SGAsymmetricCipher;
import com.seltavel.javarose.crypto.asymmetric.SGSigner;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.SGRSACipherParameter;
import com.seltavel.javarose.crypto.params.SGRSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSASignerParameter;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import com.seltavel.javarose.standard.asn1.x509.PublicKeyStructure;
import org.bouncycastle.asn1.x509.X509CertificateStructure;

import java.io.IOException;

public class SGPKCS1
{

	/**
	 * The certificate only selects the scheme: rsaEncryption gives PKCS#1 v1.5 and id-RSAES-OAEP
	 * gives OAEP. Any other key algorithm is logged and rejected as E-505 before the private key
	 * is even parsed.
	 */
	public byte[] decrypt(byte[] ciphertex, ASN1Sequence signCert, ASN1Sequence prvKey) throws SGException
	{
		SGRSACipherParameter spec = new SGRSACipherParameter();
		X509CertificateStructure x509Cert = new X509CertificateStructure(signCert);
		ASN1Primitive rsaType = x509Cert.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm();

		SGDigest digest = null;
		SGCrypto.getOperationMode();
		
		int encType;

		if (rsaType.equals(PKCSObjectIdentifiers.rsaEncryption))
		{
			// 2240: SHA-1 digest, 2652: PKCS#1 v1.5 encryption
			digest = new SGDigest(2240, true);
			encType = 2652;
		}
		else if (rsaType.equals(PKCSObjectIdentifiers.id_RSAES_OAEP))
		{
			// 2651: OAEP encryption
			encType = 2651;
		}
		else
		{
			SGLog.getInstance().error("standard.E-505", true);
			throw new SGException("standard.E-505");
		}

		spec.setEncType(encType);
		// prvKey is read as a PKCS#1 RSAPrivateKey. Its modulus, private and public exponents,
		// both primes, both CRT exponents and the coefficient are passed in that order to the key
		// parameter.
		RSAPrivateKeyStructure rsaKey = RSAPrivateKeyStructure.getInstance(prvKey);
		SGRSAPrivateKeyParameter prvKeyPara = new SGRSAPrivateKeyParameter(rsaKey.getModulus(),
				rsaKey.getPrivateExponent(), rsaKey.getPublicExponent(), rsaKey.getPrime1(), rsaKey.getPrime2(),
				rsaKey.getExponent1(), rsaKey.getExponent2(), rsaKey.getCoefficient());

		SGAsymmetricCipher cipher = new SGAsymmetricCipher(spec);

		byte[] decrypt = cipher.decrypt(prvKeyPara, ciphertex);

		return decrypt;

	}

	/**
	 * toBytesPrivateKey turns the password-protected key into plain key bytes, then certificate
	 * and key are each parsed as ASN.1 sequences. A certificate parse failure is logged and thrown
	 * as E-501, a key parse failure as E-502, and the IOException is not attached as a cause.
	 */
	public byte[] decrypt(byte[] ciphertex, byte[] signCert, byte[] prvKey, byte[] password) throws SGException
	{
		byte[] target = SGAsymmetricKeyManager.toBytesPrivateKey(prvKey, password);

		ASN1Sequence signCertBytes = null;

		try
		{
			signCertBytes = SGASN1Encoder.encodeSequence(signCert);

		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-501", true);
			throw new SGException("standard.E-501");
		}
		ASN1Sequence target2 = null;

		try
		{
			target2 = SGASN1Encoder.encodeSequence(target);
		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-502", true);
			throw new SGException("standard.E-502");
		}

		return decrypt(ciphertex, signCertBytes, target2);
	}

	/**
	 * Encrypts for the holder of verCert using the modulus and public exponent from its subject
	 * public key. Bad certificate bytes give E-501, an unknown key algorithm gives E-505 and an
	 * unreadable key gives E-504.
	 */
	public byte[] encrypt(byte[] plaintext, byte[] verCert) throws SGException
	{

		SGRSACipherParameter spec = new SGRSACipherParameter();

		ASN1Sequence cert;
		
		try
		{
			cert = SGASN1Encoder.encodeSequence(verCert);

		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-501", true);
			throw new SGException("standard.E-501");
		}

		X509CertificateStructure x509Cert = new X509CertificateStructure(cert);
		ASN1Primitive rsaType = x509Cert.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm();

		int encType;
		SGDigest digest = null;

		if (rsaType.equals(PKCSObjectIdentifiers.rsaEncryption))
		{
			// 2240: SHA-1 digest, 2652: PKCS#1 v1.5 encryption
			digest = new SGDigest(2240);
			encType = 2652;
		}
		else if (rsaType.equals(PKCSObjectIdentifiers.id_RSAES_OAEP))
		{
			// 2651: OAEP encryption
			encType = 2651;
		}
		else
		{
			SGLog.getInstance().error("standard.E-505", true);
			throw new SGException("standard.E-505");
		}

		spec.setEncType(encType);

		// The BIT STRING content is itself a DER-encoded RSA public key (modulus, exponent), so it
		// is parsed a second time before the numbers can be read.
		byte[] data = x509Cert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes();

		ASN1Sequence pubKey;

		try
		{
			pubKey = SGASN1Encoder.encodeSequence(data);
		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-504", true);
			throw new SGException("standard.E-504");
		}

		PublicKeyStructure pubStru = PublicKeyStructure.getInstance(pubKey);

		SGRSAPublicKeyParameter pubKeyPara = new SGRSAPublicKeyParameter(pubStru.getModulus(),
				pubStru.getPublicExponent());

		// digest is non-null only after the rsaEncryption branch; for OAEP it stays null here.
		spec.setDigest(digest);

		SGAsymmetricCipher cipher = new SGAsymmetricCipher(spec);

		return cipher.encrypt(pubKeyPara, plaintext);
	}

	/**
	 * The certificate's signatureAlgorithm is the algorithm its issuer signed it with, not an
	 * attribute of the key. Both SHA-1 and SHA-256 with RSA map to PKCS#1 v1.5 signing and differ
	 * only in digest. RSASSA-PSS maps to PSS with no digest set, and anything else is E-503.
	 */
	public byte[] sign(byte[] plaintext, ASN1Sequence signCert, ASN1Sequence prvKey) throws SGException
	{
		X509CertificateStructure x509Cert = X509CertificateStructure.getInstance(signCert);
		RSAPrivateKeyStructure rsaKey = RSAPrivateKeyStructure.getInstance(prvKey);

		ASN1Primitive signInfo = x509Cert.getSignatureAlgorithm().getAlgorithm();

		int signType;
		SGDigest digest = null;

		SGRSASignerParameter spec = new SGRSASignerParameter();
		if (signInfo.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption))
		{
			// 2240: SHA-1 digest, 2752: PKCS#1 v1.5 signature
			digest = new SGDigest(2240);
			signType = 2752;
		}

		else if (signInfo.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption))
		{

			// 2260: SHA-256 digest
			digest = new SGDigest(2260);
			signType = 2752;
		}
		else if (signInfo.equals(PKCSObjectIdentifiers.id_RSASSA_PSS))
		{

			// 2751: PSS signature
			signType = 2751;

		}
		else
		{
			SGLog.getInstance().error("standard.E-503", true);
			throw new SGException("standard.E-503");
		}

		spec.setSignType(signType);
		spec.setDigest(digest);

		SGRSAPrivateKeyParameter signKeyPara = new SGRSAPrivateKeyParameter(rsaKey.getModulus(),
				rsaKey.getPrivateExponent(), rsaKey.getPublicExponent(), rsaKey.getPrime1(), rsaKey.getPrime2(),
				rsaKey.getExponent1(), rsaKey.getExponent2(), rsaKey.getCoefficient());

		SGSigner signer = new SGSigner(spec);

		byte[] sign = signer.sign(signKeyPara, plaintext);

		return sign;

	}

	/**
	 * Unlocks and parses exactly as the password-based decrypt does, with the same E-501 and E-502
	 * codes, then delegates to the sequence-based sign.
	 */
	public byte[] sign(byte[] plaintext, byte[] signCert, byte[] prvKey, byte[] password) throws SGException
	{
		byte[] target = SGAsymmetricKeyManager.toBytesPrivateKey(prvKey, password);

		ASN1Sequence signCertBytes = null;

		try
		{
			signCertBytes = SGASN1Encoder.encodeSequence(signCert);

		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-501", true);
			throw new SGException("standard.E-501");
		}
		ASN1Sequence target2 = null;

		try
		{
			target2 = SGASN1Encoder.encodeSequence(target);

		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-502", true);
			throw new SGException("standard.E-502");
		}

		return sign(plaintext, signCertBytes, target2);
	}

	/**
	 * Uses the same algorithm-to-scheme mapping as sign, so signer and verifier agree on scheme
	 * and digest when their certificates carry the same signature algorithm. The boolean comes
	 * straight from SGSigner.verify.
	 */
	public boolean verify(byte[] plaintext, byte[] sign, byte[] verCert) throws SGException
	{
		ASN1Sequence signCertBytes;

		try
		{
			signCertBytes = SGASN1Encoder.encodeSequence(verCert);

		}
		catch (IOException e)
		{
			SGLog.getInstance().error("standard.E-501", true);
			throw new SGException("standard.E-501");
		}

		X509CertificateStructure x509Cert = X509CertificateStructure.getInstance(signCertBytes);

		ASN1Primitive signInfo = x509Cert.getSignatureAlgorithm().getAlgorithm();
		SGRSASignerParameter spec = new SGRSASignerParameter();
		SGDigest digest = null;
		int signType;
		SGCrypto.getOperationMode();

		if (signInfo.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption))
		{
			// 2240: SHA-1 digest, 2752: PKCS#1 v1.5 signature
			digest = new SGDigest(2240, true);
			signType = 2752;

		}
		else if (signInfo.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption))
		{
			// 2260: SHA-256 digest
			digest = new SGDigest(2260);
			signType = 2752;
		}
		else if (signInfo.equals(PKCSObjectIdentifiers.id_RSASSA_PSS))
		{
			// 2751: PSS signature
			signType = 2751;

		}
		else
		{
			SGLog.getInstance().error("standard.E-503", true);
			throw new SGException("standard.E-503");
		}

		spec.setSignType(signType);

		spec.setDigest(digest);

		SGSigner signer = new SGSigner(spec);

		// Public key extraction mirrors encrypt: the BIT STRING content is reparsed as an RSA
		// public key sequence, and a failure gives E-504.
		byte[] data = x509Cert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes();

		ASN1Sequence pubKey;
		try
		{
			pubKey = SGASN1Encoder.encodeSequence(data);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
			SGLog.getInstance().error("standard.E-504", true);
			throw new SGException("standard.E-504");
		}

		PublicKeyStructure pubStru = PublicKeyStructure.getInstance(pubKey);

		SGRSAPublicKeyParameter pubKeyPara = new SGRSAPublicKeyParameter(pubStru.getModulus(),
				pubStru.getPublicExponent());

		return signer.verify(pubKeyPara, plaintext, sign);
	}
}
