/*
 * Adapts a pair of BouncyCastle block engines to BlockCipherCore. init keys one engine for
 * encryption and one for decryption. Each block call checks that init succeeded and that a full
 * block fits at both offsets before calling processBlock.
 */
package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.util.SGLogWriter;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/** A BlockCipherCore over one of BouncyCastle's block cipher engines (SEED, ARIA). */
abstract class BcBlockCipherCore implements BlockCipherCore {
	/**
	 * Two instances are needed because a BouncyCastle engine's direction is fixed by init.
	 */
	private final BlockCipher encryptor;
	private final BlockCipher decryptor;
	private boolean initialised = false;

	BcBlockCipherCore(BlockCipher encryptor, BlockCipher decryptor) {
		this.encryptor = encryptor;
		this.decryptor = decryptor;
	}

	public int getBlockSize() {
		return encryptor.getBlockSize();
	}

	public void init(byte[] key) throws SGException {
		try {
			encryptor.init(true, new KeyParameter(key));
			decryptor.init(false, new KeyParameter(key));
		} catch (IllegalArgumentException e) {
			SGLogWriter.error("crypto.E-121", e.getMessage());
			throw new SGException("crypto.E-121", e.getMessage());
		}
		// Set only after both engines accept the key.
		initialised = true;
	}

	public void reset() {
		encryptor.reset();
		decryptor.reset();
	}

	public int encrypt(byte[] in, int inOff, byte[] out, int outOff) throws SGException {
		return process(encryptor, in, inOff, out, outOff);
	}

	public int decrypt(byte[] in, int inOff, byte[] out, int outOff) throws SGException {
		return process(decryptor, in, inOff, out, outOff);
	}

	private int process(BlockCipher cipher, byte[] in, int inOff, byte[] out, int outOff) throws SGException {
		if (!initialised) {
			SGLogWriter.error("crypto.E-122", true);
			throw new SGException("crypto.E-122");
		}
		// For example, a 16-byte block at inOff 8 of a 20-byte array fails, since 24 > 20.
		if (inOff + getBlockSize() > in.length) {
			SGLogWriter.error("crypto.E-123", true);
			throw new SGException("crypto.E-123");
		}
		if (outOff + getBlockSize() > out.length) {
			SGLogWriter.error("crypto.E-124", true);
			throw new SGException("crypto.E-124");
		}
		return cipher.processBlock(in, inOff, out, outOff);
	}
}
