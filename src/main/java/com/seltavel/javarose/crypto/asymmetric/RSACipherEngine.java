package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.CipherParameters;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.SGRSACipherParameter;
import com.seltavel.javarose.util.SGLogWriter;

import java.math.BigInteger;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * RSA 암호 알고리즘 구현
 * (RSA ciphering Algorithm Implementation)
 */
public class RSACipherEngine implements AsymmetricCipherEngine {
	/**
	 * RSA 암호화 모듈
	 * (RSA ciphering Module)
	 */
	public RSACipherCore cipherCore;
	
	/**
	 * 암호화 타입(v1.5, OAEP)
	 * (Ciphering Type(v1.5, OAEP))
	 */
	public int encType;
	
	/**
	 * OAEP용 Param L
	 * (Param L for OAEP)
	 */
	public byte[] label;
	
	/**
	 * OAEP용 해시 인터페이스
	 * (Hash Interface for OAEP)
	 */
	public SGDigest digest;
	
	/**
	 * Default constructor
	 */
	public RSACipherEngine(){
		this.cipherCore = null;
		this.encType = 0;
		this.label = null;
		this.digest = null;
		
		this.cipherCore = new RSACipherCore();
	}
	
	/**
	 * RSAES-OAEP Encryption
	 * 
	 * @param key RSA 공개키 객체 (RSA Public Key Object)
	 * @param plaintext 암호화 대상 평문 바이트열 (Plaintext Byte Array to be Encrypted)
	 * @param label 파라미터 (Param L)
	 * @param digest 해시 객체 (Digest Object)
	 * @return 암호문 바이트열 (Ciphertext Byte Array)
	 * @throws SGException
	 */
	private byte[] encryptRsaesOaep(RSAPublicKey key, byte[] plaintext, byte[] label, SGDigest digest) throws SGException{
		return this.cipherCore.encryptRsaesOaep(key, plaintext, label, digest);
	}
	
	
	/**
	 * RSAES-v1.5 Encryption
	 * 
	 * @param key RSA 공개키 객체 (RSA Public Key Object)
	 * @param plaintext 암호화 대상 평문 바이트열(Plaintext Byte Array to be Encrypted)
	 * @return 암호문 바이트열(Ciphertext Byte Array)
	 * @throws SGException
	 */
	private byte[] encryptRsaesV15(RSAPublicKey key, byte[] plaintext) throws SGException{
		return this.cipherCore.encryptRsaesV15(key, plaintext);
	}
	
	/**
	 * RSAES-OAEP Decryption
	 * 
	 * @param key RSA 개인키 객체 (RSA Private Key Object)
	 * @param ciphertext 복호화 대상 암호문 바이트열 (Chiphertext Byte Array to be Decrypted)
	 * @param label 파라미터 (Param L)
	 * @param digest 해시 객체 (Digest Object)
	 * @return 평문 바이트열 (Plaintext Byte Array)
	 * @throws SGException
	 */
	private byte[] decryptRsaesOaep(RSAPrivateKey key, byte[] ciphertext, byte[] label, SGDigest digest) throws SGException{
		return this.cipherCore.decryptRsaesOaep(key, ciphertext, label, digest);
	}
	
	/**
	 * RSAES-v1.5 Decryption
	 * 
	 * @param key RSA 개인키 객체 (RSA Private Key Object)
	 * @param ciphertext 복호화 대상 암호문 바이트열(Chiphertext Byte Array to be Decrypted)
	 * @return 평문 바이트열 (Plaintext Byte Array)
	 * @throws SGException
	 */
	private byte[] decryptRsaesV15(RSAPrivateKey key, byte[] ciphertext) throws SGException{
		return this.cipherCore.decryptRsaesV15(key, ciphertext);
	}
	
	/**
	 * 전달 받은 암호화 타입에 맞춰 암호화 처리
	 * 
	 * @param encType Cipher Type (2651: RSAES-OAEP / 2652: RSAES-v1.5)
	 * @param key RSA Public Key Object
	 * @param data 평문
	 * @param label OAEP Param L 값
	 * @param digest Digest Instance
	 * @return 암호문
	 * @throws SGException
	 */
	public byte[] encrypt(int encType, RSAPublicKey key, byte[] data, byte[] label, SGDigest digest) throws SGException {
		if(encType == 2651 || encType == 2652){
			// OK
		}else{
			SGLogWriter.error("crypto.E-072", true);
			throw new SGException("crypto.E-072");
		}
		
		if(encType == 2651 && digest == null){
			SGLogWriter.error("crypto.E-073", true);
			throw new SGException("crypto.E-073");
		}
		
		switch(encType){
		case 2651 : // RSAES-OAEP
			return this.encryptRsaesOaep(key, data, label, digest);
		case 2652 : // RSAES-v1.5
			return this.encryptRsaesV15(key, data);
		default :
			return null;
		}
	}
	
	/**
	 * Param L 없이 전달 받은 암호화 타입에 맞춰 암호화 처리
	 * 
	 * @param encType Cipher Type (2651: RSAES-OAEP / 2652: RSAES-v1.5)
	 * @param key RSA Public Key Object
	 * @param data 암호화 대상 데이터
	 * @param digest 해시 처리 객체
	 * @return 암호화 수행 결과
	 * @throws SGException
	 */
	public byte[] encrypt(int encType, RSAPublicKey key, byte[] data, SGDigest digest) throws SGException{
		return this.encrypt(encType, key, data, null, digest);
	}
	
	
	/**
	 * RSAES-v1.5 암호화(param L 및 Digest 처리는 사용하지 않음)
	 * (RSAES-v1.5 Encryption(no param L and no digest processing)
	 */
	public byte[] encrypt(RSAPublicKey key, byte[] data) throws SGException{
		return this.encrypt(2652, key, data, null, null);
	}
	
	
	/**
	 * 전달받은 암호화 타입에 알맞게 복호화 처리 함
	 * 
	 * @param encType Cipher Type (2651: RSAES-OAEP / 2652: RSAES-v1.5)
	 * @param key RSA Private Key Object
	 * @param data 암호문 바이트열
	 * @param label OAEP Param L 값
	 * @param digest Digest Instance
	 * @return 복호화 결과 평문
	 * @throws SGException
	 */
	public byte[] decrypt(int encType, RSAPrivateKey key, byte[] data, byte[] label, SGDigest digest) throws SGException{
		if(encType == 2651 || encType == 2652){
			// OK
		}else{
			SGLogWriter.error("crypto.E-074", true);
			throw new SGException("crypto.E-074");
		}
		
		if(encType == 2651 && digest == null){
			SGLogWriter.error("crypto.E-075", true);
			throw new SGException("crypto.E-075");
		}
		
		switch(encType){
			case 2651 : // RSAES-OAEP
				return this.decryptRsaesOaep(key, data, label, digest);
			case 2652 : // RSAES-v1.5
				return this.decryptRsaesV15(key, data);
			default :
				return null;
		}
	}
	
	/**
	 * Param L 없이 전달받은 암호화 타입에 알맞게 복호화 처리 함
	 * 
	 * @param encType Cipher Type (2651: RSAES-OAEP / 2652: RSAES-v1.5)
	 * @param key RSA Private Key Object
	 * @param ciphertext 복호화 대상 데이터
	 * @param digest 해시 처리 객체
	 * @return 복호화 수행 결과
	 * @throws SGException
	 */
	public byte[] decrypt(int encType, RSAPrivateKey key, byte[] ciphertext, SGDigest digest) throws SGException{
		return this.decrypt(encType, key, ciphertext, null, digest);
	}
	
	
	/**
	 * RSAES-V15 복호화(해시 처리는 수행하지 않고 param L값도 null 함)
	 * (RSAES-V15 Decryption(no process for digest and no param L value)
	 */
	public byte[] decrypt(RSAPrivateKey key, byte[] ciphertext) throws SGException{
		return this.decrypt(2652, key, ciphertext, null, null);
	}

	/**
	 * Cipher 객체 초기화
	 * (Cipher Object initialization)
	 * 
	 * @param params 암호화 타입
	 * @throws SGException
	 */
	@Override
	public void init(CipherParameters params) throws SGException {
		if(!(params instanceof SGRSACipherParameter)){
			SGLogWriter.error("crypto.E-071", true);
			throw new SGException("crypto.E-071");
		}
		
		SGRSACipherParameter cipherParam = (SGRSACipherParameter) params;
		this.encType = cipherParam.getEncType();
		this.label = cipherParam.getLabel();
		this.digest = cipherParam.getDigest();
	}
	
	/**
	 * RSA 알고리즘 문자열을 반환
	 * 
	 * @see com.seltavel.javarose.crypto.asymmetric.AsymmetricCipherEngine#getAlgorithmName()
	 */
	@Override
	public String getAlgorithmName() {
		return "RSA";
	}

	/**
	 * RSA 키 객체를 이용하여 블록 크기를 반환
	 * 
	 * @see com.seltavel.javarose.crypto.asymmetric.AsymmetricCipherEngine#getBlockSize(java.security.Key)
	 */
	@Override
	public int getBlockSize(Key key) {
		BigInteger n;
		if (key instanceof RSAPrivateKey) {
			n = ((RSAPrivateKey) key).getModulus();
		}else if (key instanceof RSAPublicKey) {
			n = ((RSAPublicKey) key).getModulus();
		}else{
			return 0;
		}
		return this.cipherCore.getBlockSize(n);
	}

	/**
	 * RSA 키 객체를 이용하여 최대 Message 길이 반환
	 * (return Max Message Length using RSA Key Object)
	 * 
	 * @see com.seltavel.javarose.crypto.asymmetric.AsymmetricCipherEngine#getMaxMessageLength(java.security.Key)
	 */
	@Override
	public int getMaxMessageLength(Key key) {
		BigInteger n;
		if (key instanceof RSAPrivateKey) {
			n = ((RSAPrivateKey) key).getModulus();
		}else if (key instanceof RSAPublicKey) {
			n = ((RSAPublicKey) key).getModulus();
		}else{
			return 0;
		}
		return this.cipherCore.getMaxMessageLength(n, this.digest);
	}

	/**
	 * RSA Private Key를 이용하여 주어진 ciphertext를 복호화
	 * (Descrypt given ciphertext using RSA Private Key)
	 * 
	 * @see com.seltavel.javarose.crypto.asymmetric.AsymmetricCipherEngine#decrypt(java.security.PrivateKey, byte[])
	 */
	@Override
	public byte[] decrypt(PrivateKey key, byte[] ciphertext) throws SGException {
		return this.decrypt(this.encType, (RSAPrivateKey)key, ciphertext, this.label, this.digest);
	}

	/**
	 * RSA Public Key를 이용하여 주어진 plaintext를 암호화
	 * (Ciphering given plaintext using RSA Public Key)
	 * 
	 * @see com.seltavel.javarose.crypto.asymmetric.AsymmetricCipherEngine#encrypt(java.security.PublicKey, byte[])
	 */
	@Override
	public byte[] encrypt(PublicKey key, byte[] plaintext) throws SGException {
		return this.encrypt(this.encType, (RSAPublicKey)key, plaintext, this.label, this.digest);	
	}
}
