/*
 * Signs a byte array as PKCS#7 signed data with one signer and verifies such data. Each sign
 * overload funnels into the five-argument form, which turns the key bytes and password into a
 * private key, parses the signer certificate, adds that certificate to the output and asks
 * SignedDataHelper for the encoding. The type field, fixed by the constructor but public, decides
 * whether that encoding is wrapped in content information.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.SignedData;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import com.seltavel.javarose.standard.cert.SGCertificate;
import com.seltavel.javarose.standard.cert.SGCertificateSet;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Hashtable;
import java.util.Map;

/**
 * Creates and verifies PKCS#7 signed data.
 * 
 */
public class SGPKCSSigner {
	
    public OutputType type;
    
	public SGPKCSSigner() {
		// With no argument, output is bare signed data without content information.
		this(OutputType.SignedData);
	}
	
	public SGPKCSSigner(OutputType type) {
		this.type = type;
	}
	
	public byte[] sign(byte[] source, SGCertificateSet certificateSet, byte[] password, String serialNumber) throws SGException, IOException {
		// The certificate is re-encoded with definite lengths ("DL") so the byte-array overload
		// can parse it again; the set's private key bytes are decrypted with the given password.
		return sign(source, certificateSet.getCertificate().getCertificate().getEncoded("DL"), certificateSet.getPrivateKey(), password, serialNumber);
	}
	
	public byte[] sign(byte[] source, byte[] signerCertBin, byte[] signerKeyBin, byte[] pwdBin) throws SGException {		
       // Passes a null serial number.
       return sign(source, signerCertBin, signerKeyBin, pwdBin, null);
    }
	
	public byte[] sign(byte[] source, byte[] signerCertBin, byte[] signerKeyBin, byte[] pwdBin, String serialNumber) throws SGException {		
       // Key Manager
	   PrivateKey privKey = SGAsymmetricKeyManager.toPrivateKey(signerKeyBin, pwdBin);
	   
       // Signing
       SignedDataHelper helper = new SignedDataHelper();
       helper.setContent(source);
       SGCertificate signerCert = null;
       try {
    	   signerCert = new SGCertificate(signerCertBin);
       } catch (IOException e) {
    	   // A certificate that cannot be parsed is reported as standard.E-521, keeping the cause.
    	   throw new SGException("standard.E-521", e);
       }
       
       // options
       Map<SignedDataHelper.SignedDataOptions, Object> map = new Hashtable<SignedDataHelper.SignedDataOptions, Object>();
       // Hashtable rejects null values, so an empty string stands in as the value of this option.
       map.put(SignedDataHelper.SignedDataOptions.addCertificate, "");
       helper.addSigner(privKey, signerCert, map);

       // Only SignedDataWithContentInfo wraps the result; every other value yields bare signed
       // data.
       boolean includeContentInfo = (type == OutputType.SignedDataWithContentInfo) ? true:false;
       byte[] signed = helper.generateSignedData(includeContentInfo);
       
       return signed;
	}	
	
	/**
	 * Verify the signed data.
	 * 
	 * @param source The Signed data Sequence.
	 * @return true if verification is completed successfully.
	 * @throws SGException
	 */
	public boolean verifySignedData(byte[] source) throws SGException {
		
        ASN1Sequence seq = null;
				
		try {
			// The input must decode to a SignedData sequence; parse failure is reported as
			// standard.E-543 without the cause.
			seq = SGASN1Encoder.encodeSequence(source);
		} catch (IOException e) {
			SGLog.getInstance().error("standard.E-543", true);
	    	throw new SGException("standard.E-543");
		}
		
		return SGPKCS7.verifySignedData(SignedData.getInstance(seq));
	}
		
    public enum OutputType {
    	
    	/**
    	 * The signed data without the content information.
    	 */
    	SignedData,

    	/**
    	 * This value is the same as SignedData except the content information is included.
    	 */
    	SignedDataWithContentInfo;
    }

}
