package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.KCDSAParameters;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSASignerParameters;
import com.seltavel.javarose.crypto.params.SGRSASignerParameter;
import com.seltavel.javarose.util.SGLogWriter;
import com.seltavel.javarose.util.SGRandom;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Digital signatures: RSA (2751 RSASSA-PSS, 2752 RSASSA-PKCS1-v1_5; SHA-1 when no digest is given) or
 * KCDSA (2711, TTAK.KO-12.0001). A KCDSA signature is R || S, S as long as q.
 */
public class SGSigner {
	public static final int ALGORITHM_KCDSA = 2711;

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
		this.digest = new SGDigest(param.getDigestAlgorithm(), true);
	}

	public String getAlgorithmName() {
		return signType == ALGORITHM_KCDSA ? "KCDSA" : "RSA";
	}

	public byte[] sign(PrivateKey key, byte[] message) throws SGException {
		switch (signType) {
		case 2751:
			return new RSASignerCore().signPss((RSAPrivateKey) key, message, digest);
		case 2752:
			return new RSASignerCore().signV15((RSAPrivateKey) key, message, digest);
		default:
			return kcdsaSign((KCDSAPrivateKeyParameter) key, message);
		}
	}

	public boolean verify(PublicKey key, byte[] message, byte[] signature) throws SGException {
		switch (signType) {
		case 2751:
			return new RSASignerCore().verifyPss((RSAPublicKey) key, message, signature, digest);
		case 2752:
			return new RSASignerCore().verifyV15((RSAPublicKey) key, message, signature, digest);
		default:
			return kcdsaVerify((KCDSAPublicKeyParameter) key, message, signature);
		}
	}

	private static byte[] unsigned(BigInteger v) {
		byte[] b = v.toByteArray();
		if (b.length > 1 && b[0] == 0) {
			byte[] t = new byte[b.length - 1];
			System.arraycopy(b, 1, t, 0, t.length);
			return t;
		}
		return b;
	}

	/** H(Z || M), Z = y mod 2^l with l the hash's block length in bits. */
	private byte[] kcdsaMessageHash(BigInteger y, byte[] message) throws SGException {
		byte[] z = unsigned(y.mod(BigInteger.ONE.shiftLeft(digest.getBlockSize() * 8)));
		digest.reset();
		digest.update(z, 0, z.length);
		digest.update(message, 0, message.length);
		byte[] h = new byte[digest.getDigestSize()];
		digest.doFinal(h, 0);
		return h;
	}

	private byte[] kcdsaSign(KCDSAPrivateKeyParameter key, byte[] message) throws SGException {
		KCDSAParameters params = key.getParameters();
		BigInteger p = params.getP();
		BigInteger q = params.getQ();
		BigInteger x = key.getX();
		// the verification key y = g^(x^-1) mod p
		BigInteger y = params.getG().modPow(x.modInverse(q), p);
		BigInteger h = new BigInteger(1, kcdsaMessageHash(y, message));
		int qLen = (q.bitLength() + 7) / 8;
		while (true) {
			BigInteger k = new BigInteger(1, SGRandom.getRandom(qLen + 8)).mod(q);
			if (k.signum() == 0) {
				continue;
			}
			byte[] r = digest.hash(unsigned(params.getG().modPow(k, p)));
			BigInteger e = new BigInteger(1, r).xor(h).mod(q);
			BigInteger s = x.multiply(k.subtract(e)).mod(q);
			if (s.signum() == 0) {
				continue;
			}
			byte[] sig = new byte[r.length + qLen];
			System.arraycopy(r, 0, sig, 0, r.length);
			byte[] sb = unsigned(s);
			System.arraycopy(sb, 0, sig, sig.length - sb.length, sb.length);
			return sig;
		}
	}

	private boolean kcdsaVerify(KCDSAPublicKeyParameter key, byte[] message, byte[] signature) throws SGException {
		KCDSAParameters params = key.getParameters();
		BigInteger p = params.getP();
		BigInteger q = params.getQ();
		int rLen = digest.getDigestSize();
		if (signature.length <= rLen) {
			return false;
		}
		byte[] r = new byte[rLen];
		System.arraycopy(signature, 0, r, 0, rLen);
		byte[] sb = new byte[signature.length - rLen];
		System.arraycopy(signature, rLen, sb, 0, sb.length);
		BigInteger s = new BigInteger(1, sb);
		if (s.signum() == 0 || s.compareTo(q) >= 0) {
			return false;
		}
		BigInteger h = new BigInteger(1, kcdsaMessageHash(key.getY(), message));
		BigInteger e = new BigInteger(1, r).xor(h).mod(q);
		BigInteger w = key.getY().modPow(s, p).multiply(params.getG().modPow(e, p)).mod(p);
		return MessageDigest.isEqual(r, digest.hash(unsigned(w)));
	}
}
