package com.seltavel.javarose.crypto.cipher;

/** ARIA (KS X 1213, RFC 5794) block transform: BouncyCastle's ARIAEngine. 16-byte block, 16/24/32-byte key. */
public class ARIACore extends BcBlockCipherCore {
	public ARIACore() {
		super(new org.bouncycastle.crypto.engines.ARIAEngine(), new org.bouncycastle.crypto.engines.ARIAEngine());
	}

	public String getAlgorithmName() {
		return "ARIA";
	}
}
