package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.util.SGLogWriter;

/**
* /<b>관리 Class : </b>/
* <p>
* LEA 암호화와 관련된 기능을 제공하는 클래스
*/
public class LEACore implements BlockCipherCore 
{
	//-------------------------------------------------------------------------
	//		Constants 
	//-------------------------------------------------------------------------
	public static final int[] DELTA128 = {-1007687205, 1147300610, 2044886154, 2027892972};
	public static final int[] DELTA192 = {-1007687205, 1147300610, 2044886154, 2027892972, 1902027934, -947529206};
	public static final int[] DELTA256 = {-1007687205, 1147300610, 2044886154, 2027892972, 1902027934, -947529206, -531697110, -440137385};
	
	public final int BLOCK_SIZE        					= 16;	// byte
	public final int NUM_ROUNDS        					= 24;
	public final int BLOCK_BYTE_LENGTH						= 16;
	public final int RNDKEY_WORD_LENGTH					= 6;
	
	//-------------------------------------------------------------------------
	//		Fields 
	//-------------------------------------------------------------------------
	
	public long[][]	mKey = null;
	
	
	//-------------------------------------------------------------------------
	//		Constructors 
	//-------------------------------------------------------------------------

	public LEACore ()
	{
		super();
	}
	
	
// Private Methods ---------------------------------------------------------------
	
	/**
	 * 하위 32비트를 왼쪽으로 원형 이동한다.
	 * 결과는 32비트 int 값을 부호 확장한 long 이다.
	 * @param v		rotation을 위한 데이터.
	 * @param r		rotation할 bit수.
	 */
	private long ROL(long v, int r) { int x = (int) (v & 0xffffffffL); return ((x >>> (32 - r)) & 0xffffffffL) | (x << r); }

	/**
	 * ROL과 반대의 rotation을 수행한다.
	 * @param v		rotation을 위한 데이터.
	 * @param r		rotation할 bit수.
	 */
	private long ROR(long v, int r) { int x = (int) (v & 0xffffffffL); return (x << (32 - r)) | (x >>> r); }

	
	/**
	 * byte배열의 4바이트를 리틀 엔디안으로 읽어 long으로 변환한다.
	 * @param srcBuf	입력 데이터
	 * @param start		시작 오프셋
	 */
	private long bytesToLong(byte[] srcBuf, int start)
	{
		long result = 0;
		
		result |= (long)(srcBuf[start] & 0xFF);
		result |= (long)((srcBuf[start+1] & 0xFF) << 8);
		result |= (long)((srcBuf[start+2] & 0xFF) << 16);
		result |= (long)((srcBuf[start+3] & 0xFF) << 24);
		
		return result;
	}
	
	
	/**
	 * byte배열로 들어오는 암호키를 LEA 내부 연산을 위해 변환
	 * byte[] -> long[][] 로 변환한다 
	 * @param keyBuf 
	 */
	private long[][] createRoundKey(byte[] keyBuf)
	{
		int j=0;
		long[][] rndKey	= new long[NUM_ROUNDS][RNDKEY_WORD_LENGTH];
		long[] temp = new long[BLOCK_BYTE_LENGTH/4];
		
		// 돌리기 전에 temp 배열 세팅
		for ( j = 0; j < BLOCK_BYTE_LENGTH/4; j++ )
		{
			temp[j]   = bytesToLong(keyBuf, j*4);
		}
				
		for( int cnt = 0; cnt < NUM_ROUNDS; cnt++ ) 
		{	
			temp[0] = ROL( ( temp[0] + ROL( DELTA128[cnt%4], cnt ) ), 1 );
			temp[1] = ROL( ( temp[1] + ROL( DELTA128[cnt%4], cnt+1) ), 3 );
			temp[2] = ROL( ( temp[2] + ROL( DELTA128[cnt%4], cnt+2) ), 6 );
			temp[3] = ROL( ( temp[3] + ROL( DELTA128[cnt%4], cnt+3) ), 11 );
	
			/* Generate Round Key */
			rndKey[cnt][0] = (long)temp[0];
			rndKey[cnt][1] = (long)temp[1];
			rndKey[cnt][2] = (long)temp[2];
			rndKey[cnt][3] = (long)temp[1];
			rndKey[cnt][4] = (long)temp[3];
			rndKey[cnt][5] = (long)temp[1];
		}

		return rndKey;
	}
	

	/**
	 * LEA 암, 복호화 하는 Method
	 * @param inByteBuf 		입력 데이터
	 * @param inByteOffset 		입력 오프셋
	 * @param outByteBuf 		출력 데이터
	 * @param outByteOffset 	출력 오프셋
	 * @param bEncrypt 			true면 암호화, false면 복호화
	 */	
	private void doCrypto(byte[] inByteBuf, int inByteOffset, byte[] outByteBuf, int outByteOffset, boolean bEncrypt)
	{
		int round;
		long X0, X1, X2, X3;
		long TEMP0, TEMP1;
		
		X0	= bytesToLong(inByteBuf, inByteOffset);
		X1	= bytesToLong(inByteBuf, inByteOffset+4);
		X2	= bytesToLong(inByteBuf, inByteOffset+8);
		X3	= bytesToLong(inByteBuf, inByteOffset+12);
		
		if ( bEncrypt )
		{  
			/* Encryption */
			for( round=0; round < NUM_ROUNDS; round++ ) {
				TEMP0 = ROR( ( X2 ^ mKey[round][4] ) + ( X3 ^ mKey[round][5] ), 3 ); 
				TEMP1 = ROR( ( X1 ^ mKey[round][2] ) + ( X2 ^ mKey[round][3] ), 5 ); 
				X3    = X0;
				X0    = ROL( ( X0 ^ mKey[round][0] ) + ( X1 ^ mKey[round][1] ), 9 ); 
				X1    = TEMP1;
				X2    = TEMP0;
			}
		}
		else
		{	/* Decryption */
			for( round=0; round < NUM_ROUNDS; round++ ) {
				TEMP0 = X1;
				TEMP1 = X2;
				X1    = ROR( X0, 9 ) - ( X3 ^ mKey[23-round][0] ) ^ mKey[23-round][1];
				X0    = X3;
				X2    = ROL( TEMP0, 5 ) - ( X1 ^ mKey[23-round][2] ) ^ mKey[23-round][3];
				X3    = ROL( TEMP1, 3 ) - ( X2 ^ mKey[23-round][4] ) ^ mKey[23-round][5];
			}
		}

		longToBytes(outByteBuf, outByteOffset, X0);
		longToBytes(outByteBuf, outByteOffset+4, X1);
		longToBytes(outByteBuf, outByteOffset+8, X2);
		longToBytes(outByteBuf, outByteOffset+12, X3);
		
		return;
	}


	private void longToBytes(byte[] destBuf, int offset, long srcVal)
	{
		destBuf[offset] 	= (byte) (srcVal & 0xFF);
		destBuf[offset+1] 	= (byte) ((srcVal >> 8) & 0xFF);
		destBuf[offset+2] 	= (byte) ((srcVal >> 16) & 0xFF);
		destBuf[offset+3] 	= (byte) ((srcVal >> 24) & 0xFF);
	}
	
	
	/**
	 * JAVA VM에서 하위 클래스 Test를 위한 Main 함수
	 * 
	 **/
	public static void main(String[] args)
	{
		byte[] key 				=  new byte[32];
		long[][] rndKey			= new long[24][6];
		byte[] 	plain_in 		= "Hello World".getBytes();
		byte[] 	cipher	 		= new byte[16];
		byte[] 	plain_out		= new byte[16];
		
		
		LEACore leacore = new LEACore();
		rndKey = leacore.createRoundKey(key);
		
		try {
			leacore.init(key);
			leacore.encrypt(plain_in, 0, cipher, 0);
			leacore.decrypt(cipher, 0, plain_out, 0);

			printHex("K", key);
			printRndKeys("RndKeys", rndKey);
			printHex("P", plain_in);
			printHex("E(K,P)", cipher);
			printHex("D(E(K,P))", plain_out);
			
		} catch (SGException e1) {
			e1.printStackTrace();
		}
		
	}

	/**
	 * JAVA VM에서 하위 클래스 Test를 위한 출력
	 *  
	 **/	
	public static void printHex(String title, byte[] buf)
	{
		System.out.println(" [ " + title + " ] ");
		for(int i=0; i<buf.length; i++)
		{
			System.out.printf("%02x ", buf[i]);
		}
		System.out.println();	
	}
	
	
	/**
	 * JAVA VM에서 하위 클래스 Test를 위한 출력
	 *  
	 **/	
	public static void printLong(String title, long[] buf)
	{
		if(title != null)
		{System.out.println(" [ " + title + " ] ");}
		for(int i=0; i<buf.length; i++)
		{
			System.out.printf("%08x ", buf[i]);
		}
		System.out.println();	
	}
	
	public static void printRndKeys(String title, long[][] buf)
	{
		for(int i=0; i< 24; i++)
		{
			System.out.printf("RndKey[%2d] : ", i);
			printLong(null, buf[i]);
		}
	}

//---------------------------------------------------------------------
// 외부 운영에 의한 API들
//---------------------------------------------------------------------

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
		return BLOCK_SIZE;
	}


	/**
	 * LEA Encryption Init
	 * @param key		input key
	 */
	@Override
	public void init(byte[] key) throws SGException {
		mKey 	= createRoundKey(key);
	}


	/**
	 * LEA 내부 데이터 reset
	 */
	@Override
	public void reset() {
		mKey = null;
	}
	
	/**
	 * LEA 복호화 API
	 * @param in .
	 * @param inOff .
	 * @param out .
	 * @param outOff .
	 */
	@Override
	public int decrypt(byte[] in, int inOff, byte[] out, int outOff)
			throws SGException {
		
		if( mKey == null )
		{
			SGLogWriter.error("crypto.E-122", true);
			throw new SGException( "crypto.E-122" );
		}
		
		//	check length & available buffer and throw Exception 
		if (inOff + BLOCK_BYTE_LENGTH > in.length)
		{
			SGLogWriter.error("crypto.E-123", true);
			throw new SGException( "crypto.E-123" );
		}

		if (outOff + BLOCK_BYTE_LENGTH > out.length)
		{
			SGLogWriter.error("crypto.E-124", true);
			throw new SGException( "crypto.E-124" );
		}
		
		doCrypto(in, inOff, out, outOff, false);
		return 0;
	}

	
	/**
	 * LEA 암호화 API
	 * @param in .
	 * @param inOff .
	 * @param out .
	 * @param outOff .
	 */	
	@Override
	public int encrypt(byte[] in, int inOff, byte[] out, int outOff)
			throws SGException {

		if( mKey == null )
		{
			SGLogWriter.error("crypto.E-122", true);
			throw new SGException( "crypto.E-122" );
		}
		
		//	check length & available buffer and throw Exception 
		if (inOff + BLOCK_BYTE_LENGTH > in.length)
		{
			SGLogWriter.error("crypto.E-123", true);
			throw new SGException( "crypto.E-123" );
		}

		if (outOff + BLOCK_BYTE_LENGTH > out.length)
		{
			SGLogWriter.error("crypto.E-124", true);
			throw new SGException( "crypto.E-124" );
		}

		doCrypto(in, inOff, out, outOff, true);
		return 0;
	}



}
