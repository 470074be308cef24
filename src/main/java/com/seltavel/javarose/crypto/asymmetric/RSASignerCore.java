/*
 * Signs and verifies with RSA in two encodings. PKCS#1 v1.5 pads a DER DigestInfo of the message
 * hash to the modulus length. PSS masks a random hash-sized salt and the hash with RSACore's mgf1.
 * Both paths turn the encoded block into an integer with os2ip, apply rsasp1 or rsavp1, and write
 * it back with i2osp. Verification rebuilds or unmasks the encoding and compares it; no fields are
 * declared here.
 */
package com.seltavel.javarose.crypto.asymmetric;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.digests.SGDigest;
import com.seltavel.javarose.util.SGRandom;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/** RSASSA-PKCS1-v1_5 and RSASSA-PSS (RFC 8017 §8, EMSA encodings §9) over RSACore's primitives. */
public class RSASignerCore extends RSACore {

	/**
	 * Octets needed for n, rounded up: a 2048-bit modulus gives 256, a 2047-bit one also 256, and
	 * a 2049-bit one 257.
	 */
	private static int byteLength(BigInteger n) {
		return (n.bitLength() + 7) / 8;
	}

	/** DigestInfo(H(M)) for EMSA-PKCS1-v1_5. */
	private byte[] digestInfo(byte[] message, SGDigest digest) throws SGException {
		ASN1ObjectIdentifier oid;
		// Only SHA-1 and the four SHA-2 sizes have an OID here; any other algorithm fails with
		// crypto.E-041 before hashing.
		switch (digest.getAlgorithm()) {
		case SGDigest.ALGORITHM_SHA1: oid = OIWObjectIdentifiers.idSHA1; break;
		case SGDigest.ALGORITHM_SHA224: oid = NISTObjectIdentifiers.id_sha224; break;
		case SGDigest.ALGORITHM_SHA256: oid = NISTObjectIdentifiers.id_sha256; break;
		case SGDigest.ALGORITHM_SHA384: oid = NISTObjectIdentifiers.id_sha384; break;
		case SGDigest.ALGORITHM_SHA512: oid = NISTObjectIdentifiers.id_sha512; break;
		default: throw new SGException("crypto.E-041");
		}
		byte[] t;
		try {
			// The parameters are an explicit DER NULL, and the message is hashed inside this call,
			// so callers pass the raw message.
			t = new DigestInfo(new AlgorithmIdentifier(oid, DERNull.INSTANCE), digest.hash(message)).getEncoded("DER");
		} catch (IOException e) {
			throw new SGException("crypto.E-041", e.getMessage());
		}
		return t;
	}

	/** EMSA-PKCS1-v1_5: 00 01 FF..FF 00 || T. */
	private byte[] padV15(byte[] t, int emLen) throws SGException {
		// Room is needed for 00 01, at least eight FF bytes, the 00 separator and T, hence the 11;
		// a key too small makes verify throw rather than return false.
		if (emLen < t.length + 11) {
			throw new SGException("crypto.E-042");
		}
		// em[0] and the separator before T stay zero from array initialisation; a 51-byte SHA-256
		// DigestInfo with emLen 256 gets 202 FF bytes.
		byte[] em = new byte[emLen];
		em[1] = 0x01;
		for (int i = 2; i < emLen - t.length - 1; i++) {
			em[i] = (byte) 0xff;
		}
		System.arraycopy(t, 0, em, emLen - t.length, t.length);
		return em;
	}

	public byte[] signV15(RSAPrivateKey key, byte[] message, SGDigest digest) throws SGException {
		return signV15DigestInfo(key, digestInfo(message, digest));
	}

	public boolean verifyV15(RSAPublicKey key, byte[] message, byte[] signature, SGDigest digest) throws SGException {
		return verifyV15DigestInfo(key, digestInfo(message, digest), signature);
	}

	/** v1.5 over an already built DigestInfo. */
	public byte[] signV15DigestInfo(RSAPrivateKey key, byte[] digestInfo) throws SGException {
		int k = byteLength(key.getModulus());
		return i2osp(rsasp1(key, os2ip(padV15(digestInfo, k))), k);
	}

	public boolean verifyV15DigestInfo(RSAPublicKey key, byte[] digestInfo, byte[] signature) throws SGException {
		int k = byteLength(key.getModulus());
		// A signature that is not exactly k bytes long is rejected before it becomes an integer.
		if (signature.length != k) {
			return false;
		}
		byte[] em = i2osp(rsavp1(key, os2ip(signature)), k);
		return MessageDigest.isEqual(em, padV15(digestInfo, k));
	}

	/** EMSA-PSS-ENCODE with MGF1 over the same digest and a salt as long as the hash. */
	public byte[] signPss(RSAPrivateKey key, byte[] message, SGDigest digest) throws SGException {
		int modBits = key.getModulus().bitLength();
		// emBits is one less than the modulus size so the encoded integer stays below the modulus:
		// 2048 bits gives emLen 256 and mask 0x7f, while 2049 bits gives emLen 256 and a 257-byte
		// signature.
		int emBits = modBits - 1;
		int emLen = (emBits + 7) / 8;
		int hLen = digest.getDigestSize();
		if (emLen < 2 * hLen + 2) {
			throw new SGException("crypto.E-042");
		}
		byte[] salt = SGRandom.getRandom(hLen);
		byte[] h = pssHash(digest.hash(message), salt, digest);
		// With SHA-256 and emLen 256, db is 223 bytes: 190 zero bytes, 0x01 at index 190, then the
		// 32-byte salt.
		byte[] db = new byte[emLen - hLen - 1];
		db[db.length - hLen - 1] = 0x01;
		System.arraycopy(salt, 0, db, db.length - hLen, hLen);
		byte[] mask = mgf1(h, db.length, digest);
		for (int i = 0; i < db.length; i++) {
			db[i] ^= mask[i];
		}
		db[0] &= (byte) (0xff >>> (8 * emLen - emBits));
		byte[] em = new byte[emLen];
		System.arraycopy(db, 0, em, 0, db.length);
		System.arraycopy(h, 0, em, db.length, hLen);
		em[emLen - 1] = (byte) 0xbc;
		return i2osp(rsasp1(key, os2ip(em)), byteLength(key.getModulus()));
	}

	public boolean verifyPss(RSAPublicKey key, byte[] message, byte[] signature, SGDigest digest) throws SGException {
		int modBits = key.getModulus().bitLength();
		int emBits = modBits - 1;
		int emLen = (emBits + 7) / 8;
		int hLen = digest.getDigestSize();
		if (signature.length != byteLength(key.getModulus()) || emLen < 2 * hLen + 2) {
			return false;
		}
		byte[] em = i2osp(rsavp1(key, os2ip(signature)), emLen);
		// The trailer must be 0xbc and no bit above emBits may be set, both checked before
		// unmasking.
		if (em[emLen - 1] != (byte) 0xbc || (em[0] & ~(0xff >>> (8 * emLen - emBits))) != 0) {
			return false;
		}
		byte[] db = new byte[emLen - hLen - 1];
		byte[] h = new byte[hLen];
		System.arraycopy(em, 0, db, 0, db.length);
		System.arraycopy(em, db.length, h, 0, hLen);
		byte[] mask = mgf1(h, db.length, digest);
		for (int i = 0; i < db.length; i++) {
			db[i] ^= mask[i];
		}
		db[0] &= (byte) (0xff >>> (8 * emLen - emBits));
		int ps = db.length - hLen - 1;
		for (int i = 0; i < ps; i++) {
			if (db[i] != 0) {
				return false;
			}
		}
		if (db[ps] != 0x01) {
			return false;
		}
		// The salt is the last hLen bytes of db; H is recomputed from it and the message and
		// compared with the H carried in the signature.
		byte[] salt = new byte[hLen];
		System.arraycopy(db, db.length - hLen, salt, 0, hLen);
		return MessageDigest.isEqual(h, pssHash(digest.hash(message), salt, digest));
	}

	/** H(00 x 8 || mHash || salt) */
	private byte[] pssHash(byte[] mHash, byte[] salt, SGDigest digest) throws SGException {
		byte[] m = new byte[8 + mHash.length + salt.length];
		System.arraycopy(mHash, 0, m, 8, mHash.length);
		System.arraycopy(salt, 0, m, 8 + mHash.length, salt.length);
		return digest.hash(m);
	}
}
