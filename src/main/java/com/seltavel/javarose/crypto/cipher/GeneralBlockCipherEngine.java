package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;

/**
 * 블록 암호 외부 라이브러리 지원을 위해 인터페이스 규격에 의해 정의 되는 Class
 * 싱글스레드에서만 사용 가능하며 멀티 스레드로 사용시
 * 별도의 동기화 작업을 해야한다.
 *
 */
public final class GeneralBlockCipherEngine implements BlockCipherEngine
{
	public BlockCipherCore cipher;
	
	public GeneralBlockCipherEngine (BlockCipherCore cipher)
	{
		this.cipher = cipher;
	}

	/**
	 * 블록 암호를 복호화하는 메소드
	 * @param in			입력 데이터
	 * @param inOff			입력 오프셋
	 * @param out			출력 데이터
	 * @param outOff		출력 오프셋
	 * @return				출력 데이터 크기
	 */
	public int decrypt(byte[] in, int inOff, byte[] out,
			int outOff) throws SGException
	{
		return cipher.decrypt(in, inOff, out, outOff);
	}

	/**
	 * 블록 암호를 암호화하는 메소드
	 * @param in			입력 데이터
	 * @param inOff			입력 오프셋
	 * @param out			출력 데이터
	 * @param outOff		출력 오프셋
	 * @return				출력 데이터 크기
	 */
	public int encrypt(byte[] in, int inOff, byte[] out,
			int outOff) throws SGException
	{
		return cipher.encrypt(in, inOff, out, outOff);
	}

	/**
	 * 현재 인스턴스의 알고리즘 명을 리턴
	 * @return				알고리즘명
	 */
	public String getAlgorithmName()
	{
		return cipher.getAlgorithmName();
	}

	/**
	 * 현재 인스턴스의 블록 사이즈를 리턴
	 * @return				블록 길이
	 */
	public int getBlockSize()
	{
		return cipher.getBlockSize();
	}

	/**
	 * 외부 라이브러리용 암호 엔진을 초기화 한다.
	 * @param key 			암호화 키
	 */
	public void init(byte[] key) throws SGException
	{
		cipher.init(key);
	}

	/**
	 * 암호 엔진 초기화에 사용되는 내부 변수를 초기화한다.
	 */
	public void reset()
	{
		cipher.reset();
	}

}
