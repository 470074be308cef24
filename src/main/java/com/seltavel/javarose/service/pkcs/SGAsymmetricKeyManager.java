package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.SGRSAPublicKeyParameter;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERNull;
import com.seltavel.javarose.standard.asn1.kisa.KCDSAParameters;
import com.seltavel.javarose.standard.asn1.kisa.KCDSAPrivateKey;
import com.seltavel.javarose.standard.asn1.kisa.KCDSAPublicKey;
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import com.seltavel.javarose.standard.asn1.pkcs.RSAPrivateKeyStructure;
import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import com.seltavel.javarose.standard.asn1.util.SGASN1Encoder;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * PKCS#8 : 사용자 개인키 관리를 위한 프로파일
 * 사용자의 개인키를 PKCS#8 개인키 정보의 형태로 저장하고, 이를 암호화하여 PKCS#8 암호화된 개인키 정보 구조로 저장.
 * 이때 암호화는 비밀번호 기반 암호화를 사용하고 PKCS #5 방식을 이용한다.
 */
public class SGAsymmetricKeyManager {

	/**
	 * These PKCS#5 and PKCS#8 instances are shared by every static method.
	 */
	public static SGPKCS5 pkcs5;
	public static SGPKCS8 pkcs8;

	static {
		pkcs8 = new SGPKCS8();
		pkcs5 = new SGPKCS5();
	}

	private SGAsymmetricKeyManager() {
	};

	/**
	 * 개인키를 바이트배열로 변환한다
	 * @param privateKey 개인키
	 * @return 바이트배열
	 * @throws SGException 
	 */
	public static byte[] convertPrivateKeyToBytes(PrivateKey privateKey) throws SGException {
		// Only SGRSAPrivateKeyParameter is handled. Any other type throws SGException, and a null
		// key throws NullPointerException at getAlgorithm().
		if( privateKey instanceof SGRSAPrivateKeyParameter ){
			return convertRSAPrivateKeyToBytes((SGRSAPrivateKeyParameter) privateKey);
		}else{
			throw new SGException("unknown privateKey:" + privateKey.getAlgorithm());
		}
	}
	
	/**
	 * RSA 개인키를 바이트배열로 변환한다 
	 * @param sgrsaPrivateKey RSA 개인키
	 * @return 바이트배열
	 */
	private static byte[] convertRSAPrivateKeyToBytes (SGRSAPrivateKeyParameter sgrsaPrivateKey) {
		// The RSAPrivateKey constructor takes its fields in the order n, e, d, p, q, dP, dQ, qInv.
		ASN1Object rsapri_st = new RSAPrivateKey(sgrsaPrivateKey.getModulus(), sgrsaPrivateKey.getPublicExponent(),
				sgrsaPrivateKey.getPrivateExponent(), sgrsaPrivateKey.getPrimeP(), sgrsaPrivateKey.getPrimeQ(),
				sgrsaPrivateKey.getPrimeExponentP(), sgrsaPrivateKey.getPrimeExponentQ(),
				sgrsaPrivateKey.getCrtCoefficient());

		try {
			return rsapri_st.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only when DER encoding fails, so callers must handle a null result.
		return null;
	}

	/**
	 * 개인키를 바이트배열로 변환하고 파라미터를 이용하여 암호화한다
	 * @param sgrsaPrivateKey RSA 개인키
	 * @param password 사용자 비밀번호
	 * @param param 사용자 비밀번호 기반 암호화
	 * @return 암호화된 개인키 정보의 바이트배열
	 * @throws SGException 
	 */
	public static byte[] toBytesEncryptedPrivateKeyInfo(SGRSAPrivateKeyParameter sgrsaPrivateKey, byte[] password,
			SGPKCS5Param param) throws SGException {
		ASN1Object rsapri_st = new RSAPrivateKeyStructure(sgrsaPrivateKey);
		byte[] privateKeyByteArray;
		try {
			privateKeyByteArray = rsapri_st.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-542", true);
			throw new SGException("standard.E-542");
		}
		// RSA is labelled with an explicit NULL parameter.
		AlgorithmIdentifier algId = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE);
		return toBytesEncryptedPrivateKeyInfo(algId, privateKeyByteArray, password, param);
	}
	
	/**
	 * 개인키를 바이트배열로 변환하고 파라미터를 이용하여 암호화한다
	 * @param algId 알고리즘 식별자
	 * @param privateKey 개인키
	 * @param password 비밀번호
	 * @param param 비밀번호 기반 암호화
	 * @return 암호화된 개인키 정보의 바이트배열
	 * @throws SGException 
	 */
	public static byte[] toBytesEncryptedPrivateKeyInfo(AlgorithmIdentifier algId, byte[] privateKey, byte[] password,
			SGPKCS5Param param) throws SGException {
		// The whole PrivateKeyInfo is encoded first because the encryption covers those bytes, not
		// the bare key.
		byte[] privateKeyInfoBytes = pkcs8.encodePrivateKeyInfo(algId, privateKey);
		EncryptedPrivateKeyInfo encpki = toEncryptedPrivateKeyInfo(privateKeyInfoBytes, password, param);
		byte[] encPrivateKeyInfoBytes = pkcs8.encodeEncryptedPrivateKeyInfo(encpki);
		return encPrivateKeyInfoBytes;
	}

	/**
	 * 암호화된 개인키 정보를 password 파라미터를 이용하여 복호화하고 개인키를 바이트배열로 변환한다
	 * @param enpki 암호화된 개인키 정보 (ASN-type : EncryptedPrivateKeyInfo)
	 * @param password 비밀번호
	 * @return 바이트배열
	 * @throws SGException 
	 */
	public static byte[] toBytesPrivateKey(byte[] enpki, byte[] password) throws SGException {

		PrivateKeyInfo pki = SGAsymmetricKeyManager.toPrivateKeyInfo(enpki, password);
		byte[] pkb;
		try {
			pkb = pki.parsePrivateKey().toASN1Primitive().getEncoded("DER");
			return pkb;
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-542", true);
			throw new SGException("standard.E-542");	
		}
		
	}

	/**
	 * RSA 공개키를 바이트배열로 변환한다
	 * @param sgrsaPublicKey - RSA 공개키 (ASN-type : RSAPublicKey)
	 * @return 바이트배열
	 */
	public static byte[] toBytesPublicKey(SGRSAPublicKeyParameter sgrsaPublicKey) {
		ASN1Object rsapub_st = new RSAPublicKey(sgrsaPublicKey.getModulus(), sgrsaPublicKey.getPublicExponent());

		try {
			return rsapub_st.getEncoded("DER");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Returns null when DER encoding fails.
		return null;
	}

	/**
	 * PrivateKeyInfo 클래스를 전달 받아 암호화된 개인키 정보를 생성하여 인코딩한다
	 * @param pki PrivateKeyInfo
	 * @param password 비밀번호
	 * @param param 파라미터
	 * @return PKCS#8 암호화된 개인키 정보 구조
	 * @throws SGException
	 */
	public static EncryptedPrivateKeyInfo toEncryptedPrivateKeyInfo(PrivateKeyInfo pki, byte[] password,
			SGPKCS5Param param) throws SGException {
		byte[] pkinfo_bytes = pkcs8.encodePrivateKeyInfo(pki);
		EncryptedPrivateKeyInfo encpki;
		encpki = pkcs5.encryptPrivateKey(pkinfo_bytes, password, param);
		return encpki;
	}	
	
	/**
	 * 바이트배열을 EncryptedPrivateKeyInfo로 디코딩한다
	 * @param encpki 암호화된 개인키 정보 (ASN-type : EncryptedPrivateKeyInfo)
	 * @return EncryptedPrivateKeyInfo 
	 * @throws SGException
	 */
	public static EncryptedPrivateKeyInfo toEncryptedPrivateKeyInfo(byte[] encpki) throws SGException{
		return pkcs8.decodeEncryptedPrivateKeyInfo(encpki);
	}

	/**
	 * 개인키 바이트배열을 password 파라미터를 이용하여 암호화한다
	 * @param privateKeyBytes 개인키 바이트배열
	 * @param password 비밀번호
	 * @param param 파라미터
	 * @return EncryptedPrivateKeyInfo 
	 * @throws SGException
	 */
	public static EncryptedPrivateKeyInfo toEncryptedPrivateKeyInfo(byte[] privateKeyBytes, byte[] password,
			SGPKCS5Param param) throws SGException {
		EncryptedPrivateKeyInfo encpki = null;
		encpki = pkcs5.encryptPrivateKey(privateKeyBytes, password, param);
		return encpki;
	}
	
	/**
	 * 개인키 바이트배열을 password 파라미터를 이용하여 암호화한다
	 * @param privateKeyBytes 개인키 바이트배열
	 * @param password 비밀번호
	 * @return EncryptedPrivateKeyInfo 
	 * @throws SGException
	 */
	
	public EncryptedPrivateKeyInfo toEncryptedPrivateKeyInfo(byte[] privateKeyBytes, byte[] password) throws SGException {

		EncryptedPrivateKeyInfo encpki = null;
		encpki = pkcs5.encryptPrivateKey(privateKeyBytes, password, null);
		return encpki;
	}

	/**
	 * Converts the ASN.1 KCDSAParameters into the crypto-layer class of the same simple name,
	 * which is why that class is written fully qualified.
	 */
	private static PrivateKey toKCDSAPrivateKey(ASN1Encodable privateKey, ASN1Encodable alg_params) {
		KCDSAParameters kcdsaParam = KCDSAParameters.getInstance(alg_params);
		KCDSAPrivateKey kcdsaPrvKey = KCDSAPrivateKey.getInstance(privateKey);

		com.seltavel.javarose.crypto.params.KCDSAParameters kcdsaParameter = new  com.seltavel.javarose.crypto.params.KCDSAParameters(
				kcdsaParam.getP(), kcdsaParam.getQ(), kcdsaParam.getG());

		return new KCDSAPrivateKeyParameter(kcdsaPrvKey.getX(), kcdsaParameter);
	}

	private static KCDSAPublicKeyParameter toKCDSAPublicKey(ASN1Primitive publicKey, ASN1Encodable alg_params) {
		KCDSAParameters params = KCDSAParameters.getInstance(alg_params);
		com.seltavel.javarose.crypto.params.KCDSAParameters kcdsaParam = new com.seltavel.javarose.crypto.params.KCDSAParameters(
				params.getP(), params.getQ(), params.getG());

		KCDSAPublicKey kcdsaPublicKey = KCDSAPublicKey.getInstance(publicKey);
		KCDSAPublicKeyParameter kcdsaParameter = new KCDSAPublicKeyParameter(kcdsaPublicKey.getY(), kcdsaParam);

		return kcdsaParameter;
	}

	/* 바이트배열을 RSA 개인키 정보로 변환 */
	/**
	 * 바이트배열을 RSA 개인키로 변환한다
	 * @param rsapri 바이트배열
	 * @return 개인키 정보
	 * @throws SGException
	 */
	public static PrivateKey toPrivateKey(byte[] rsapri) throws SGException {
		RSAPrivateKey rsaPriKeyST = RSAPrivateKey.getInstance(rsapri);

		return toRSAPrivateKey(rsaPriKeyST, null);
	}
	
	
	/**
	 * 암호화된 개인키 정보 바이트배열을 전달 받아서 비밀번호를 이용하여 복호화하고 개인키로 변환한다
	 * @param enpki_bytes 바이트배열
	 * @param password 비밀번호
	 * @return 개인키 정보
	 * @throws SGException
	 */
	public static PrivateKey toPrivateKey(byte[] enpki_bytes, byte[] password) throws SGException {
		PrivateKeyInfo privateKeyInfo = toPrivateKeyInfo(enpki_bytes, password);

		try {
			ASN1Encodable privateKey = privateKeyInfo.parsePrivateKey();
			
			// RSA and the two KCDSA OIDs are handled here. Any other algorithm, EC included, falls
			// through to the same E-542 error used for parse failures.
			if(privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)){

				ASN1Set attributes = privateKeyInfo.getAttributes();
				return toRSAPrivateKey(privateKey, attributes);
			}else if(privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm().equals(KISAObjectIdentifiers.kcdsa) || 
					privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm().equals(KISAObjectIdentifiers.kcdsa1)){
				ASN1Encodable algorithm = privateKeyInfo.getPrivateKeyAlgorithm().getParameters();
				
				return toKCDSAPrivateKey(privateKey, algorithm);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-542", true);
			throw new SGException("standard.E-542");	
		}
		
		SGLog.getInstance().error("standard.E-542", true);
		throw new SGException("standard.E-542");
	}

	/**
	 * EncryptedPrivateKeyInfo 클래스를 전달받아 비밀번호를 이용하여 복호화한다
	 * 
	 * @param encpki 암호화된 개인키 정보
	 * @param password 비밀번호
	 * @return PrivateKeyInfo (PKCS#8 구조)
	 * @throws SGException
	 */
	public static PrivateKeyInfo toPrivateKeyInfo(EncryptedPrivateKeyInfo encpki, byte[] password) throws SGException {
		byte[] pkinfo_bytes = pkcs5.decryptPrivateKey(encpki, password);
		return pkcs8.decodePrivateKeyInfo(pkinfo_bytes);
	}

	/**
	 * 암호화된 개인키 정보 바이트배열을 전달받아 비밀번호를 이용하여 복호화한다
	 * @param enpki 바이트배열
	 * @param password 비밀번호
	 * @return PrivateKeyInfo (PKCS#8 구조)
	 * @throws SGException
	 */
	public static PrivateKeyInfo toPrivateKeyInfo(byte[] enpki, byte[] password) throws SGException {
		EncryptedPrivateKeyInfo encPrivateKeyInfo = pkcs8.decodeEncryptedPrivateKeyInfo(enpki);
		return toPrivateKeyInfo(encPrivateKeyInfo, password);
	}

	/* 공개키 정보를 publickey객체로변환한다 */
	/**
	 * RSA 또는 KCDSA 공개키 정보를 PublicKey 객체로 변환한다
	 * @param rsapub_spki SubjectPublicKeyInfo
	 * @return publickey
	 * @throws SGException
	 */
	public static PublicKey toPublicKey(ASN1Encodable rsapub_spki) throws SGException {
		PublicKey publicKey;
		SubjectPublicKeyInfo spki = SubjectPublicKeyInfo.getInstance(rsapub_spki);
		
		if(spki.getAlgorithm().getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)){
			try {
				publicKey = toRSAPublicKey(spki.parsePublicKey());
			} catch (IOException e) {
				throw new SGException("bad SubjectPublickeyInfo", e);
			}
		}else if(spki.getAlgorithm().getAlgorithm().equals(KISAObjectIdentifiers.kcdsa1) || spki.getAlgorithm().getAlgorithm().equals(KISAObjectIdentifiers.kcdsa)){
			try {
				publicKey = toKCDSAPublicKey(spki.parsePublicKey(), spki.getAlgorithm().getParameters());
			} catch (IOException e) {
				throw new SGException("bad SubjectPublickeyInfo", e);
			}
		}else {
			throw new SGException("bad SubjectPublickeyInfo");
		}
		return publicKey;
	}

	private static PrivateKey toRSAPrivateKey(ASN1Encodable rsaprivatekeyst, ASN1Set attributes) throws SGException{
		RSAPrivateKey pri_st = RSAPrivateKey.getInstance(rsaprivatekeyst);
		
		// SGRSAPrivateKeyParameter takes d before e, the reverse of the RSAPrivateKey structure,
		// so this order must match its constructor.
		PrivateKey privateKey = new SGRSAPrivateKeyParameter(pri_st.getModulus(), // n
				pri_st.getPrivateExponent(), // d
				pri_st.getPublicExponent(), pri_st.getPrime1(), // p
				pri_st.getPrime2(), // q
				pri_st.getExponent1(), // dP
				pri_st.getExponent2(), // dQ
				pri_st.getCoefficient()); // qInv
		return privateKey;
	}
	
	private static PublicKey toRSAPublicKey(ASN1Primitive rsapublickeyst){
		RSAPublicKey pub_st = RSAPublicKey.getInstance(rsapublickeyst);

		return new SGRSAPublicKeyParameter(pub_st.getModulus(), // n
				pub_st.getPublicExponent()); // e
	}

	/* 바이트배열을 RSA 공개키 정보로 변환 */
	/**
	 * 바이트배열을 RSA 공개키 정보로 변환한다
	 * @param rsapub_bytes 바이트배열
	 * @return RSA 공개키 정보
	 * @throws SGException 
	 */
	public static PublicKey toRSAPublicKey(byte[] rsapub_bytes) throws SGException {
		ASN1Sequence seq = null;
		try {
			// Parses the bytes into an ASN1Sequence; a failure is reported as E-541.
			seq = SGASN1Encoder.encodeSequence(rsapub_bytes);
		} catch (IOException e) {
			e.printStackTrace();
			SGLog.getInstance().error("standard.E-541", true);
			throw new SGException("standard.E-541");
		}

		return toRSAPublicKey(seq);
	}


}
