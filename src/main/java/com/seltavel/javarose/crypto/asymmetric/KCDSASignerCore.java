package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.crypto.params.KCDSAParameters;
import com.seltavel.javarose.crypto.params.KCDSAPrivateKeyParameter;
import com.seltavel.javarose.crypto.params.KCDSAPublicKeyParameter;
import com.seltavel.javarose.util.SGRandom;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * KCDSA (TTAK.KO-12.0001): Z = y mod 2^l, H = h(Z || M), W = g^k mod p, R = h(W), E = (R xor H) mod q,
 * S = x(k - E) mod q; verification recomputes W = y^S g^E mod p. The signature is R || S, S as long as q.
 */
public class KCDSASignerCore {
	private final SGDigest digest;

	public KCDSASignerCore(SGDigest digest) {
		this.digest = digest;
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

	public byte[] sign(KCDSAPrivateKeyParameter key, byte[] message) throws SGException {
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

	public boolean verify(KCDSAPublicKeyParameter key, byte[] message, byte[] signature) throws SGException {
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
