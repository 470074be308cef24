/*
 * Static entry points for PKCS#7 enveloping, signing and verifying, each translating plain inputs
 * into calls on EnvelopedDataHelper or SignedDataHelper. Byte-array overloads turn their DER input
 * into ASN.1 sequences or key objects, then delegate to the typed overloads, mapping parse
 * failures to SGException codes. Signing builds a helper option map from caller flags, sets the
 * content, adds one signer, and returns the helper's output as SignedData. Verification takes
 * either a SignedData or DER bytes read through ContentInfo.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import com.seltavel.javarose.crypto.params.SGRSAPrivateKeyParameter;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKeyStructure;
import org.bouncycastle.asn1.pkcs.SignedData;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import com.seltavel.javarose.standard.cert.SGCertificate;
import com.seltavel.javarose.util.Pair;

import java.io.IOException;
import java.math.BigInteger;
import java.security.PrivateKey;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class SGPKCS7 {

	/**
	 * Caller-facing flags; only whether a key is present in the map matters, and its string value
	 * is ignored.
	 */
	public static enum SGPKCS7Options {
		AddCertificate,
		UsePKCS9TimeStamp;
	};
	
	/**
	 * No instances are created outside this class.
	 */
	private SGPKCS7() {
		
	}
	
	//메시지 복호화
	public static byte[] deEnvelopedData(EnvelopedData envelopedData, ASN1Sequence privateKey) throws SGException {
		// Decrypts only for the first listed recipient, so the given RSA key must belong to that
		// recipient.
		EnvelopedDataHelper instance = EnvelopedDataHelper.fromByteArray(envelopedData);

		List<Pair<String, BigInteger>> recipientList = instance.getRecipients();
		RSAPrivateKeyStructure privateStruct = RSAPrivateKeyStructure.getInstance(privateKey);

		// All eight components of the PKCS#1 structure are copied into the key parameter.
		SGRSAPrivateKeyParameter keyRSA = new SGRSAPrivateKeyParameter(privateStruct.getModulus(), privateStruct.getPrivateExponent(),
				privateStruct.getPublicExponent(), privateStruct.getPrime1(), privateStruct.getPrime2(), privateStruct.getExponent1(),
				privateStruct.getExponent2(), privateStruct.getCoefficient());

		instance.decryptData(recipientList.get(0), keyRSA);

		return instance.getContent();
	}
	
	//메시지 복호화
	public static byte[] deEnvelopedData(EnvelopedData envelopedData, byte[] encodedPrivateKey) throws SGException {
		ASN1Sequence privateKey;
		try {
			// Turns the DER key bytes into a sequence; an IOException is reported as E-528.
			privateKey = SGASN1Encoder.encodeSequence(encodedPrivateKey);
		} catch (IOException e1) {
			e1.printStackTrace();
			SGLog.getInstance().error("standard.E-528", true);
            throw new SGException("standard.E-528");
		}
		return deEnvelopedData(envelopedData, privateKey);
	}
	
	//메시지 암호화(키 전송)
	public static EnvelopedData envelopedData(byte[] data, ASN1Sequence recipientPublicKey) throws SGException {
		EnvelopedDataHelper instance = new EnvelopedDataHelper(data);
		// A single RSA recipient is added, built as a certificate from the given sequence.
		instance.addRecipient(new SGCertificate(recipientPublicKey), EnvelopedDataHelper.EnvelopeAlgorithm.RSA);

		instance.encryptData(null, null);
		return EnvelopedData.getInstance(instance.getEnvelopedData(false));
	}
	
	//메시지 암호화(키 전송)
	public static EnvelopedData envelopedData(byte[] data, byte[] encodedRecipientPublicKey) throws SGException {
		ASN1Sequence recipientPublicKey;
		try {
			recipientPublicKey = SGASN1Encoder.encodeSequence(encodedRecipientPublicKey);
		} catch (IOException e1) {
		    SGLog.getInstance().error("standard.E-527", true);
            throw new SGException("standard.E-527");
		}
		return envelopedData(data, recipientPublicKey);
	}
	
    //sign pkcs7
	public static SignedData signedData(byte[] data, byte[] certificate, PrivateKey privateKey, Map<SGPKCS7Options, String> functionList) throws SGException {
    	final Map<SignedDataHelper.SignedDataOptions, Object> options = new Hashtable<>();
    	SignedDataHelper instance = new SignedDataHelper();
    	
    	// Each caller flag maps to one helper option: AddCertificate to addCertificate and
    	// UsePKCS9TimeStamp to signingTime; the empty strings are placeholder values.
    	if(functionList.containsKey(SGPKCS7Options.AddCertificate)){
    		options.put(SignedDataHelper.SignedDataOptions.addCertificate, "");
    	}
    	if(functionList.containsKey(SGPKCS7Options.UsePKCS9TimeStamp)){
    		options.put(SignedDataHelper.SignedDataOptions.signingTime, "");
    	}
		
		instance.setContent(data);
		try {
			instance.addSigner(privateKey, new SGCertificate(certificate), options);
		} catch (IOException e) {
            // An IOException raised while adding the signer becomes E-521.
            throw new SGException("standard.E-521", e);
        }

		return SignedData.getInstance(instance.generateSignedData(false));
    }

    //sign pkcs7
    public static SignedData signedData(byte[] data, byte[] certificate, PrivateKey privateKey, boolean option) throws SGException {
    	// The boolean controls only certificate inclusion; this overload never requests a signing
    	// time.
    	Map<SGPKCS7Options, String> functionList = new Hashtable<>();
    	
    	if(option){
    		functionList.put(SGPKCS7Options.AddCertificate, "");
    	}
    	
    	return signedData(data, certificate, privateKey, functionList);
    }
    
    //sign pkcs7(only RSA)
    public static SignedData signedData(byte[] data, byte[] certificate, byte[] privateKey, boolean option) throws SGException {
    	Map<SGPKCS7Options, String> functionList = new Hashtable<>();
    	
    	if(option){
    		functionList.put(SGPKCS7Options.AddCertificate, "");
    	}
    	
    	// The raw bytes are read as an RSA private key via SGRSAPrivateKeyParameter.fromBytes.
    	return signedData(data, certificate, SGRSAPrivateKeyParameter.fromBytes(privateKey), functionList);
    }
    
	//verify SignedData
	public static boolean verifySignedData(SignedData signedData) throws SGException {
		SignedDataHelper helper = SignedDataHelper.getInstance(signedData);
		return helper.verifyAll();
	}
	
	//verify SignedData
	public static boolean verifySignedData(byte[] signedData) throws SGException {
    	
    	// The sequence is read as a ContentInfo and its content taken as SignedData; when no
    	// ContentInfo is obtained, the sequence itself is used.
    	ASN1Sequence asn1 = ASN1Sequence.getInstance(signedData);
        ContentInfo info = ContentInfo.getInstance(asn1);
        SignedData contentsInfo = SignedData.getInstance(info != null ? info.getContent() : asn1);

        if (contentsInfo != null) {
        	return verifySignedData(contentsInfo);
        }
        
        // Reached only when no SignedData could be obtained from the input.
        throw new SGException("unknown asn der for decoding PKCS#7");
	}
     
	//sign pkcs7
    public SignedData signedData(byte[] data, ASN1Sequence certificate, ASN1Sequence privateKey, boolean option) throws SGException {
    	final Map<SignedDataHelper.SignedDataOptions, Object> options = new Hashtable<SignedDataHelper.SignedDataOptions, Object>();
    	
    	SignedDataHelper instance = new SignedDataHelper();
    	
    	if(option){
    		options.put(SignedDataHelper.SignedDataOptions.addCertificate, "");
    	}

		instance.setContent(data);
		try {
			instance.addSigner(SGRSAPrivateKeyParameter.fromBytes(privateKey.getEncoded("DER")), new SGCertificate(certificate.getEncoded("DER")), options);
		} catch (IOException e) {
            throw new SGException("standard.E-525", e);
        }

		return SignedData.getInstance(instance.generateSignedData(false));
    }
}
