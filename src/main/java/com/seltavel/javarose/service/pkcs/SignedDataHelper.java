package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.base.log.SGLog;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.service.SignHandler;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTCTime;
import com.seltavel.javarose.standard.asn1.kisa.KISAObjectIdentifiers;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.IssuerAndSerialNumber;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SignedData;
import org.bouncycastle.asn1.pkcs.SignerInfo;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import com.seltavel.javarose.standard.cert.SGCertificate;
import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * SignedData를 지원하는 Helper class <br/>
 * PKCS#7 (RFC2315) <br/><br/>
 * detached / attached SignedData 모두 지원
 * 
 *
 */
public class SignedDataHelper {
	/**
	 * Options are keyed by presence. For withRSAPSS, detachContent and addCertificate the value is
	 * ignored, but a Hashtable still needs some non-null value.
	 */
	public enum SignedDataOptions{
		/**
		 * RSA-PSS padding 방식으로 서명할 경우 설정
		 */
		withRSAPSS,
		/**
		 * 서명에 사용할 digest algorithm 이름 설정 (SHA1 / SHA256 지원)
		 */
		digestAlgorithm,
		/**
		 * signer의 signingTime을 설정. 현재시각으로 설정할 경우에는 {@code new Date()}를 입력, 
		 * 임의의 시각으로 수정할 경우 {@link Date} 객체로 설정
		 */
		signingTime,
		/**
		 * Detached SignedData인경우 (content를 SignedData에 포함하지 않음) 설정
		 */
		detachContent,
		/**
		 * output SignedData 에 signer의 인증서를 추가하고 싶은경우 설정 (추가하는 것이 일반적)
		 */
		addCertificate
	}

	public byte[] content;
	public String digestName = null;
	public byte[] digestValue = null;
	public byte[] digestInfo = null;
	public ASN1EncodableVector digestAlgorithmIdentifiers = new ASN1EncodableVector();
	public ContentInfo contentInfo = null;
	public ASN1EncodableVector certVector = new ASN1EncodableVector();
	public ASN1EncodableVector signerInfosVector = new ASN1EncodableVector();
	public SignedData signedData;

	public SignedDataHelper(){}

	/**
	 * {@link SignedData}로부터 초기화
	 * @param signedData
	 */
	private SignedDataHelper(SignedData signedData){
		this.signedData = signedData;
		parseSignedData(signedData);
	}

	/**
	 * IssuerAndSerialNumber 정보를 이용해서 SignedData에 포함된 인증서를 찾음
	 * @param ias
	 * @return
	 */
	private X509CertificateStructure findSignedCert(IssuerAndSerialNumber ias){
		// Both issuer and serial number must match, and the first match wins. Only certVector is
		// searched. A null result makes verify fail with E-525.
		X500Name issuer = ias.getName();
		ASN1Integer serialNum = ias.getCertificateSerialNumber();
		for(int i = 0;i<certVector.size();i++){
			X509CertificateStructure cert = X509CertificateStructure.getInstance(certVector.get(i));
			if(cert.getIssuer().equals(issuer) && cert.getSerialNumber().equals(serialNum)){
				return cert;
			}
		}
		return null;
	}


	/**
	 * PrivateKey / {@link SGDigest} / pssMode를 이용해서 {@link SignHandler}를 생성
	 * @param priKey
	 * @param digest
	 * @param pssMode
	 * @return
	 * @throws SGException
	 */
	private static SignHandler generateSignHandler(PrivateKey priKey,SGDigest digest,boolean pssMode) throws SGException{
		// An RSA key without CRT parts is not an RSAPrivateCrtKey and ends with E-531.
		if(priKey instanceof RSAPrivateCrtKey){
			// 2209: Null digest
			if(digest.getAlgorithm()==2209 && pssMode){
				throw new IllegalStateException("can not use NULL Digest on RSA-PSS");
			}
			return new PKCS1SignHandler((RSAPrivateCrtKey)priKey, digest, pssMode);
		}else if(priKey instanceof KCDSAPrivateKeyParameter){
			return new KCDSASignHandler((KCDSAPrivateKeyParameter)priKey, digest);
		}
		// not supported key algorithm (input private key)
		throw new SGException("standard.E-531");
	}

	/**
	 * PublicKey / {@link SGDigest} / pssMode를 이용해서 {@link SignHandler}를 생성
	 * @param pubKey
	 * @param digest
	 * @param pssMode
	 * @return
	 * @throws SGException
	 */
	private static SignHandler generateSignHandler(PublicKey pubKey,SGDigest digest,boolean pssMode) throws SGException{
		if(pubKey instanceof RSAPublicKey){
			return new PKCS1SignHandler((RSAPublicKey)pubKey, digest, pssMode);
		}else if(pubKey instanceof KCDSAPublicKeyParameter){
			return new KCDSASignHandler((KCDSAPublicKeyParameter)pubKey, digest);
		}
		// no support key algorithm (input public key)
		throw new SGException("standard.E-532");
	}


	/**
	 * 서명에 사용할 Attribute 생성
	 * @param msgDigest
	 * @return
	 * @throws SGException
	 */
	private ASN1Set generateSignedAttribute(byte[]msgDigest,Map<SignedDataOptions,Object> option) throws SGException{
		ASN1EncodableVector attrVector = new ASN1EncodableVector();

		if(option.containsKey(SignedDataOptions.signingTime)){
			DERUTCTime derUTCTime;
			// Any value that is not a Date falls back to the time of signing.
			if(option.get(SignedDataOptions.signingTime) instanceof Date){
				derUTCTime = new DERUTCTime((Date)option.get(SignedDataOptions.signingTime));
			}else{
				derUTCTime = new DERUTCTime(new Date());
			}
			AttributeTypeAndValue signingTimeAttr = new AttributeTypeAndValue(PKCSObjectIdentifiers.pkcs_9_at_signingTime, new DERSet(derUTCTime));
			attrVector.add(signingTimeAttr);
		}

		// contentType and messageDigest are only added when another attribute exists. With no
		// signingTime this returns null, so needSignedAttribute must stay in step with this
		// method, or signedAttr.getEncoded in generateSignerInfo is reached with null.
		if(attrVector.size()>0){
			attrVector.add(new AttributeTypeAndValue(PKCSObjectIdentifiers.pkcs_9_at_contentType, new DERSet(PKCSObjectIdentifiers.data)));
			attrVector.add(new AttributeTypeAndValue(PKCSObjectIdentifiers.pkcs_9_at_messageDigest,new DERSet(new DEROctetString(msgDigest))));
		}

		return attrVector.size()>0 ? new DERSet(attrVector):null;
	}


	/**
	 * Signer 정보 생성
	 * @param content
	 * @param digest
	 * @param digestAlgorithm
	 * @param signer
	 * @param signerCert
	 * @param option
	 * @return
	 * @throws SGException
	 */
	private SignerInfo generateSignerInfo(byte[]content,SGDigest digest,AlgorithmIdentifier digestAlgorithm,SignHandler signer,X509CertificateStructure signerCert,Map<SignedDataOptions,Object> option) throws SGException{
		AlgorithmIdentifier digestEncAlg;
		if(signer instanceof PKCS1SignHandler){
			if(option.containsKey(SignedDataOptions.withRSAPSS)){
				// PSS is marked by the OID with an empty SEQUENCE as parameters. verify checks
				// only the OID.
				digestEncAlg = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSASSA_PSS, new DERSequence());
			}else{
				digestEncAlg = new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,DERNull.INSTANCE);
			}
		}else if(signer instanceof KCDSASignHandler){
			digestEncAlg = new AlgorithmIdentifier(KISAObjectIdentifiers.kcdsa1,DERNull.INSTANCE);
		}else{
			throw new SGException("not supported signHandler");
		}



		//digest 계산
		byte[]msgDigest = null;
		byte[]signedMsg = null;
		ASN1Set signedAttr = null;
		// With signed attributes, the signature covers the DER encoding of the attribute SET
		// rather than the content. The messageDigest attribute ties the content to it. When a
		// digestInfo was set, its stored digestValue is used in place of hashing, so content may
		// be null here.
		if(this.needSignedAttribute(option)){
			if(digestInfo!=null){
				msgDigest = digestValue;
			}else{
				msgDigest = digest.hash(content);
			}
			signedAttr = generateSignedAttribute(msgDigest,option);
			byte[]attributeBuf;
			try {
				attributeBuf = signedAttr.getEncoded("DER");
			} catch (IOException e) {
				// bad attribute
				throw new SGException("bad attrs");
			}
			signedMsg = signer.sign(attributeBuf);
		}else{
			byte[]input;
			// Without attributes and with a digestInfo, the DigestInfo bytes go to a handler that
			// addSigner built with the null digest, so they are signed without further hashing.
			if(digestInfo!=null){
				input = digestInfo;
			}else{
				input = content;
			}
			signedMsg = signer.sign(input);
		}



		SignerInfo signerInfo = new SignerInfo(
				new ASN1Integer(1),
				new IssuerAndSerialNumber(signerCert.getIssuer(),signerCert.getSerialNumber().getValue()),
				digestAlgorithm,
				signedAttr,
				digestEncAlg,
				new DEROctetString(signedMsg),
				null
				);

		return signerInfo;
	}

	/**
	 * 입력 데이터로부터 SignedDataHelper객체를 생성
	 * @param obj {@link SignedData} 또는 SignedData의 DER Encode value ({@code byte[]})
	 * @return
	 * @throws SGException
	 */
	public static SignedDataHelper getInstance(Object obj) throws SGException{
		// The bytes may be a ContentInfo wrapping SignedData or a bare SignedData. If reading a
		// ContentInfo fails, the original sequence is tried as SignedData.
		if(obj instanceof byte[]){
			//try DER decoding
			ASN1Sequence seq = ASN1Sequence.getInstance(obj);
			try{
				ContentInfo ci = ContentInfo.getInstance(seq);
				seq = ASN1Sequence.getInstance(ci.getContent());
			}catch(Exception e){
				//going on
			}

			SignedData signedData;
			try{
				signedData = SignedData.getInstance(seq);
			}catch(Exception e){
				// not signedData
				throw new SGException("not signed data",e);
			}

			return new SignedDataHelper(signedData);
		}else if(obj instanceof SignedData){
			return new SignedDataHelper((SignedData)obj);
		}

		throw new IllegalArgumentException("unknown object");
	}

	/**
	 * Signed Attribute 가 필요한지 여부 체크 (현재 signingTime만 처리되고있음)
	 * @param option
	 * @return
	 */
	private boolean needSignedAttribute(Map<SignedDataOptions,Object> option){
		if(option.containsKey(SignedDataOptions.signingTime)) return true;
		return false;
	}

	/**
	 * SignedData로 부터 blank SignedData를 초기화
	 * @param signedData
	 */
	private void parseSignedData(SignedData signedData){
		ContentInfo ci = signedData.getContentInfo();
		// A detached SignedData leaves content null, so setContent or setDigestInfo must be called
		// before verifying. Embedded content must be an OCTET STRING.
		if(ci.getContent()!=null){
			DEROctetString octetStr = (DEROctetString)ci.getContent();

			content = octetStr.getOctets();
		}

		certVector = new ASN1EncodableVector();
		@SuppressWarnings("rawtypes")
		Enumeration en = this.signedData.getCertificates().getObjects();
		while(en.hasMoreElements()){
			certVector.add((ASN1Encodable)en.nextElement());
		}

		signerInfosVector = new ASN1EncodableVector();
		for(int i = 0;i<signedData.getSignerInfos().size();i++){
			signerInfosVector.add(signedData.getSignerInfos().getObjectAt(i));
		}

	}


	/**
	 * {@link SignerInfo}를 이용해 서명 검증을 수행
	 * @param signerInfo
	 * @return
	 * @throws SGException
	 */
	private boolean verify(SignerInfo signerInfo) throws SGException{
		byte[] signedMsg = ((DEROctetString)signerInfo.getEncryptedDigest()).getOctets();

		SGDigest digest;
		// Only SHA-1 and SHA-256 are accepted. Any other OID fails with E-524 before the
		// certificate is looked up.
		if(signerInfo.getDigestAlgorithm().getAlgorithm().equals(OIWObjectIdentifiers.idSHA1)){
			digest = new SGDigest(2240, true);
		}else if(signerInfo.getDigestAlgorithm().getAlgorithm().equals(NISTObjectIdentifiers.id_sha256)){
			digest = new SGDigest(2260);
		}else{
			// not supported digest algorithm (signerInfo)
			SGLog.getInstance().error("standard.E-524", true);
			throw new SGException("standard.E-524");
		}

		X509CertificateStructure signerCert = findSignedCert(signerInfo.getIssuerAndSerialNumber());

		if(signerCert == null){
			// not found certificate
			SGLog.getInstance().error("standard.E-525", true);
			throw new SGException("standard.E-525");
		}

		PublicKey pubKey = SGAsymmetricKeyManager.toPublicKey(signerCert.getSubjectPublicKeyInfo());
		boolean pssMode = false;
		// PSS is chosen from the OID alone. Any other OID, including kcdsa1, leaves pssMode false.
		// The handler type follows the certificate's public key.
		if(signerInfo.getDigestEncryptionAlgorithm().getAlgorithm().equals(PKCSObjectIdentifiers.id_RSASSA_PSS)){
			pssMode = true;
		}


		ASN1Set attrSet = signerInfo.getAuthenticatedAttributes();
		byte[]msg = null;
		byte[]msgDigest = null;
		byte[]myDigest = null;

		// With neither content nor signed attributes, the signature was made over the DigestInfo
		// itself, so the digest is swapped for the null digest and the DigestInfo bytes are
		// verified as the message. verify(int) guarantees that digestInfo is non-null on this
		// path.
		if(content==null && attrSet == null){
			digest = new SGDigest(2209,true);
			msg = digestInfo;
		}else{
			msg = content;
		}

		SignHandler signHandler = generateSignHandler(pubKey,digest,pssMode);

		// Only the first messageDigest attribute is used. After the digest check, msg becomes the
		// DER attribute SET, which is the same bytes that generateSignerInfo signed.
		if(attrSet!=null){
			for(int i = 0;i<attrSet.size();i++){
				AttributeTypeAndValue attrTnV = AttributeTypeAndValue.getInstance(attrSet.getObjectAt(i));
				if(attrTnV.getType().equals(PKCSObjectIdentifiers.pkcs_9_at_messageDigest)){
					ASN1Set value = (ASN1Set)attrTnV.getValue();
					ASN1OctetString octetStr = (ASN1OctetString)value.getObjectAt(0);
					msgDigest = octetStr.getOctets();
					break;
				}
			}

			if(msgDigest==null) throw new SGException("no digestData");

			digest.reset();

			// When a digestInfo was set, its stored digestValue stands in for hashing the content.
			if(digestValue!=null){
				myDigest = digestValue;
			}else{
				myDigest = digest.hash(msg);
				digest.reset();
			}

			// MessageDigest.isEqual compares the whole arrays in time that does not depend on
			// where they differ.
			if(myDigest==null || !MessageDigest.isEqual(msgDigest, myDigest)) {
				// invalid message digest
				throw new SGException("standard.E-534");
			}

			try {
				msg = attrSet.getEncoded("DER");
			} catch (IOException e) {
				// bad attribute
				throw new SGException("bad attribute");
			}
		}

		return signHandler.verify(msg,signedMsg);
	}


	/**
	 * SignedData에 signer를 추가 (option을 설정하지 않은 default option사용)
	 * @param priKey
	 * @param signerCert
	 * @throws SGException
	 */
	public void addSigner(PrivateKey priKey, SGCertificate signerCert) throws SGException {
		addSigner(priKey, signerCert, new Hashtable<SignedDataOptions,Object>());
	}


	/**
	 * SignedData에 signer를 추가 (input cert의 Private Key를 사용해서 passing된 options로 서명)
	 * @param priKey
	 * @param signerCert
	 * @param options
	 * @throws SGException
	 */
	public void addSigner(PrivateKey priKey, SGCertificate signerCert,Map<SignedDataOptions,Object> options) throws SGException {
		// A content or a digestInfo must be set before any signer is added.
		if(content == null && digestInfo == null) throw new IllegalStateException("no content or no digestName/Value");
		// The digestAlgorithm value must be a String name. When it is absent, the default is the
		// algorithm that the switch below maps to SHA-256.
		Object algorithm = options.get(SignedDataOptions.digestAlgorithm);
		SGDigest digest = null;
		if(algorithm!=null){
			if(!(algorithm instanceof String)){
				throw new SGException("invalid input");
			}
			digest = new SGDigest((String)algorithm,true);
		}else{
			digest = new SGDigest(2260,true);
		}
		SGDigest signDigest = digest;
		if(digestInfo!=null && !needSignedAttribute(options)){
			//digestInfo로 만들고, digest alogrithm이 동일한 경우에는 pre-hashed signing을 함
			//따라서 내부에서 사용하는 SignHandler에는 pre-hashed signing을 위해 Null Digest로 지정
			if(!digest.getAlgorithmName().equalsIgnoreCase(digestName)){
				// no match digest algorithm
				throw new SGException("standard.E-533");
			}

			signDigest = new SGDigest(2209,true);
		}


		SignHandler signer = generateSignHandler(priKey, signDigest,options.containsKey(SignedDataOptions.withRSAPSS));


		// Only the presence of the key matters here, not its value. Without it, a verifier can
		// only find the signer's certificate if it is already in certVector.
		if(options.containsKey(SignedDataOptions.addCertificate)){
			certVector.add(signerCert.getCertificate());
		}

		AlgorithmIdentifier digestAlgorithm;
		// Only SHA-1 and SHA-256 can be written as the SignerInfo digest algorithm. Any other name
		// ends with E-523.
		switch(digest.getAlgorithm()){
		case 2240:
			digestAlgorithm = new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1,DERNull.INSTANCE);
			break;
		case 2260:
			digestAlgorithm = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256,DERNull.INSTANCE);
			break;
		default:
			// no supported digest alg
			SGLog.getInstance().error("standard.E-523", true);
			throw new SGException("standard.E-523");
		}

		//digestAlgorithm이 이미 들어있다면 처리 안함
		try{
			// A duplicate OID throws out of the loop and the empty catch skips the add, so each
			// digest algorithm appears once in the set.
			for(int i = 0;i<digestAlgorithmIdentifiers.size();i++){
				if(((AlgorithmIdentifier)digestAlgorithmIdentifiers.get(i)).getAlgorithm().getId().equals(digestAlgorithm.getAlgorithm().getId())){
					throw new Exception("exist");
				}
			}
			digestAlgorithmIdentifiers.add(digestAlgorithm);	
		}catch(Exception e){}

		// Each addSigner call overwrites contentInfo, so the last call's detachContent setting
		// decides whether content is embedded. With a digestInfo, content is never embedded,
		// because only the hash is known.
		if(digestInfo!=null || options.containsKey(SignedDataOptions.detachContent)){
			contentInfo = new ContentInfo(PKCSObjectIdentifiers.data,null);
		}else{
			contentInfo = new ContentInfo(PKCSObjectIdentifiers.data,new DEROctetString(content));
		}


		SignerInfo signerInfo = generateSignerInfo(content, digest, digestAlgorithm, signer, signerCert.getCertificate(),options);
		signerInfosVector.add(signerInfo);
	}


	/**
	 * SignedData 생성 <br/>
	 * 생성된 SignedData에 포함된 SignerInfo의 정보는 이후로 수정이 불가능 (단, ASN1 encode value를 직접 수정할 경우는 제외) 
	 * @param encodeContentInfo SignedData를 ContentInfo로 감쌀지 여부
	 * @return SignedData의 DER Encoded value
	 * @throws SGException
	 */
	public byte[] generateSignedData(boolean encodeContentInfo) throws SGException{
		// The CRL field is always left out.
		SignedData signedData = new SignedData(
				new ASN1Integer(1),
				new DERSet(digestAlgorithmIdentifiers),
				contentInfo,
				new DERSet(certVector),
				null,
				new DERSet(signerInfosVector)
				);


		byte[] finalSignedData = null;
		try {
			if(encodeContentInfo){
				ContentInfo finalContentInfo = new ContentInfo(PKCSObjectIdentifiers.signedData, signedData);
				finalSignedData = finalContentInfo.getEncoded("DER");
			}else{
				finalSignedData = signedData.getEncoded("DER");
			}
		} catch (IOException e) {
			// generate signedData asn fail
			throw new SGException("generate signedData asn fail",e);
		}

		return finalSignedData;
	}


	/**
	 * 현재 SignedData의 content 반환
	 * @return
	 */
	public byte[] getContent(){
		return content;
	}


	/**
	 * 입력된 인덱스에 해당하는 SignerInfoHelper 객체를 획득 (invalid index일 겨우에 IndexOutOfBoundsException 발생)
	 * @param idx
	 * @return
	 */
	public SignerInfoHelper getSignerInfo(int idx){
		SignerInfo signerInfo = SignerInfo.getInstance(signerInfosVector.get(idx));
		return new SignerInfoHelper(signerInfo);
	}


	/**
	 * 현재 SignedData에 포함된 signerInfos의 개수
	 * @return
	 */
	public int getSignerInfoSize(){
		return signerInfosVector.size();
	}


	/**
	 * SignedData의 content 설정 (한번셋팅되면 이후 다시 수정 불가능)
	 * @param content
	 */
	public void setContent(byte[] content){
		// content and digestInfo exclude each other, and either can be set only once.
		if(this.content != null || this.digestInfo!=null) throw new IllegalStateException("content / digestInfo is already setted");
		this.content = Arrays.clone(content);
	}


	/**
	 * SignedData의 digestInfo를 입력 (한번셋팅되면 이후 다시 수정 불가능)
	 * @param digestInfo
	 * @throws SGException
	 */
	public void setDigestInfo(byte[] digestInfo) throws SGException{
		if(this.content != null || this.digestInfo!=null) throw new IllegalStateException("content / digestInfo is already setted");
		// Expects a DER DigestInfo, SEQUENCE { AlgorithmIdentifier, OCTET STRING }. SHA-384 and
		// SHA-512 are accepted here, but addSigner only signs with SHA-1 or SHA-256 and requires a
		// name match, so such a digestInfo can be verified but not signed.
		ASN1Sequence seq = ASN1Sequence.getInstance(digestInfo);
		AlgorithmIdentifier digestInfoAlg = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
		ASN1ObjectIdentifier oid = digestInfoAlg.getAlgorithm();
		int digestAlg;
		if(oid.equals(OIWObjectIdentifiers.idSHA1)){
			digestAlg = 2240;
		}else if(oid.equals(NISTObjectIdentifiers.id_sha256)){
			digestAlg = 2260;
		}else if(oid.equals(NISTObjectIdentifiers.id_sha384)){
			digestAlg = 2270;
		}else if(oid.equals(NISTObjectIdentifiers.id_sha512)){
			digestAlg = 2280;
		}else{
			throw new SGException("unknown alogirhtm");
		}

		SGDigest digest = new SGDigest(digestAlg, true);
		// addSigner compares this name case-insensitively with the signing digest's name.
		this.digestName = digest.getAlgorithmName();
		this.digestValue = ((DEROctetString)seq.getObjectAt(1)).getOctets();
		this.digestInfo = Arrays.clone(digestInfo);
	}


	/**
	 * SignedData의 모든 signerInfo에 대하여 서명 검증 <br/>
	 * (content / digestInfo 가 설정되어 있어야한다.)
	 * @return 각각의 계산된 결과값 리스트를 return
	 * @throws SGException
	 */
	public List<Boolean> verify() throws SGException{
		List<Boolean> results = new ArrayList<Boolean>();
		// Results are in signer order. With no signers the list is empty, so verifyAll returns
		// true.
		for(int i = 0;i<signerInfosVector.size();i++){
			results.add(verify(i));
		}
		return results;
	}


	/**
	 * 받은 인덱스에 해당하는 signerInfo에 대하여 서명 검증 (content / digestInfo 가 설정되어 있어야한다.)
	 * @param idx 서명을 검증할 위치의 Signer 인덱스
	 * @return
	 * @throws SGException
	 */
	public boolean verify(int idx) throws SGException{
		if(content == null && digestInfo == null) throw new IllegalStateException("content / digestInfo is needed");

		SignerInfo signerinfo = SignerInfo.getInstance(signerInfosVector.get(idx));
		return verify(signerinfo);
	}


	/**
	 * SignedData의 모든 signerInfo에 대하여 서명 검증 <br/>
	 * 검증에 실패한 signerInfo가 하나라도 발생하면 false 반환 <br/>
	 * (content / digestInfo 가 설정되어 있어야한다.)
	 * @return
	 * @throws SGException
	 */
	public boolean verifyAll() throws SGException{
		for(Boolean result : this.verify()){
			// An exception from any signer propagates from verifyAll instead of giving false.
			if(result == false){
				return false;
			}
		}
		return true;
	}

	public class SignerInfoHelper{
		public IssuerAndSerialNumber ias;
		public Date signingTime;

		public SignerInfoHelper(SignerInfo signerInfo){
			ias = signerInfo.getIssuerAndSerialNumber();

			ASN1Set attrSet = signerInfo.getAuthenticatedAttributes();
			if(attrSet!=null){
				Enumeration en = attrSet.getObjects();
				while(en.hasMoreElements()){
					AttributeTypeAndValue attr = AttributeTypeAndValue.getInstance(en.nextElement());
					if(attr.getType().equals(PKCSObjectIdentifiers.pkcs_9_at_signingTime)){
						// signingTime stays null when the attribute is absent or cannot be parsed.
						// If the attribute appears more than once, the last one wins.
						DERUTCTime utcTime = (DERUTCTime)((ASN1Set)attr.getValue()).getObjectAt(0);
						try {
							signingTime = utcTime.getDate();
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}

		/**
		 * SignerInfo에 포함된 Issuer DirectoryName string 반환
		 * @return
		 */
		public String getIssuer(){
			return ias.getName().toString();
		}

		/**
		 * SignerInfo에 포함된 Serial Number 반환
		 * @return
		 */
		public BigInteger getSerialNumber(){
			return ias.getCertificateSerialNumber().getValue();
		}

		/**
		 * SignerInfo에 포함된 Signing Time 반환
		 * @return
		 */
		public Date getSigningTime(){
			return signingTime;
		}
	}
}
