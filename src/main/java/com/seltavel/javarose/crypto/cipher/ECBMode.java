package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;
import com.seltavel.javarose.util.SGLogWriter;

public class ECBMode implements BlockCipherMode
{
	public BlockCipherEngine engine 	= null;
	public int 			  blockSize = 0;
	
	
	// Constructor
	public ECBMode (BlockCipherEngine engine)
	{
		this.engine = engine;
		blockSize	= engine.getBlockSize();
	}
	
	
	/**
	 * 모드의 세부 정보를 반환한다.
	 * 반환 예 ) "LEA/ECB" , "AES/CBC"
	 * @return		알고리즘/모드 이름
	 */
	public String getAlgorithmName()
	{
		return (engine.getAlgorithmName() + "/ECB");
	}

	
	/**
	 * ECB 모드 암호 Class 사용 전 초기화
	 * ECB 모드는 IV가 필요없기 때문에 Key만 전달한다.
	 * SGModeParameter 사용
	 * @param parameter 	암호 파라메터
	 * @throws SGException
	 */
	public void init (SGModeParameter parameter) throws SGException
	{
		engine.init(parameter.getKey());
	}
	
	
	/**
	 * ECB 모드로 암호화 한다.
	 * @param in 			입력 데이터
	 * @param out			출력 데이터
	 * @return  			출력의 Byte수
	 * @throws SGException	 
	 */
	public int encrypt (byte[] in, byte[] out) throws SGException 
	{
		if ((in.length <= 0) || ((in.length % blockSize) != 0))
		{
			SGLogWriter.error("crypto.E-211", true);
			throw new SGException("crypto.E-211");			
		}
		
		if (in.length != out.length)
		{
			SGLogWriter.error("crypto.E-212", true);
			throw new SGException("crypto.E-212");
		}
		
		int loop  = in.length / blockSize;
		int index = 0;
		
		for (int i = 0; i < loop; i++)
		{
			index += engine.encrypt(in, i * blockSize, out, i * blockSize);
		}
		
		return index;
	}
	
	
	/**
	 * ECB 모드로 복호화 한다.
	 * @param in 			입력 데이터
	 * @param out			출력 데이터
	 * @return  			출력의 Byte수
	 * @throws SGException	 
	 */
	public int decrypt (byte[] in, byte[] out) throws SGException 
	{
		if ((in.length <= 0) || ((in.length % blockSize) != 0))
		{
			SGLogWriter.error("crypto.E-213", true);
			throw new SGException("crypto.E-213");			
		}
		
		if (in.length != out.length)
		{
			SGLogWriter.error("crypto.E-214", true);
			throw new SGException("crypto.E-214");
		}
		
		int loop  = in.length / blockSize;
		int index = 0;
		
		for (int i = 0; i < loop; i++)
		{
			index += engine.decrypt(in, i * blockSize, out, i * blockSize);
		}
		
		return index;		
	}
}
