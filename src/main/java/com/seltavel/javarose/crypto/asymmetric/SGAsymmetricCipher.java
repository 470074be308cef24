/*
 * Wraps an RSACipherEngine initialised once from the given parameter; encrypt, decrypt and
 * getAlgorithmName pass straight through, so every key is used with the same settings.
 */
package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGRSACipherParameter;

import java.security.PrivateKey;
import java.security.PublicKey;

/** Public-key encryption with the settings it was made with (RSA: SGRSACipherParameter). */
public class SGAsymmetricCipher {
	public final AsymmetricCipherEngine engine;

	public SGAsymmetricCipher(SGRSACipherParameter param) throws SGException {
		engine = new RSACipherEngine();
		engine.init(param);
	}

	public byte[] encrypt(PublicKey key, byte[] plaintext) throws SGException {
		return engine.encrypt(key, plaintext);
	}

	public byte[] decrypt(PrivateKey key, byte[] ciphertext) throws SGException {
		return engine.decrypt(key, ciphertext);
	}

	public String getAlgorithmName() {
		return engine.getAlgorithmName();
	}
}
