/*
 * Adapts KCDSASignerCore to SignHandler for one key. The constructor used decides the role: a
 * private-key instance can only sign and a public-key instance can only verify, because the other
 * key is left null and passed to the core as it is.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.asymmetric.KCDSASignerCore;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.service.SignHandler;

/** KCDSA signatures for SignedDataHelper. */
public class KCDSASignHandler implements SignHandler {
	private final KCDSAPrivateKeyParameter privateKey;
	private final KCDSAPublicKeyParameter publicKey;
	private final KCDSASignerCore core;

	public KCDSASignHandler(KCDSAPrivateKeyParameter privateKey, SGDigest digest) {
		this.privateKey = privateKey;
		this.publicKey = null;
		this.core = new KCDSASignerCore(digest);
	}

	public KCDSASignHandler(KCDSAPublicKeyParameter publicKey, SGDigest digest) {
		this.privateKey = null;
		this.publicKey = publicKey;
		this.core = new KCDSASignerCore(digest);
	}

	public byte[] sign(byte[] message) throws SGException {
		return core.sign(privateKey, message);
	}

	public boolean verify(byte[] message, byte[] signature) throws SGException {
		return core.verify(publicKey, message, signature);
	}
}
