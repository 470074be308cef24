package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.util.SGLogWriter;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Random;

/**
 * RSA 암호 알고리즘 모듈 구현 (RSAES-OAEP, RSAES-v1.5)
 * (RSAES-OAEP, RSAES-v1.5 based RSA ciphering Module)
 */
public class RSACipherCore extends RSACore{

	/**
	 * 빈 Param L 의 SHA-1 해시값
	 * (SHA-1 hash value of an empty label)
	 */
	public final byte[] LHASH_SHA1 = {(byte)0xda, 0x39, (byte)0xa3, (byte)0xee, 0x5e, 0x6b, 0x4b, 0x0d, 0x32, 0x55, (byte)0xbf, (byte)0xef, (byte)0x95, 0x60, 0x18, (byte)0x90, (byte)0xaf, (byte)0xd8, 0x07, 0x09};
	
	/**
	 * 빈 Param L 의 SHA-224 해시값
	 * (SHA-224 hash value of an empty label)
	 */
	public final byte[] LHASH_SHA224 = {(byte)0xd1, 0x4a, 0x02, (byte)0x8c, 0x2a, 0x3a, 0x2b, (byte)0xc9, 0x47, 0x61, 0x02, (byte)0xbb, 0x28, (byte)0x82, 0x34, (byte)0xc4, 0x15, (byte)0xa2, (byte)0xb0, 0x1f, (byte)0x82, (byte)0x8e, (byte)0xa6, 0x2a, (byte)0xc5, (byte)0xb3, (byte)0xe4, 0x2f};
	
	/**
	 * 빈 Param L 의 SHA-256 해시값
	 * (SHA-256 hash value of an empty label)
	 */
	public final byte[] LHASH_SHA256 = {(byte)0xe3, (byte)0xb0, (byte)0xc4, 0x42, (byte)0x98, (byte)0xfc, 0x1c, 0x14, (byte)0x9a, (byte)0xfb, (byte)0xf4, (byte)0xc8, (byte)0x99, 0x6f, (byte)0xb9, 0x24, 0x27, (byte)0xae, 0x41, (byte)0xe4, 0x64, (byte)0x9b, (byte)0x93, 0x4c, (byte)0xa4, (byte)0x95, (byte)0x99, 0x1b, 0x78, 0x52, (byte)0xb8, 0x55};
	
	/**
	 * 빈 Param L 의 SHA-384 해시값
	 * (SHA-384 hash value of an empty label)
	 */
	public final byte[] LHASH_SHA384 = { 0x38, (byte)0xb0, 0x60, (byte)0xa7,  0x51, (byte)0xac, (byte)0x96, 0x38,  0x4c, (byte)0xd9, 0x32, 0x7e,  (byte)0xb1, (byte)0xb1, (byte)0xe3, 0x6a,
										  0x21, (byte)0xfd, (byte)0xb7, 0x11,  0x14, (byte)0xbe, 0x07, 0x43,  0x4c, 0x0c, (byte)0xc7, (byte)0xbf,
										  0x63, (byte)0xf6, (byte)0xe1, (byte)0xda, 0x27, 0x4e, (byte)0xde, (byte)0xbf,  (byte)0xe7, 0x6f, 0x65, (byte)0xfb,  (byte)0xd5, (byte)0x1a, (byte)0xd2, (byte)0xf1,
										  0x48, (byte)0x98, (byte)0xb9, 0x5b };
	
	/**
	 * 빈 Param L 의 SHA-512 해시값
	 * (SHA-512 hash value of an empty label)
	 */
	public final byte[] LHASH_SHA512 = {(byte)0xcf, (byte)0x83, (byte)0xe1, 0x35, 0x7e, (byte)0xef, (byte)0xb8, (byte)0xbd, (byte)0xf1, 0x54, 0x28, 0x50, (byte)0xd6, 0x6d, (byte)0x80, 0x07, (byte)0xd6, 0x20, (byte)0xe4, 0x05, 0x0b, 0x57, 0x15, (byte)0xdc, (byte)0x83, (byte)0xf4, (byte)0xa9, 0x21, (byte)0xd3, 0x6c, (byte)0xe9, (byte)0xce,
										 0x47, (byte)0xd0, (byte)0xd1, 0x3c, 0x5d, (byte)0x85, (byte)0xf2, (byte)0xb0, (byte)0xff, (byte)0x83, 0x18, (byte)0xd2, (byte)0x87, 0x7e, (byte)0xec, 0x2f, 0x63, (byte)0xb9, 0x31, (byte)0xbd, 0x47, 0x41, 0x7a, (byte)0x81, (byte)0xa5, 0x38, 0x32, 0x7a, (byte)0xf9, 0x27, (byte)0xda, 0x3e};
	
	
	/**
	 * RSA 복호화 원시 연산 (RSADP 후 I2OSP)
	 * (raw RSA decryption primitive)
	 * 
	 * @param key RSA 개인키 객체 (RSA Private Key Object)
	 * @param ciphertext 복호화 대상 암호문 바이트열 (Chiphertext Byte Array to be Decrypted)
	 * @return 복호화된 k 바이트 인코딩 메시지 (Decrypted encoded message of k octets)
	 * @throws SGException
	 */
	private byte[] rsaDecryption(RSAPrivateKey key, byte[] ciphertext) throws SGException {
		// k = ceillen(n/8)
		BigInteger n = key.getModulus();
		int k = (n.bitLength() + 7) / 8;
        
		BigInteger c = os2ip(ciphertext);
		
		if(c.compareTo(n) >= 0){ // if C >= n
			SGLogWriter.error("crypto.E-029", true);
			throw new SGException("crypto.E-029");
		}else{ // M = RSADP(K, C)
			BigInteger m = rsadp(key, c);
			return i2osp(m, k);
		}
	}
	
	/**
	 * RSA 암호화 원시 연산 (OS2IP 후 RSAEP, I2OSP)
	 * (raw RSA encryption primitive)
	 *
	 * @param key RSA 공개키 객체 (RSA Public Key Object)
	 * @param M 인코딩된 메시지 바이트열 (encoded message byte array)
	 * @return 암호문 바이트열(ciphertext byte array)
	 * @throws SGException
	 */
	private byte[] rsaEncryption(RSAPublicKey key, byte[] M) throws SGException {
		// k = ceillen(n/8)
		BigInteger n = key.getModulus();
		int k = (n.bitLength() + 7) / 8;
		
		BigInteger m = os2ip(M);
		
		// c = RSAEP(K, os2ip(EM))
		BigInteger c = rsaep(key, m);
		byte[] C = i2osp(c, k);
		
		return C;
	}
	
	
	/****************************************************************************************/
	/* RSAES-OAEP Decryption */
	/****************************************************************************************/
	
	/**
	 * RSAES-OAEP Decryption
	 * 
	 * @param key RSA 개인키 객체 (RSA Private Key Object)
	 * @param ciphertext 복호화 대상 암호문 바이트열 (Chiphertext Byte Array to be Decrypted)
	 * @param L 파라미터 (Param L)
	 * @param digest 해시 객체 (Digest Object)
	 * @return 평문 바이트열 (Plaintext Byte Array)
	 * @throws SGException
	 */
	public byte[] decryptRsaesOaep(RSAPrivateKey key, byte[] ciphertext, byte[] L, SGDigest digest) throws SGException {
		// k = ceillen(n/8)
		BigInteger n = key.getModulus();
		int k = (n.bitLength() + 7) / 8;
		
		// hLen = Digest 크기
		int hLen = digest.getDigestSize();
		
		// 암호문(C)의 octet 길이가 k가 아니면 'decryption error'
		if(ciphertext.length != k){
			throw new SGException("crypto.E-023");
		}
		
		// k < 2hLen + 2 이면 'decryption error'
		if(k < 2*hLen + 2){
			SGLogWriter.error("crypto.E-024", true);
			throw new SGException("crypto.E-024");
		}
		
		// EM = RSADP(K, C)
		byte[] EM = rsaDecryption(key, ciphertext);
		
		// Param L 값을 입력받지 않았다면 미리 정의된 값을 사용한다.
		byte[] lHash = null;
		if(L == null || L.length == 0){
			String digestAlgorithmName = digest.getAlgorithmName();
			
			if(digestAlgorithmName.equals("SHA-1")){
				lHash = LHASH_SHA1;
			}else if(digestAlgorithmName.equals("SHA-224")){
				lHash = LHASH_SHA224;
			}else if(digestAlgorithmName.equals("SHA-256")){
				lHash = LHASH_SHA256;
			}else if(digestAlgorithmName.equals("SHA-384")){
				lHash = LHASH_SHA384;
			}else if(digestAlgorithmName.equals("SHA-512")){
				lHash = LHASH_SHA512;
			}else{
				SGLogWriter.error("crypto.E-025", true);
				throw new SGException("crypto.E-025");
			}
		}else{
			lHash = digest.hash(L);
		}
		
		// 패딩 문자열(PS)의 길이는 k - len(M)- 2hLen - 2octet
		// DB의 길이는 k - hLen - 1octet
		int dbLen = k - hLen - 1;
		
		// Y[1] | maskedSeed | maskedDB = EM
		ByteBuffer emBuffer = ByteBuffer.wrap(EM);
		byte Y1 = emBuffer.get();
		byte[] maskedSeed = new byte[hLen];
		emBuffer.get(maskedSeed);
		byte[] maskedDB = new byte[dbLen];
		emBuffer.get(maskedDB);
		
		// seedMask = MGF(maskedDB, hLen)
		byte[] seedMask = mgf1(maskedDB, hLen, digest);
		
		// seed = maskedSeed (Exclusive-OR) seedMask
		byte[] seed = new byte[hLen];
		for(int i=0; i<hLen; i++){
			seed[i] = (byte) (maskedSeed[i] ^ seedMask[i]);
		}
		
		// dbMask = MGF(seed, k - hLen - 1)
		byte[] dbMask = mgf1(seed, dbLen, digest);
		
		// maskedDB (Exclusive-OR) dbMask
		byte[] DB = new byte[dbLen];
		for(int i=0; i<dbLen; i++){
			DB[i] = (byte) (maskedDB[i] ^ dbMask[i]);
		}
		
		// DB ::= lHash' | PS | 01 | M
		// PS 다음의 첫 번째 0이 아닌 octet 위치 파악
		int sepIndex = -1;
		for(int i=hLen; i<dbLen; i++){
			boolean first = (sepIndex < 0) & (DB[i] != 0x00);
			if(first){
				sepIndex = i;
			}
		}

		// DB 분리
		byte[] lHash_ = Arrays.copyOf(DB, hLen);
		
		// Leading 1octet이 '0x00'이 아니거나, lHash' 가 lHash와 같지 않거나,
		// PS 다음의 구분 octet이 '0x01'이 아닌 경우에 'decryption error'
		boolean invalid = (Y1 != 0x00);
		invalid |= !MessageDigest.isEqual(lHash_, lHash);
		invalid |= (sepIndex < 0);
		invalid |= (sepIndex >= 0) && (DB[sepIndex] != 0x01);
		if(invalid){
			SGLogWriter.error("crypto.E-026", true);
			throw new SGException("crypto.E-026");
		}
		
		byte[] M = Arrays.copyOfRange(DB, sepIndex + 1, dbLen);
		
		return M;
	}
	
	
	/****************************************************************************************/
	/* RSAES-v1.5 Decryption */
	/****************************************************************************************/
	
	/**
	 * RSAES-v1.5 Decryption
	 * 
	 * @param key RSA 개인키 객체 (RSA Private Key Object)
	 * @param ciphertext 복호화 대상 암호문 바이트열(Chiphertext Byte Array to be Decrypted)
	 * @return 평문 바이트열 (Plaintext Byte Array)
	 * @throws SGException
	 */
	public byte[] decryptRsaesV15(RSAPrivateKey key, byte[] ciphertext) throws SGException {
		//RSAES-v1.5 Decryption
		//
		//Input:
		// K				recipient's RSA private key (k denotes the length in octets of the RSA modulus n)
		// C				ciphertext to be decrypted, an octet string of length k, where k >= 11
		//
		//Output:
		// M				message, an octet string of length k or fewer
		//
		//Error: 'decryption error'
		//
		//Assumption: RSA private key (n,d)
		
		// k = ceillen(n/8)
		BigInteger n = key.getModulus();
		int k = (n.bitLength() + 7) / 8;
		
		// (k < 11) 또는 (len(C) != k) 이면 에러
		if((ciphertext.length != k) || (k < 11)){
			SGLogWriter.error("crypto.E-032", true);
			throw new SGException("crypto.E-032");
		}
		
		// EM = RSADP(K, C)
		byte[] EM = rsaDecryption(key, ciphertext);
		
		// 패딩 용 난수(PS) 다음의 구분자 0x00 위치 파악
		int sepIndex = -1;
		for(int i=2; i<EM.length; i++){
			boolean first = (sepIndex < 0) & (EM[i] == 0x00);
			if(first){
				sepIndex = i;
			}
		}
		int PS_len = sepIndex - 2;
		
		// EM의 첫번째 byte가 0x00이 아니거나, 두번째 byte가 0x02가 아니거나,
		// 구분자 0x00이 없거나, PS(패딩 용 난수)의 길이가 8 byte 보다 작은 경우 오류
		boolean invalid = (EM[0] != 0x00);
		invalid |= (EM[1] != 0x02);
		invalid |= (sepIndex < 0);
		invalid |= (PS_len < 8);
		if(invalid){
			SGLogWriter.error("crypto.E-035", true);
			throw new SGException("crypto.E-035");
		}

		// EM 분리
		byte[] M = Arrays.copyOfRange(EM, sepIndex + 1, EM.length);
		
		return M;
	}


	/*******************************************************************************************/
	/****             RSAES-OAEP Encryption                                                 ****/
	/*******************************************************************************************/
	/**
	 * RSAES-OAEP Encryption
	 * 
	 * @param key RSA 공개키 객체 (RSA Public Key Object)
	 * @param M 평문(byte array)
	 * @param L param L
	 * @param digest Digest 객체
	 * @return 암호문 바이트열(ciphertext byte array)
	 * @throws SGException
	 */
	public byte[] encryptRsaesOaep(RSAPublicKey key, byte[] M, byte[] L, SGDigest digest) throws SGException {
		
		// 공개키에서 modulus(n)를 얻은 후 k = ceillen(n/8)
		BigInteger n = key.getModulus();
		int k = (n.bitLength() + 7) / 8;
		
		// mLen -> M(plaintext)
		int mLen = M.length;
		
		// hLen -> Digest 처리된 메시지의 길이
		int hLen = digest.getDigestSize();
		
		// 에러 condition 1{'message too long'}
		// if (mLen > (k-2hLen-2) then error
		if(mLen > (k-2*hLen-2)){
			SGLogWriter.error("crypto.E-021", true);
			throw new SGException("crypto.E-021");
		}
		
		// L이 null이거나 없는 경우는 미리 정의된 빈 L의 해시값을 사용
		byte[] l = null;
		if(L == null || L.length == 0){
			String digestAlgorithmName = digest.getAlgorithmName();
			
			if(digestAlgorithmName.equals("SHA-1")){
				l = LHASH_SHA1;
			}else if(digestAlgorithmName.equals("SHA-224")){
				l = LHASH_SHA224;
			}else if(digestAlgorithmName.equals("SHA-256")){
				l = LHASH_SHA256;
			}else if(digestAlgorithmName.equals("SHA-384")){
				l = LHASH_SHA384;
			}else if(digestAlgorithmName.equals("SHA-512")){
				l = LHASH_SHA512;
			}else{
				SGLogWriter.error("crypto.E-022", digestAlgorithmName);
				throw new SGException("crypto.E-022", digestAlgorithmName);
			}
		}else{
			l = digest.hash(L);
		}
		
		// 인코딩과정(EME-OAEP) 패딩처리(PS:zero octets)
		// PS길이는 k-mLen-2hLen-2(octet) 따라서 (arrays의 0 Initire)
		byte[] PS = new byte[k-mLen-2*hLen-2];
		
		// DB(Data Block) ::= lHash | PS | 0x01 | M
		int dbLen = k - hLen - 1;
		ByteBuffer dbBuffer = ByteBuffer.allocate(dbLen);
		dbBuffer.put(l).put(PS).put((byte)0x01).put(M);
		byte[] DB = dbBuffer.array();
		
		// seed(hLen 길이의 난수 생성)
		Random random = new SecureRandom();
		byte[] seed = new byte[hLen];
		random.nextBytes(seed);
		
		// dbMask = MGF(seed, dbLen)
		byte[] dbMask = mgf1(seed, dbLen, digest);
		
		// maskedDB = DB(Exclusive-OR) dbMask
		byte[] maskedDB = new byte[dbLen];
		
		for(int i=0; i<dbLen; i++){
			maskedDB[i] = (byte) (DB[i] ^ dbMask[i]);
		}
		
		// seedMask = MGF(maskedDB, hLen)
		byte[] seedMask = mgf1(maskedDB, hLen, digest);
		
		// maskedSeed = seed(Exclusive-OR) seedMask
		byte[] maskedSeed = new byte[hLen];
		
		for(int i=0; i<hLen; i++){
			maskedSeed[i] = (byte) (seed[i] ^ seedMask[i]);
		}
		
		// EM(encoded Message) ::= 0x00 | maskedSeed | maskedDB
		int emLen = hLen + 1 + dbLen;
		ByteBuffer emBuffer = ByteBuffer.allocate(emLen);
		emBuffer.put((byte)0x00).put(maskedSeed).put(maskedDB);
		byte[] EM = emBuffer.array();
		
		// C = RSAEP(K, os2ip(EM))
		return rsaEncryption(key, EM);
	}
	
	
	
	/**
	 * RSAES-v1.5 Encryption
	 * 
	 * @param key RSA 공개키 객체 (RSA Public Key Object)
	 * @param M 평문(byte array)
	 * @return 암호문 바이트열(ciphertext byte array)
	 * @throws SGException
	 */
	public byte[] encryptRsaesV15(RSAPublicKey key, byte[] M) throws SGException {
		/** RSAES-v1.5 Encryption
		 * 
		 * Input:
		 * K                recipient's RSA public key (k denotes the length in octets of the RSA modulus n) (RSA Public Key Object)
		 * M                message to be encrypted, an octet string of length mLen, where mLen <= k - 11 (byte array)
		 * 
		 * Output:
		 * C                ciphertext, an octet string of length k (byte array)
		 * 
		 * Error: 'message too long'
		 * 
		 * Assumption: RSA public key K 의 (n, e) 존재.
		 */
		
		// 공개키에서 modulus(n)를 얻은 후 k = ceillen(n/8)
		BigInteger n = key.getModulus();
		int k = (n.bitLength() + 7) / 8;
		
		// mLen -> M(plaintext)
		int mLen = M.length;
		
		// 에러 condition 1 (message too long) 체크
		if(mLen > (k-11)){
			SGLogWriter.error("crypto.E-030", true);
			throw new SGException("crypto.E-030");
		}
		
		// 난수를 만들어서 인코딩과정(EME) 패딩처리(PS) 만들기
		// PS길이는 k-mLen-3(octet)
		int PS_len = k - mLen - 3;
		
		// 에러 condition 2 (|PS| < 8) 체크
		if(PS_len < 8){
			SGLogWriter.error("crypto.E-031", true);
			throw new SGException("crypto.E-031");
		}
		
		// PS 값 생성(0x00이 나오는 경우 다시 난수 추출)
		Random random = new SecureRandom();
		byte[] PS = new byte[PS_len];
		for(int i=0; i<PS_len; i++){
			PS[i] = (byte) (random.nextInt(0xff) + 1);
			
			// 0x00이 나오는 경우 한번 더 해준다.
			if(PS[i] == 0x00){
				i--;
			}
		}
		
		// EM ::= 0x00 | 0x02 | PS | 0x00 | M 생성하기  
		int emLen = PS_len + 3;
		ByteBuffer emBuffer = ByteBuffer.allocate(emLen + mLen);
		emBuffer.put((byte)0x00).put((byte)0x02).put(PS).put((byte)0x00).put(M);
		byte[] EM = emBuffer.array();
		
		// C = RSAEP(K, os2ip(EM));
		return rsaEncryption(key, EM);
	}
	
	/**
	 * 평문 바이트열(byte array)을 암호화하기 위한 블록의 크기
	 *
	 * @param n modulus
	 * @return 블록 크기(octet)
	 */
	public int getBlockSize(BigInteger n){
		return (n.bitLength() + 7) / 8;
	}
	
	/**
	 * 평문 바이트열(byte array)을 암호화 하기 위한 최대 메시지 길이
	 * 
	 * @param n modulus
	 * @param digest 해시 객체
	 * @return 최대 메시지 길이(octet)
	 */
	public int getMaxMessageLength(BigInteger n, SGDigest digest){
		return (n.bitLength() + 7) / 8 - (digest.getDigestSize()*2) - 2;
	}
}
