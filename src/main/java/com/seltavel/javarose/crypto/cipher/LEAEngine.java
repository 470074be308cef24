package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;

/** 
* /<b>관리 Class : </b>/ LEA 암호화와 관련된 기능을 제공하는 클래스 
**/	
public class LEAEngine implements BlockCipherEngine
{

	//-------------------------------------------------------------------------
	//		Fields 
	//-------------------------------------------------------------------------
	
	public LEACore		core;	
	
	
	//-------------------------------------------------------------------------
	//		Constructors 
	//-------------------------------------------------------------------------

	public LEAEngine ()
	{
		super();
		this.core = new LEACore();
	}
	
	
	/**
	 * LEA Class 생성자, Key값 지정
	 * @param key 
	 */
	public LEAEngine (byte[] key) throws SGException
	{
		this.core = new LEACore();
		core.init(key);
	}
	

	/**
	 * LEA Encryption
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
	 * LEA decryption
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
		return "LEA";
	}

	/**
	 * 현재 Class의 BlockByte 사이즈 리턴
	 */	
	@Override
	public int getBlockSize() {
		return core.getBlockSize();
	}

	/**
	 * LEA Encryption Init
	 */	
	@Override
	public void init(byte[] key) throws SGException {
		core.init(key);
	}

	/**
	 * LEA 내부 데이터 reset
	 */	
	@Override
	public void reset() {
		core.reset();
	}

}
