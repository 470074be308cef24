/*
 * The sign type fixed at construction selects RSA PSS, RSA PKCS#1 v1.5 or KCDSA. Each sign or
 * verify call goes to a fresh RSASignerCore or KCDSASignerCore with the stored digest. Both
 * constructors log and reject any other type with crypto.E-081.
 */
package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSASignerParameters;
import com.seltavel.javarose.crypto.params.SGRSASignerParameter;
import com.seltavel.javarose.util.SGLogWriter;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Digital signatures: RSA (2751 RSASSA-PSS, 2752 RSASSA-PKCS1-v1_5; SHA-1 when no digest is given) or
 * KCDSA (2711, KCDSASignerCore).
 */
public class SGSigner {
	public static final int ALGORITHM_KCDSA = 2711;

	/**
	 * After construction this is only 2751, 2752 or 2711, so the default branches below run only
	 * for KCDSA.
	 */
	public final int signType;
	public final SGDigest digest;

	public SGSigner(SGRSASignerParameter param) throws SGException {
		if (param.getSignType() != 2751 && param.getSignType() != 2752) {
			SGLogWriter.error("crypto.E-081", true);
			throw new SGException("crypto.E-081");
		}
		this.signType = param.getSignType();
		this.digest = param.getDigest() != null ? param.getDigest() : new SGDigest(SGDigest.ALGORITHM_SHA1, true);
	}

	public SGSigner(int algorithm, KCDSASignerParameters param) throws SGException {
		if (algorithm != ALGORITHM_KCDSA) {
			SGLogWriter.error("crypto.E-081", true);
			throw new SGException("crypto.E-081");
		}
		this.signType = algorithm;
		// The KCDSA digest is built from the parameter's algorithm code rather than taken as an
		// object.
		this.digest = new SGDigest(param.getDigestAlgorithm(), true);
	}

	public String getAlgorithmName() {
		// Both RSA encodings report the same name.
		return signType == ALGORITHM_KCDSA ? "KCDSA" : "RSA";
	}

	public byte[] sign(PrivateKey key, byte[] message) throws SGException {
		switch (signType) {
		case 2751:
			// The key is cast to the type the chosen algorithm needs; a key of another type raises
			// ClassCastException, not SGException.
			return new RSASignerCore().signPss((RSAPrivateKey) key, message, digest);
		case 2752:
			return new RSASignerCore().signV15((RSAPrivateKey) key, message, digest);
		default:
			return new KCDSASignerCore(digest).sign((KCDSAPrivateKeyParameter) key, message);
		}
	}

	public boolean verify(PublicKey key, byte[] message, byte[] signature) throws SGException {
		switch (signType) {
		case 2751:
			return new RSASignerCore().verifyPss((RSAPublicKey) key, message, signature, digest);
		case 2752:
			return new RSASignerCore().verifyV15((RSAPublicKey) key, message, signature, digest);
		default:
			return new KCDSASignerCore(digest).verify((KCDSAPublicKeyParameter) key, message, signature);
		}
	}
}
