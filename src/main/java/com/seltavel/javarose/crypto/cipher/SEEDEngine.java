package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;

/**
* /<b>관리 Class : </b>/ SEED 암호화와 관련된 기능을 제공하는 클래스 
**/
public class SEEDEngine implements BlockCipherEngine
{
	
	public SEEDCore		core;	
	
	/**
	 * SEED Class 생성자
	 */
	public SEEDEngine ()
	{
		super();
		core = new SEEDCore();
	}
	

	/**
	 * SEED Class 생성자, Key값 지정 및 초기화
	 * @param key 
	 */
	public SEEDEngine (byte[] key) throws SGException
	{
		core = new SEEDCore();
		core.init(key);
	}
	

	/**
	 * SEED Encryption
	 * @param in .
	 * @param inOff .
	 * @param out .
	 * @param outOff .
	 */
	@Override
	public int encrypt(byte[] in, int inOff, byte[] out, int outOff)
			throws SGException {
		return core.encrypt(in, inOff, out, outOff);
	}
	
	
	/**
	 * SEED decryption
	 * @param in .
	 * @param inOff .
	 * @param out .
	 * @param outOff .
	 */
	@Override
	public int decrypt(byte[] in, int inOff, byte[] out, int outOff)
			throws SGException {
		return core.decrypt(in, inOff, out, outOff);
	}

	/**
	 * 현재 Class의 알고리즘 명칭을 리턴
	 */		
	@Override
	public String getAlgorithmName() {
		return "SEED";
	}

	/**
	 * 현재 Class의 BlockByte 사이즈 리턴
	 */	
	@Override
	public int getBlockSize() {
		return core.getBlockSize();
	}

	/**
	 * SEED Encryption Init
	 */	
	@Override
	public void init(byte[] key) throws SGException {
		core.init(key);
	}

	/**
	 * SEED 내부 데이터 reset
	 */	
	@Override
	public void reset() {
		core.reset();
	}

}
