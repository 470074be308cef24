package com.seltavel.javarose.crypto.cipher;

/** SEED (KISA, RFC 4269) block transform: BouncyCastle's SEEDEngine. 16-byte block and key. */
public class SEEDCore extends BcBlockCipherCore {
	public SEEDCore() {
		super(new org.bouncycastle.crypto.engines.SEEDEngine(), new org.bouncycastle.crypto.engines.SEEDEngine());
	}

	public String getAlgorithmName() {
		return "SEED";
	}
}
