/*
 * Encrypts whole buffers in CBC mode over a BlockCipherEngine: each plaintext block is XORed with
 * the previous ciphertext block, starting from the IV, before encryption. init must run first;
 * every call restarts the chain from the stored IV, so calls do not continue one another.
 */
package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;
import com.seltavel.javarose.util.SGLogWriter;

public class CBCMode implements BlockCipherMode
{
	public BlockCipherEngine engine 	= null;
	public int 			  blockSize = 0;
	public byte[] 			  iv 	 	= null;

	public CBCMode (BlockCipherEngine engine)
	{
		this.engine = engine;
		blockSize	= engine.getBlockSize();
	}

	public String getAlgorithmName()
	{
		return (engine.getAlgorithmName() + "/CBC");
	}

	public void init (SGModeParameter parameter) throws SGException
	{
		// The engine is keyed before the IV length is checked, so a bad IV still leaves the engine
		// keyed.
		engine.init(parameter.getKey());

		if  (parameter.getIv().length != blockSize)
		{
			SGLogWriter.error("crypto.E-221", true);
			throw new SGException("crypto.E-221");
		}

		iv = parameter.getIv();
	}

	public int encrypt (byte[] in, byte[] out) throws SGException
	{
		check(in, out);

		// A copy, so chaining never overwrites the stored IV.
		byte[] chain = (byte[])iv.clone();
		byte[] block = new byte[blockSize];

		for (int off = 0; off < in.length; off += blockSize)
		{
			for (int i = 0; i < blockSize; i++)
			{
				block[i] = (byte)(in[off + i] ^ chain[i]);
			}
			engine.encrypt(block, 0, out, off);
			System.arraycopy(out, off, chain, 0, blockSize);
		}

		return in.length;
	}

	public int decrypt (byte[] in, byte[] out) throws SGException
	{
		check(in, out);

		byte[] chain = (byte[])iv.clone();
		byte[] block = new byte[blockSize];

		for (int off = 0; off < in.length; off += blockSize)
		{
			engine.decrypt(in, off, block, 0);
			for (int i = 0; i < blockSize; i++)
			{
				block[i] ^= chain[i];
			}
			// The ciphertext block is saved into chain before out is written, which keeps
			// decryption correct when in and out are the same array.
			System.arraycopy(in, off, chain, 0, blockSize);
			System.arraycopy(block, 0, out, off, blockSize);
		}

		return in.length;
	}

	private void check (byte[] in, byte[] out) throws SGException
	{
		// Length must be positive and a whole number of blocks; no padding is done here.
		if ((in.length <= 0) || ((in.length % blockSize) != 0))
		{
			SGLogWriter.error("crypto.E-222", true);
			throw new SGException("crypto.E-222");
		}

		if (in.length != out.length)
		{
			SGLogWriter.error("crypto.E-223", true);
			throw new SGException("crypto.E-223");
		}
	}
}
