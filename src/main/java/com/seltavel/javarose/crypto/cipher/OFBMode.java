package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;
import com.seltavel.javarose.util.SGLogWriter;

public class OFBMode implements BlockCipherMode
{
	
	public BlockCipherEngine 	engine 		= null;
	public int 			  	blockSize 	= 0;
	public int 			  	bitBlockSize = 0;
	public byte[] 			  	iv 	 		= null;
	
	// Constructor
	public OFBMode (BlockCipherEngine engine, int bitBlockSize)
	{
		this.engine 		= engine;
		
		if ((bitBlockSize < 8) || (bitBlockSize > engine.getBlockSize())
				|| ((bitBlockSize % 8) != 0))
		{
			this.bitBlockSize   = engine.getBlockSize() * 8;
		}
		else
		{
			this.bitBlockSize   = bitBlockSize;
		}
		
		this.blockSize		= engine.getBlockSize();
	}
	

	/**
	 * 모드의 세부 정보를 반환한다.
	 * 반환 예 ) "LEA/OFB" , "AES/OFB"
	 * @return		알고리즘/모드 이름
	 */
	public String getAlgorithmName()
	{
		return (engine.getAlgorithmName() + "/OFB");
	}

	
	/**
	 * OFB 모드 암호 Class 사용 전 초기화
	 * @param parameter 	암호 파라메터
	 * @throws SGException
	 */
	public void init (SGModeParameter parameter) throws SGException
	{
		engine.init(parameter.getKey());
		
		if  (parameter.getIv().length != blockSize)
		{
			SGLogWriter.error("crypto.E-231", true);
			throw new SGException("crypto.E-231");			
		}
		
		iv = parameter.getIv();		
	}
	
	
	/**
	 * OFB 모드로 암호화 한다.
	 * @param in 			입력 데이터
	 * @param out			출력 데이터
	 * @return  			출력의 Byte수
	 * @throws SGException	 
	 */
	public int encrypt (byte[] in, byte[] out) throws SGException 
	{		
		return doProcess(in, out);
	}
	
	
	/**
	 * OFB 모드로 복호화 한다.
	 * @param in 			입력 데이터
	 * @param out			출력 데이터
	 * @return  			출력의 Byte수
	 * @throws SGException	 
	 */
	public int decrypt (byte[] in, byte[] out) throws SGException 
	{
		return doProcess(in, out);		
	}
	
	
	/**
	 * 실제 OFB 암복호화 처리를 하는 내부 메소드 
	 * @param in 			입력 데이터
	 * @param out			출력 데이터
	 * @return  			출력의 Byte수
	 * @throws SGException	 
	 */
	private int doProcess(byte[] in, byte[] out) throws SGException 
	{
		if ((in.length <= 0))
		{
			SGLogWriter.error("crypto.E-232", true);
			throw new SGException("crypto.E-232");			
		}
		
		if (in.length != out.length)
		{
			SGLogWriter.error("crypto.E-233", true);
			throw new SGException("crypto.E-233");
		}
		
		int loop  	 = 0;
		int encIndex = 0;
		int index 	 = 0;
		byte[] pTmp	 = (byte[])iv.clone();
		byte[] pOut  = new byte[blockSize];

	
		while (index < in.length)
		{	
			engine.encrypt(pTmp, 0, pOut, 0);
			
			loop = 0;
			
			while (loop < (bitBlockSize/8))
			{
				out[index + loop] = (byte)(in[index + loop] ^ pOut[loop]);
				loop++;
			}
			
			System.arraycopy(pTmp, bitBlockSize/8, pTmp, 0, pTmp.length - (bitBlockSize/8));
			System.arraycopy(pOut, 0, pTmp, pTmp.length - (bitBlockSize/8), (bitBlockSize/8));
			
			encIndex += bitBlockSize/8;
			index += bitBlockSize/8;
		}
		
		return encIndex;
	}
}
