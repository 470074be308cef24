package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.util.SGLogWriter;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * RSA 코어 모듈 구현
 * (RSA Core Module Implementation)
 */
public abstract class RSACore {

	/**
	 * I2OSP (RSAES-OAEP 자체 Encode 방법 지원)
	 * (I2OSP (RSAES-OAEP proprietary Encode method support)
	 * 
	 * @param x Source BigInteger
	 * @param xLen 결과 바이트열의 길이 (octet)
	 * @return Converted byte array
	 * @throws SGException
	 */
	public byte[] i2osp(BigInteger x, int xLen) throws SGException{
		byte[] arrData = x.toByteArray();
		byte[] result = null;
		
		if(arrData.length > xLen){
			// 앞부분을 잘라내어 xLen 길이로 맞춘다.
			
			// 잘라낸 부분이 0x00인지 판단
			int cutoffLen = arrData.length - xLen;
			for(int i=0; i < cutoffLen; i++){
				if(arrData[i] != 0x00){
					SGLogWriter.error("crypto.E-011", true);
					throw new SGException("crypto.E-011");
				}
			}
			
			// arrData를 xLen에 맞춰 자른다.
			result = new byte[xLen];
			System.arraycopy(arrData, cutoffLen, result, 0, xLen);
			
			return result;
		}else if(arrData.length < xLen){	// xLen보다 짧은 경우 앞에 '0x00'을 채운다.
			result = new byte[xLen];
			System.arraycopy(arrData, 0, result, xLen - arrData.length, arrData.length);
			return result;
		}else{
			return arrData;
		}
	}
	
	/**
	 * MGF1
	 * (Mask generation function 1)
	 * 
	 * @param mgfSeed Mask Generation Function에 사용될 시드
	 * @param maskLen Mask 길이
	 * @param digest 해시 객체
	 * @return Mask Data
	 * 
	 * @throws SGException		해시 또는 I2OSP 연산 중 발생한 예외
	 */
	public byte[] mgf1(byte[] mgfSeed, int maskLen, SGDigest digest) throws SGException{
		// Mask(Byte Array) 길이 구한다. -> ByteBuffer에서 사용
		int hLen = digest.getDigestSize();
		int maskLoopSize = (int) Math.ceil((double)maskLen / (double)hLen);
		
		// 지정한 크기의 Mask Buffer 생성
		ByteBuffer maskBuf = ByteBuffer.allocate(maskLen);
		byte[] maskTemp;
		
		BigInteger loopSize;
		byte[] i2osp;
		
		int loopEndPos = 0;
		for(int i=0; i<maskLoopSize; i++){
			// i2osp(counter, 4)
			loopSize = BigInteger.valueOf(i);
			i2osp = i2osp(loopSize, 4);
			
			// 초기화 및 단방향 해시 처리 시작 (MGF SEED + i2osp(counter,4))
			digest.reset();
			digest.update(mgfSeed, 0, mgfSeed.length);
			digest.update(i2osp, 0, i2osp.length);
			maskTemp = new byte[hLen];
			digest.doFinal(maskTemp, 0);
			
			// 해시 처리 결과를 Mask Buffer에 복사
			loopEndPos += hLen;
			
			// maskLen의 길이값을 벗어나지 않도록 함
			if(maskLen < loopEndPos){
				maskBuf.put(maskTemp, 0, (maskLen - (loopEndPos - hLen)));
			}else{
				maskBuf.put(maskTemp);
			}
		}
		
		// buffer 내용 복사 후 반환
		return maskBuf.array();
	}
	
	/**
	 * OS2IP
	 * (RSAES-OAEP 자체 Decode 방법 지원)
	 * (OS2IP(RSAES-OAEP proprietary Decode method support)
	 * 
	 * @param arrData source byte array
	 * @return Converted BigInteger
	 */
	public BigInteger os2ip(byte[] arrData){
		return new BigInteger(1, arrData);
	}
	
	/**
	 * @param key RSA 개인키 객체 (RSA Private key Object)
	 * @param C Ciphertext BigInteger(message representative)
	 * @return M Plaintext BigInteger (message representative)
	 * @throws SGException (암호화 코어에서 예외를 처리함)
	 */
	public BigInteger rsadp(RSAPrivateKey key, BigInteger C) throws SGException{
		// RSA Private Key Default factor(d, n) 가져옴
		BigInteger n = null;
		BigInteger d = null;
		
		n = key.getModulus();
		d = key.getPrivateExponent();
		
		// RSA Private Key CRT factor (p, q, dP, dQ, qInv) 가져옴
		BigInteger p = null;
		BigInteger q = null;
		BigInteger dP = null;
		BigInteger dQ = null;
		BigInteger qInv = null;
		if(key instanceof RSAPrivateCrtKey){
			RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) key;
			p = crtKey.getPrimeP(); 
			q = crtKey.getPrimeQ();
			dP = crtKey.getPrimeExponentP();
			dQ = crtKey.getPrimeExponentQ();
			qInv = crtKey.getCrtCoefficient();
		}

		BigInteger M = null;
		
		// Erorr Condition 검사(C <= (n-1)) -> C >= 0 검사는 하지 않음
		if(n.compareTo(C) > 0){	// M = C^d mod n
			// compute the message representative m : c^d mod n
			if((p == null)||(q == null)||(dP == null)||(dQ == null)||(qInv == null)){
				M = C.modPow(d, n);
			}else{
				// CRT 인자를 이용하여 계산
			    BigInteger xp = C.modPow(dP, p);
			    BigInteger xq = C.modPow(dQ, q);
			    
			    M = q.multiply(xp.subtract(xq).multiply(qInv).mod(p)).add(xq);
			}
		}else{
			SGLogWriter.error("crypto.E-013", true);
			throw new SGException("crypto.E-013");
		}
		
		return M;
	}
	
	/**
	 * @param key RSA 공개키 객체 (RSA Public key Object)
	 * @param M Plaintext BigInteger(message representative)
	 * @return C Ciphertext BigInteger (ciphertext representative)
	 * @throws SGException (암호화 코어에서 예외를 처리함)
	 */
	public BigInteger rsaep(RSAPublicKey key, BigInteger M) throws SGException{
		// RSA Public Key(n, e) 요소 가져옴
		BigInteger n = key.getModulus();
		BigInteger e = key.getPublicExponent();
		
		BigInteger C = null;
		
		// Error Condition 검사(M <= (n-1)) -> M >= 0 검사는 하지 않음
		if(n.compareTo(M) > 0){	// C = M^e mod n
			// compute the ciphertext representative c : m^e mod n 
			C = M.modPow(e, n);
		}else{
			SGLogWriter.error("crypto.E-012", true);
			throw new SGException("crypto.E-012");
		}
		
		return C;
	}
	
	/**
	 * @param key recipient's RSA private key Object
	 * @param M message representative (an integer between 0 and n-1)
	 * @return S signature representative (an integer between 0 and n-1)
	 * @throws SGException 서명 원시 연산 실패 시
	 */
	public BigInteger rsasp1(RSAPrivateKey key, BigInteger M) throws SGException{
		// s = m^d mod n
		try{
			return rsadp(key, M);
		}catch(SGException ex){
			SGLogWriter.error("crypto.E-014", true);
			throw new SGException("crypto.E-014");
		}
	}
	
	/**
	 * @param key signer's RSA public key Object
	 * @param S signature representative (an integer between 0 and n-1)
	 * @return M message representative (an integer between 0 and n-1)
	 * @throws SGException 검증 원시 연산 실패 시
	 */
	public BigInteger rsavp1(RSAPublicKey key, BigInteger S) throws SGException{
		// m = s^e mod n
		try{
			return rsaep(key, S);
		}catch(SGException ex){
			SGLogWriter.error("crypto.E-015", true);
			throw new SGException("crypto.E-015");
		}
	}
}
