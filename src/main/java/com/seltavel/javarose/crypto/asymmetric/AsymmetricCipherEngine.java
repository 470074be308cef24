/*
 * One public-key algorithm behind init, per-key size queries and encrypt/decrypt. Callers can
 * check block and message limits for a key before encrypting. Failures surface as SGException.
 */
package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.CipherParameters;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

/** A public-key cipher as SGAsymmetricCipher drives it. */
public interface AsymmetricCipherEngine {
	void init(CipherParameters params) throws SGException;

	String getAlgorithmName();

	int getBlockSize(Key key);

	int getMaxMessageLength(Key key);

	byte[] decrypt(PrivateKey key, byte[] ciphertext) throws SGException;

	byte[] encrypt(PublicKey key, byte[] plaintext) throws SGException;
}
