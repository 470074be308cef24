package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.io.IOException;

/**
 * Encodes and decodes the private key information structures of PKCS#8.<br>
 *
 * <pre>
 * PrivateKeyInfo ::= SEQUENCE {
 *      version                     Version,
 *      privateKeyAlgorithm         AlgorithmIdentifier,
 *      privateKey                  PrivateKey,
 *      attributes      [0]         IMPLICIT Attributes OPTIONAL }
 * Version ::= INTEGER
 * PrivateKey ::= OCTET STRING
 * Attributes ::= SET OF Attribute
 * </pre>
 *
 * <pre>
 * EncryptedPrivateKeyInfo ::= SEQUENCE {
 *      encryptionAlgorithm         AlgorithmIdentifier,
 *      encryptedData               EncryptedData }
 * EncryptedData ::= OCTET STRING
 * </pre>
 *
 */
public class SGPKCS8 {

	/**
	 * The class has no fields, so one instance can serve any number of calls.
	 */
	public SGPKCS8() {
	}

    /**
     * @category 암복호화
     *
     * Decode the PKCS#8 Enrypted Private Key Info.
     *
     * @param encoded the BER or DER encoded PKCS#8 Encrypted Private Key Info.
     * @return the associated PKCS#8 EncryptedPrivateKeyInfo.
     * @throws SGException
     */
	public EncryptedPrivateKeyInfo decodeEncryptedPrivateKeyInfo(byte[] encoded) throws SGException {
		
		ASN1Sequence seq = null;

		try {
			// The input bytes are read as an ASN.1 SEQUENCE. Malformed input raises IOException,
			// which is logged and rethrown as E-511 without its cause.
			seq = SGASN1Encoder.encodeSequence(encoded);
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-511", true);
			throw new SGException("standard.E-511");
		}
	
        return EncryptedPrivateKeyInfo.getInstance(seq);
	}	

    /**
     * @category 암복호화
     *
     * Decode the PKCS#8 Private Key Info.
     *
     * @param encoded the BER or DER encoded PKCS#8 Private Key Info.
     * @return the associated PKCS#8 PrivateKeyInfo.
     * @throws SGException
     */
	public PrivateKeyInfo decodePrivateKeyInfo(byte[] encoded) throws SGException {
		
		ASN1Sequence seq = null;
		
		try {
			seq = SGASN1Encoder.encodeSequence(encoded);
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-554", true);
			// This reuses E-554, the code that encodePrivateKeyInfo raises when DER encoding
			// fails, so the code alone does not tell decoding from encoding.
			throw new SGException("standard.E-554");
		}
	
        return PrivateKeyInfo.getInstance(seq);
	}		
    
    /**
     * @category 암복호화
     *
     * Create PKCS#8 Enrypted Private Key Info.
     *
     * @param encPrivInfo the PKCS#8 EncryptedPrivateKeyInfo.
     * @return the DER encoded PKCS#8 Encrypted Private Key Info.
     * @throws SGException
     */
	public byte[] encodeEncryptedPrivateKeyInfo(EncryptedPrivateKeyInfo encPrivInfo) throws SGException {
		
		// 지원하는 EncryptedPrivateKey: SEED-CBC, SEED-CBC with SHA-1, PBES2
		ASN1Primitive algorithm = encPrivInfo.getEncryptionAlgorithm().getAlgorithm();
		// Only SEED-CBC, SEED-CBC with SHA-1 and PBES2 are accepted. Any other OID is rejected
		// with E-551 before encoding, so no output is ever produced for it.
		if(!algorithm.equals(KISAObjectIdentifiers.id_seedCBC) && !algorithm.equals(KISAObjectIdentifiers.id_seedCBCWithSHA1) 
				&& !algorithm.equals(PKCSObjectIdentifiers.id_PBES2)) {
			SGLog.getInstance().error("standard.E-551", true);
			throw new SGException("standard.E-551");
		}
		
		byte[] encoded = null;
		try {
			// The output is always DER, whether the structure was decoded from BER or built here.
			encoded = encPrivInfo.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-552", true);
			throw new SGException("standard.E-552");
		}
		
		return encoded;
	}	
	
    /**
     * @category 암복호화
     *
     * Create PKCS#8 Enrypted Private Key Info.
     *
     * @param encryptionAlgorithm the encryption algorithm info.
     * @param encryptedData the encrypted data.
     * @return the DER encoded PKCS#8 Encrypted Private Key Info.
     * @throws SGException
     */
	public byte[] encodeEncryptedPrivateKeyInfo(AlgorithmIdentifier encryptionAlgorithm, byte[] encryptedData) throws SGException {
		
		// The structure is built before the algorithm check. The check then runs on what the
		// constructor actually stored, not on the raw argument.
		EncryptedPrivateKeyInfo encPrivInfo = new EncryptedPrivateKeyInfo(encryptionAlgorithm, encryptedData);
		
		// 지원하는 EncryptedPrivateKey: SEED-CBC, SEED-CBC with SHA-1, PBES2
		ASN1Primitive algorithm = encPrivInfo.getEncryptionAlgorithm().getAlgorithm();
		if(!algorithm.equals(KISAObjectIdentifiers.id_seedCBC) && !algorithm.equals(KISAObjectIdentifiers.id_seedCBCWithSHA1) 
				&& !algorithm.equals(PKCSObjectIdentifiers.id_PBES2)) {
			SGLog.getInstance().error("standard.E-551", true);
			throw new SGException("standard.E-551");
		}
		
		byte[] encoded = null;
		try {
			encoded = encPrivInfo.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-552", true);
			throw new SGException("standard.E-552");
		}
		
		return encoded;
	}	
	
    /**
     * @category 암복호화
     *
     * Create PKCS#8 Private Key Info.
     *
     * @param privInfo the PKCS#8 PrivateKeyInfo.
     * @return the DER encoded PKCS#8 Private Key Info.
     * @throws SGException
     */
	public byte[] encodePrivateKeyInfo(PrivateKeyInfo privInfo) throws SGException {

		// 지원하는 PrivateKey: RSA private key
		if(!privInfo.getPrivateKeyAlgorithm().getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)) {
			// Only rsaEncryption keys are encoded. Any other algorithm fails with E-553, and this
			// also applies to keys built by the overloads below.
			SGLog.getInstance().error("standard.E-553", true);
			throw new SGException("standard.E-553");
		}
		
		byte[] encoded = null;
		try {
			encoded = privInfo.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-554", true);
			throw new SGException("standard.E-554");
		}
		
		return encoded;
	}	
	
    /**
     * @category 암복호화
     *
     * Create PKCS#8 Private Key Info.
     *
     * @param privateKeyAlgorithm the private key algorithm info.
     * @param privateKey the private key.
     * @return the DER encoded PKCS#8 Private Key Info.
     * @throws SGException
     */
	public byte[] encodePrivateKeyInfo(AlgorithmIdentifier privateKeyAlgorithm, byte[] privateKey) throws SGException {
		
		PrivateKeyInfo privInfo = null;
		
		try {
			// The raw key bytes become the PrivateKey OCTET STRING. A construction failure maps to
			// E-551, the same code used for unsupported encryption algorithms.
			privInfo = new PrivateKeyInfo(privateKeyAlgorithm, ASN1Primitive.fromByteArray(privateKey));
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-551", true);
			throw new SGException("standard.E-551");
		}
		
		// Delegating applies the RSA-only check, so a non-RSA identifier is rejected with E-553
		// after construction succeeds.
		return encodePrivateKeyInfo(privInfo);
	}	

    /**
     * @category 암복호화
     *
     * Create PKCS#8 Private Key Info.
     *
     * @param privateKeyAlgorithm the private key algorithm info.
     * @param privateKey the private key.
     * @param attributes the attributes.
     * @return the DER encoded PKCS#8 Private Key Info.
     * @throws SGException
     */
	public byte[] encodePrivateKeyInfo(AlgorithmIdentifier privateKeyAlgorithm, byte[] privateKey, DERSet attributes) throws SGException {
		
		PrivateKeyInfo privInfo = null;
		
		try {
			// The attributes fill the optional [0] IMPLICIT Attributes field. Other than that,
			// this behaves like the two-argument overload.
			privInfo = new PrivateKeyInfo(privateKeyAlgorithm, ASN1Primitive.fromByteArray(privateKey), attributes);
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-551", true);
			throw new SGException("standard.E-551");
		}
		
		return encodePrivateKeyInfo(privInfo);
	}	
	
}
