package com.seltavel.javarose.crypto.cipher;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.engines.DESedeEngine;

/** Block cipher engines for the standard (PKCS#12) layer, which works on BouncyCastle's engine interface. */
public class Cipher {
	/** Triple DES (DES-EDE). */
	public static BlockCipher DESede() {
		return new DESedeEngine();
	}
}
