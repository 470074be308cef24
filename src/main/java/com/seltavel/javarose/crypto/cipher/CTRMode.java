/*
 * Makes a keystream by encrypting a counter block that starts at the IV and XORs it with the data.
 * Since XOR undoes itself, encrypt and decrypt share doProcess. init must key the engine and set
 * the IV first, and each call restarts the counter from the IV.
 */
package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;
import com.seltavel.javarose.util.SGLogWriter;

/** CTR: the IV is the initial counter block, incremented as one big-endian number per block. */
public class CTRMode implements BlockCipherMode
{
	public BlockCipherEngine engine 	= null;
	public int 			  blockSize = 0;
	public byte[] 			  iv 	 	= null;

	public CTRMode (BlockCipherEngine engine)
	{
		this.engine = engine;
		blockSize	= engine.getBlockSize();
	}

	public String getAlgorithmName()
	{
		return (engine.getAlgorithmName() + "/CTR");
	}

	public void init (SGModeParameter parameter) throws SGException
	{
		engine.init(parameter.getKey());

		if  (parameter.getIv().length != blockSize)
		{
			SGLogWriter.error("crypto.E-251", true);
			throw new SGException("crypto.E-251");
		}

		iv = parameter.getIv();
	}

	public int encrypt (byte[] in, byte[] out) throws SGException
	{
		return doProcess(in, out);
	}

	public int decrypt (byte[] in, byte[] out) throws SGException
	{
		return doProcess(in, out);
	}

	private int doProcess(byte[] in, byte[] out) throws SGException
	{
		if ((in.length <= 0))
		{
			SGLogWriter.error("crypto.E-252", true);
			throw new SGException("crypto.E-252");
		}

		if (in.length != out.length)
		{
			SGLogWriter.error("crypto.E-253", true);
			throw new SGException("crypto.E-253");
		}

		byte[] counter = (byte[])iv.clone();
		byte[] pOut    = new byte[blockSize];

		for (int index = 0; index < in.length; index += blockSize)
		{
			engine.encrypt(counter, 0, pOut, 0);

			// Only the last block may be partial, so any positive length is accepted.
			int n = Math.min(blockSize, in.length - index);
			for (int i = 0; i < n; i++)
			{
				out[index + i] = (byte)(in[index + i] ^ pOut[i]);
			}

			// Adds one with carry from the last byte: ...01 FF becomes ...02 00, and an all-FF
			// block wraps to all zero.
			for (int i = blockSize - 1; i >= 0; i--)
			{
				if (++counter[i] != 0)
				{
					break;
				}
			}
		}

		return in.length;
	}
}
