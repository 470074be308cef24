/*
 * Wraps a message digest engine chosen by a numeric code or a SHA name, and refuses MD2, MD4, MD5
 * and SHA-1 in jailed mode unless the caller is inside the library or the global crypto state
 * turns the check off. All four constructors pass through createMember, which runs the check and
 * then sets engine and algorithm. Callers then stream data with update and finish with doFinal, or
 * use hash for a one-shot digest. doFinal, hash and both update methods first require the
 * inherited state check to pass.
 */
package com.seltavel.javarose.crypto.digests;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.SGCrypto;
import com.seltavel.javarose.crypto.SGCryptoState;
import com.seltavel.javarose.util.SGLogWriter;

/**
 * The <code>SGDigest</code> class is wrapper class for "Message Digest".
 *
 */
public final class SGDigest extends SGCryptoState {


	public static final int ALGORITHM_MD2 = 2210;

	public static final int ALGORITHM_MD4 = 2220;

	public static final int ALGORITHM_MD5 = 2230;

	public static final int ALGORITHM_NULL = 2209;

	public static final int ALGORITHM_SHA1 = 2240;

	public static final int ALGORITHM_SHA224 = 2250;

	public static final int ALGORITHM_SHA256 = 2260;

	public static final int ALGORITHM_SHA384 = 2270;

	public static final int ALGORITHM_SHA512 = 2280;


	/**
	 * Set only by createMember; the engine that every digest call delegates to.
	 */
	public Digest engine = null;
	
	public int algorithm;

	public SGDigest(int algorithm)
			throws SGException {
		createMember(algorithm, false);
	}

	public SGDigest(int algorithm, boolean checkCaller)
			throws SGException {
		createMember(algorithm, checkCaller);
	}

	/**
	 * Only the SHA names are recognised here, so a name such as "MD5" becomes -1 and is rejected
	 * later with crypto.E-271.
	 */
	public SGDigest(String algorithmName)
			throws SGException {
		int algorithm = convertAlgorithm(algorithmName);
		createMember(algorithm, false);
	}

	public SGDigest(String algorithmName, boolean checkCaller)
			throws SGException {
		int algorithm = convertAlgorithm(algorithmName);
		createMember(algorithm, checkCaller);
	}

	////////////////////////////////////////////////////////////////////////////////
	// Private methods
	////////////////////////////////////////////////////////////////////////////////

	private boolean availableInJailed(int algorithm) {
		switch (algorithm) {
		case ALGORITHM_MD2:
		case ALGORITHM_MD4:
		case ALGORITHM_MD5:
		case ALGORITHM_SHA1:
			return false;
		default:
			return true;
		}
	}

	/**
	 * Names are matched case-insensitively, so "sha-256" gives ALGORITHM_SHA256; any other name
	 * returns -1, which matches no constant.
	 */
	private int convertAlgorithm(String algorithmName) {
		if (algorithmName.equalsIgnoreCase("SHA-1")) {
			return ALGORITHM_SHA1;
		}
		if (algorithmName.equalsIgnoreCase("SHA-224")) {
			return ALGORITHM_SHA224;
		}
		if (algorithmName.equalsIgnoreCase("SHA-256")) {
			return ALGORITHM_SHA256;
		}
		if (algorithmName.equalsIgnoreCase("SHA-384")) {
			return ALGORITHM_SHA384;
		}
		if (algorithmName.equalsIgnoreCase("SHA-512")) {
			return ALGORITHM_SHA512;
		}
		return -1;
	}

	private void createMember(int algorithm, boolean checkCaller)
			throws SGException {

		// Stays true unless the caller scan below finds a library caller, so the jailed check runs
		// by default.
		boolean checksCaller = true;

		if (checkCaller == true) {
			// Callers from within the library itself skip the jailed-mode check
			StackTraceElement[] elements = Thread.currentThread()
					.getStackTrace();
			// The scan starts at 1 to skip the getStackTrace frame. It stops at the first frame
			// outside SGDigest, so only that nearest outside caller decides.
			for (int index = 1; index < elements.length; index++) {
				if (elements[index].getClassName().equals(
						SGDigest.class.getName()) == false) {
					if (elements[index].getClassName().startsWith(
							"com.seltavel.javarose.")) {
						checksCaller = false;
					}
					break;
				}
			} // end for
		}
		// State 1240 disables the jailed-mode restriction
		if (checksCaller && SGCryptoState.getState() != 1240) {
			// Only a refused algorithm in jailed mode throws. For example, ALGORITHM_MD5 from an
			// outside caller gives crypto.E-001, while ALGORITHM_SHA256 passes.
			if (availableInJailed(algorithm) == false
					&& SGCrypto.isJailedMode()) {
				SGLogWriter.warn("crypto.E-001 : HASH ALGORITHM MD2, MD4, MD5, SHA1, "
						+ algorithm);
				throw new SGException("crypto.E-001",
						"HASH ALGORITH MD2, MD4, MD5, SHA1, " + algorithm);
			}
		}

		Digest newEngine = null;

		// An unknown code such as -1 from convertAlgorithm reaches default and throws crypto.E-271
		// without changing engine or algorithm.
		switch (algorithm) {
		case ALGORITHM_NULL:
			break;
		case ALGORITHM_MD2:
			newEngine = new MD2Digest();
			break;
		case ALGORITHM_MD4:
			newEngine = new MD4Digest();
			break;
		case ALGORITHM_MD5:
			newEngine = new MD5Digest();
			break;
		case ALGORITHM_SHA1:
			newEngine = new SHA1Digest();
			break;
		case ALGORITHM_SHA224:
			newEngine = new SHA224Digest();
			break;
		case ALGORITHM_SHA256:
			newEngine = new SHA256Digest();
			break;
		case ALGORITHM_SHA384:
			newEngine = new SHA384Digest();
			break;
		case ALGORITHM_SHA512:
			newEngine = new SHA512Digest();
			break;
		default:
			SGLogWriter.error("crypto.E-271", true);
			throw new SGException("crypto.E-271"); // $NON-NLS-1$
		}

		// Both fields are assigned only after every check and the switch succeed, so a failed
		// constructor leaves them unset.
		this.engine = newEngine;
		this.algorithm = algorithm;
	}

	////////////////////////////////////////////////////////////////////////////////
	// Public methods
	////////////////////////////////////////////////////////////////////////////////

	public int doFinal(byte[] out, int outOff)
			throws SGException {
		if (isValidState() == false) {
			SGLogWriter.error("crypto.E-002", true);
			throw new SGException("crypto.E-002");
		}

		// Returns the engine's own count of bytes written; out must have room for getDigestSize
		// bytes from outOff.
		return this.engine.doFinal(out, outOff);
	}

	public int getAlgorithm() {
		return this.algorithm;
	}

	public String getAlgorithmName() {
		return this.engine.getAlgorithmName();
	}

	public int getBlockSize() {
		return this.engine.getBlockSize();
	}

	public int getByteLength() {
		return this.engine.getByteLength();
	}

	public Digest getDigest() {
		return this.engine;
	}

	public int getDigestSize() {
		return this.engine.getDigestSize();
	}

	public ExtendedDigest getExtendedDigest() {
		return ((ExtendedDigest) (this.engine));
	}

	public byte[] hash(byte[] buf)
			throws SGException {
		if (isValidState() == false) {
			SGLogWriter.error("crypto.E-002", true);
			throw new SGException("crypto.E-002");
		}

		// The buffer is sized from the engine, for example 32 bytes for SHA-256.
		byte[] hashed = new byte[getDigestSize()];

		// Resetting first discards data already streamed through update, so the result covers buf
		// alone.
		this.engine.reset();
		this.engine.update(buf, 0, buf.length);
		this.engine.doFinal(hashed, 0);

		return hashed;
	}

	public void reset() {
		this.engine.reset();
	}

	public void update(byte in)
			throws SGException {
		if (isValidState() == false) {
			SGLogWriter.error("crypto.E-002", true);
			throw new SGException("crypto.E-002");
		}

		this.engine.update(in);
	}

	public void update(byte[] in, int inOff, int len)
			throws SGException {
		if (isValidState() == false) {
			SGLogWriter.error("crypto.E-002", true);
			throw new SGException("crypto.E-002");
		}

		this.engine.update(in, inOff, len);
	}

}
