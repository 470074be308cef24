/*
 * Converts an elliptic-curve private key between a PKCS#8 PrivateKeyInfo and a PrivateKey object.
 * Each constructor fills only one side. getPrivateKey decodes the held pki and refuses to run once
 * pri is set, and toPrivateKeyInfo encodes the held pri and refuses to run once pki is set, so an
 * instance works in one direction only. A non-null vidRandom is carried into the encoded form as
 * an attribute.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.ECDomainParameters;
import com.seltavel.javarose.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import com.seltavel.javarose.standard.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Attribute;

import java.io.IOException;
import java.security.PrivateKey;

public class PrivateKeyHelper {
	
	public PrivateKeyInfo pki;
	
	public PrivateKey pri;
	public byte[] vidRandom;
	
	public PrivateKeyHelper(PrivateKeyInfo pki) {
		this.pki = pki;
	}
	
	public PrivateKeyHelper(PrivateKey pri){
		this(pri, null);
	}
	
	public PrivateKeyHelper(PrivateKey pri, byte[] vidRandom){
		this.pri = pri;
		this.vidRandom = vidRandom;
	}
	
	/**
	 * Wraps vidRandom as a DER bit string in a one-element value set under the KISA random-number
	 * OID, and returns null instead of an empty set when nothing was added; toPrivateKeyInfo
	 * relies on that null to choose the constructor without attributes.
	 */
	private ASN1Set generateAttributes() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if(vidRandom != null){
			DERBitString bs= new DERBitString(vidRandom);
			ASN1Set valueSet = new DERSet(bs);
			Attribute att = new Attribute(KISAObjectIdentifiers.id_randomNum,valueSet);
			v.add(att);
		}
		
		if(v.size()!=0)
			return new DERSet(v);
		else
			return null;
	}
	
	public PrivateKey getPrivateKey() throws SGException{
		if(pri != null)
			throw new IllegalStateException("you have already PrivateKey.");

		AlgorithmIdentifier ai = pki.getPrivateKeyAlgorithm();
		
		// Only id-ecPublicKey is accepted; any other OID ends in SGException before the parameters
		// are read.
		if(ai.getAlgorithm().equals(SECObjectIdentifiers.id_ecPublicKey) == false){
			//현재는 ecc만 지원
			throw new SGException("unknown objectid");
		}
		
		ASN1Encodable param = ai.getParameters();
		
		//get DomainParameters
		ECDomainParameters ecparam;
		try {
			// The algorithm parameters, which name the curve, are re-encoded and parsed into
			// domain parameters that the key decoding below needs.
			ecparam = ECDomainParameters.fromBytes(param.toASN1Primitive().getEncoded());
		} catch (IOException e1) {
			throw new SGException("bad privateKey", e1);
		}
		
		ECPrivateKeyParameters ecpri;
		try {
			// parsePrivateKey unwraps the privateKey octet string, and its DER encoding is decoded
			// against the curve parameters.
			ecpri = ECPrivateKeyParameters.fromByteArray(pki.parsePrivateKey().toASN1Primitive().getEncoded("DER"), ecparam);
		} catch (IOException e) {
			throw new SGException("bad privateKey", e);
		}
		
		return ecpri;
	}
	
	public byte[] getVIDRandom(){
		if(vidRandom != null)
			throw new IllegalStateException("you have already vidRandom.");
		
		return null;
	}
	
	public PrivateKeyInfo toPrivateKeyInfo() throws SGException{
		if(pki != null)
			throw new IllegalStateException("you have already PrivateKeyInfo.");
		
		String algorithmName =  pri.getAlgorithm();
		ASN1Set attrs = generateAttributes();
		ASN1Primitive privateKey;
		AlgorithmIdentifier ai;
		
		// The name match ignores case, and the cast that follows expects any key reporting ECC to
		// be an ECPrivateKeyParameters.
		if(algorithmName.equalsIgnoreCase("ECC")){
			ECDomainParameters ecparam = ((ECPrivateKeyParameters)pri).getParameters();
			// The curve OID is rebuilt from the raw content bytes returned by getOID and stored as
			// the algorithm parameters.
			ai = new AlgorithmIdentifier(SECObjectIdentifiers.id_ecPublicKey, ASN1ObjectIdentifier.fromContents(ecparam.getOID()));
		}else{
			throw new SGException("unsupported algorithmName:" + algorithmName);
		}
		
		try {
			// The key's own encoding is parsed so that PrivateKeyInfo can wrap it as the
			// privateKey octet string.
			privateKey = ASN1Primitive.fromByteArray(pri.getEncoded());
		} catch (IOException e) {
			throw new SGException("bad PrivateKey.getEncoded", e);
		}
		
		PrivateKeyInfo pki;
		try {
			if(attrs != null){
				pki = new PrivateKeyInfo(ai, privateKey, attrs);
			}else{
				pki = new PrivateKeyInfo(ai, privateKey);
			}
		} catch (IOException e) {
			throw new SGException("cannot create PrivateKeyInfo", e);
		}
		
		return pki;
	}
}
