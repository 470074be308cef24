/*
 * Routes RSA sign and verify calls to RSASignerCore according to pssMode and whether the digest is
 * the null digest. Each instance holds one key: the constructor leaves the other key null, so
 * signing needs the private-key form and verifying needs the public-key form.
 */
package com.seltavel.javarose.service.pkcs;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.asymmetric.RSASignerCore;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.service.SignHandler;

import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;

/**
 * RSA signatures for SignedDataHelper: RSASSA-PKCS1-v1_5, or RSASSA-PSS in pssMode. With the null digest
 * (2209) the message is an already built DigestInfo and is padded as it is (v1.5 only).
 */
public class PKCS1SignHandler implements SignHandler {
	private final RSAPrivateCrtKey privateKey;
	private final RSAPublicKey publicKey;
	private final SGDigest digest;
	private final boolean pssMode;
	private final RSASignerCore core = new RSASignerCore();

	public PKCS1SignHandler(RSAPrivateCrtKey privateKey, SGDigest digest, boolean pssMode) {
		this.privateKey = privateKey;
		this.publicKey = null;
		this.digest = digest;
		this.pssMode = pssMode;
	}

	public PKCS1SignHandler(RSAPublicKey publicKey, SGDigest digest, boolean pssMode) {
		this.privateKey = null;
		this.publicKey = publicKey;
		this.digest = digest;
		this.pssMode = pssMode;
	}

	/**
	 * True only for the null digest outside PSS; PSS with the null digest throws, and any other
	 * digest gives false.
	 */
	private boolean preHashed() throws SGException {
		if (digest.getAlgorithm() != SGDigest.ALGORITHM_NULL) {
			return false;
		}
		if (pssMode) {
			throw new SGException("standard.E-535", "RSASSA-PSS needs a digest");
		}
		return true;
	}

	public byte[] sign(byte[] message) throws SGException {
		if (pssMode) {
			// The call is made only for its check; its result is not needed on the PSS path.
			preHashed();
			return core.signPss(privateKey, message, digest);
		}
		return preHashed() ? core.signV15DigestInfo(privateKey, message) : core.signV15(privateKey, message, digest);
	}

	public boolean verify(byte[] message, byte[] signature) throws SGException {
		if (pssMode) {
			preHashed();
			return core.verifyPss(publicKey, message, signature, digest);
		}
		return preHashed() ? core.verifyV15DigestInfo(publicKey, message, signature)
				: core.verifyV15(publicKey, message, signature, digest);
	}
}
