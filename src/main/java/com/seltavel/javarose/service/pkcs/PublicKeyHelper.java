/*
 * Converts public keys between X.509 SubjectPublicKeyInfo and PublicKey objects. getPublicKey
 * decodes the spki field for RSA, KCDSA and EC OIDs, reading KCDSA and EC domain parameters from
 * the algorithm identifier. toSubjectPublicKeyInfo goes the other way for EC and RSA keys held in
 * publicKey. Each constructor sets only one of the two fields, so an instance supports only the
 * matching direction.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.ECDomainParameters;
import com.seltavel.javarose.crypto.params.ECPublicKeyParameters;
import com.seltavel.javarose.crypto.params.KCDSAParameters;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSAPublicKeyParameter;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import com.seltavel.javarose.standard.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.PublicKey;

public class PublicKeyHelper {
	public SubjectPublicKeyInfo spki;
	public PublicKey publicKey;
	
	public PublicKeyHelper(SubjectPublicKeyInfo spki){
		this.spki = spki;
	}
	
	public PublicKeyHelper(PublicKey publicKey){
		this.publicKey = publicKey;
	}
	
	public PublicKey getPublicKey() throws SGException{
		if(spki == null){
			throw new SGException("Need subjectpublickeyinfo");
		}
		
		PublicKey ret;
		ASN1ObjectIdentifier oi = spki.getAlgorithm().getAlgorithm();
		
		// For RSA the bit string is parsed into the RSAPublicKey sequence, and its DER encoding is
		// handed to the parameter class.
		if(oi.equals(PKCSObjectIdentifiers.rsaEncryption)){
			try {
				ret = SGRSAPublicKeyParameter.fromBytes(this.spki.parsePublicKey().getEncoded("DER"));
			} catch (IOException e) {
				throw new SGException("decode RSA publicKey failed", e);
			}
		}else if(oi.equals(KISAObjectIdentifiers.kcdsa) || oi.equals(KISAObjectIdentifiers.kcdsa1)){
			//kcdsa의 경우 파라미터가 들어있을때만 처리함.
			try {
				// KCDSA and EC keys need the domain parameters from the algorithm identifier,
				// while the key itself is taken as the raw bit string bytes.
				KCDSAParameters param = KCDSAParameters.fromBytes(this.spki.getAlgorithm().getParameters().toASN1Primitive().getEncoded("DER"));
				ret = KCDSAPublicKeyParameter.fromBytes(this.spki.getPublicKeyData().getBytes(), param);
			} catch (IOException e) {
				throw new SGException("decode KCDSA publicKey failed", e);
			}	
		}else if(oi.equals(SECObjectIdentifiers.id_ecPublicKey)){
			try {
				ECDomainParameters param = ECDomainParameters.fromBytes(this.spki.getAlgorithm().getParameters().toASN1Primitive().getEncoded("DER"));
				ret = ECPublicKeyParameters.fromByteArray(this.spki.getPublicKeyData().getBytes(), param);
			} catch (IOException e) {
				throw new SGException("decode ECC publicKey failed", e);
			}
		}else{
			// Unknown OIDs end in an unchecked UnsupportedOperationException rather than
			// SGException, so a caller catching only SGException will not see it.
			throw new UnsupportedOperationException("only support RSA, KCDSA, ECC publicKey");
		}
		return ret;
	}

	public SubjectPublicKeyInfo toSubjectPublicKeyInfo() throws SGException {

		String algName = publicKey.getAlgorithm();
		AlgorithmIdentifier ai; 
		
		if (algName.equalsIgnoreCase("ECC")) {
			if(publicKey instanceof ECPublicKeyParameters == false ){
				//현재는 key type이 ECPublicKeyParameters안 경우 지원 안함.
				throw new SGException("unsupported ecpublickey type");
			}
			
			// This local hides the field only inside the ECC branch; the later uses of publicKey
			// refer to the field again.
			ECPublicKeyParameters publicKey = (ECPublicKeyParameters) this.publicKey;
			ECDomainParameters dp = publicKey.getParameters();
			byte[] oid = dp.getOID();
			// A curve without an OID cannot be named in the algorithm identifier, so it is
			// rejected.
			if(oid != null){
				ai = new AlgorithmIdentifier(SECObjectIdentifiers.id_ecPublicKey, ASN1ObjectIdentifier.fromContents(oid));
			}else{
				throw new SGException("oid is null: unknown curve");
			}
		} else if (algName.equalsIgnoreCase("RSA")) {
			// The RSA algorithm identifier is built with no parameters field.
			ai = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption);
		} else {
			throw new SGException("unsupported key algorithm:" + publicKey.getAlgorithm());
		}

		// Whatever getEncoded returns becomes the subjectPublicKey bit string contents unchanged.
		return new SubjectPublicKeyInfo(ai, publicKey.getEncoded());
	}
}
