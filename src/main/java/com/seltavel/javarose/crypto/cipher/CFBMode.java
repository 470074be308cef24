/*
 * Runs CFB over a BlockCipherEngine with s-byte segments. A shift register starting at the IV is
 * encrypted, and the first s output bytes are XORed with the data. The register then shifts left
 * by s bytes and takes in the ciphertext. init must key the engine and set the IV first, and each
 * call restarts from the IV.
 */
package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;
import com.seltavel.javarose.util.SGLogWriter;

/** CFB with a feedback of bitBlockSize bits (a whole number of bytes, at most one block). */
public class CFBMode implements BlockCipherMode
{
	public BlockCipherEngine 	engine 		= null;
	public int 			  	blockSize 	= 0;
	public int 			  	bitBlockSize = 0;
	public byte[] 			  	iv 	 		= null;

	public CFBMode (BlockCipherEngine engine, int bitBlockSize)
	{
		this.engine 		= engine;

		// A feedback size under 8 bits, above the block, or not a multiple of 8 falls back to the
		// full block: 12 becomes 128 for a 16-byte block, while 64 gives 8-byte segments.
		if ((bitBlockSize < 8) || (bitBlockSize > engine.getBlockSize() * 8)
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

	public String getAlgorithmName()
	{
		return (engine.getAlgorithmName() + "/CFB");
	}

	public void init (SGModeParameter parameter) throws SGException
	{
		engine.init(parameter.getKey());

		if  (parameter.getIv().length != blockSize)
		{
			SGLogWriter.error("crypto.E-241", true);
			throw new SGException("crypto.E-241");
		}

		iv = parameter.getIv();
	}

	public int encrypt (byte[] in, byte[] out) throws SGException
	{
		return doProcess(in, out, true);
	}

	public int decrypt (byte[] in, byte[] out) throws SGException
	{
		return doProcess(in, out, false);
	}

	private int doProcess(byte[] in, byte[] out, boolean encrypting) throws SGException
	{
		if ((in.length <= 0))
		{
			SGLogWriter.error("crypto.E-242", true);
			throw new SGException("crypto.E-242");
		}

		if (in.length != out.length)
		{
			SGLogWriter.error("crypto.E-243", true);
			throw new SGException("crypto.E-243");
		}

		int s     = bitBlockSize / 8;
		byte[] reg  = (byte[])iv.clone();
		byte[] pOut = new byte[blockSize];

		for (int index = 0; index < in.length; index += s)
		{
			engine.encrypt(reg, 0, pOut, 0);

			// The last segment may be shorter than s, so any positive length works without
			// padding.
			int n = Math.min(s, in.length - index);
			// For s = 1 and a 16-byte block, bytes 1..15 move to 0..14 and index 15 receives the
			// new ciphertext byte.
			System.arraycopy(reg, s, reg, 0, blockSize - s);
			for (int i = 0; i < n; i++)
			{
				out[index + i] = (byte)(in[index + i] ^ pOut[i]);
				// the register takes the cipher text
				reg[blockSize - s + i] = encrypting ? out[index + i] : in[index + i];
			}
		}

		return in.length;
	}
}
