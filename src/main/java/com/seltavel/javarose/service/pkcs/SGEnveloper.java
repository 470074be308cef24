/*
 * Wraps PKCS#7 enveloped data. envelope encrypts plain text for the recipient given by pubICN
 * through SGPKCS7 and DER-encodes the result. deEnvelope reverses this with a private key
 * recovered from password-encrypted PKCS#8 bytes. Failures are logged with a message code and
 * rethrown as SGException.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.EnvelopedData;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;

import java.io.IOException;

/**
 * 암호 메시지를 수신할 수신자 및 그 구성 방법을 서술하는 PKCS #7의 서비스.
 */
public class SGEnveloper {
	
	public byte[] deEnvelope(byte[] envEnvelopedData, byte[] enpriICN, byte[] password) throws SGException {
		// Decrypts enpriICN with the password and yields the DER encoding of the inner private
		// key, not of the whole PrivateKeyInfo.
		byte[] ikm = SGAsymmetricKeyManager.toBytesPrivateKey(enpriICN, password);
		ASN1Sequence senveloped;
		try {
			senveloped = SGASN1Encoder.encodeSequence(envEnvelopedData);
		} catch (IOException e) {
			SGLog.getInstance().error("standard.E-546", true);
			throw new SGException("standard.E-546");
		}
		byte[] deenvelope = SGPKCS7.deEnvelopedData(EnvelopedData.getInstance(senveloped), ikm);

		return deenvelope;
	}

	public byte[] envelope(byte[] plainText, byte[] pubICN) throws SGException {
		ASN1Object envelopedData = SGPKCS7.envelopedData(plainText, pubICN);
		byte[] result;
		try {
			result = envelopedData.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-527", true);
			throw new SGException("standard.E-527");
		}

		return result;
	}
	
}
