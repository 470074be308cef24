/*
 * Builds a fresh engine and mode for every encrypt, decrypt or name call. Each call keys it with
 * the given key and IV and adds or strips PKCS#5 padding around the mode. Nothing is kept between
 * calls, so one instance serves any number of keys. SEED uses SEEDEngine directly, while ARIA goes
 * through GeneralBlockCipherEngine over ARIACore.
 */
package com.seltavel.javarose.crypto.cipher;

import com.seltavel.javarose.SGException;
import com.seltavel.javarose.crypto.params.SGModeParameter;
import com.seltavel.javarose.util.SGLogWriter;

/**
 * Symmetric encryption in one call: a block cipher (SEED 2111, ARIA 2112) in a mode (ECB 2121, CBC 2122,
 * CFB 2123, OFB 2124, CTR 2125) with PKCS#5 padding (2131) or none (2130). bitBlockSize is the CFB/OFB
 * feedback size in bits.
 */
public class SGCipher {
	public static final int PADDING_NONE = 2130;
	public static final int PADDING_PKCS5 = 2131;

	public enum Algorithm {
		SEED(2111, 16), ARIA(2112, 16);

		public final int code;
		public final int keyLength;

		Algorithm(int code, int keyLength) {
			this.code = code;
			this.keyLength = keyLength;
		}
	}

	public enum Mode {
		ECB(2121), CBC(2122), CFB(2123), OFB(2124), CTR(2125);

		public final int code;

		Mode(int code) {
			this.code = code;
		}
	}

	public final Algorithm algorithm;
	public final Mode mode;
	public final int padding;
	/**
	 * Passed only to CFBMode and OFBMode; the other modes ignore it.
	 */
	public final int bitBlockSize;

	public SGCipher(Algorithm algorithm, Mode mode) {
		this.algorithm = algorithm;
		this.mode = mode;
		this.padding = PADDING_PKCS5;
		this.bitBlockSize = 128;
	}

	/**
	 * Codes outside the enums fail with crypto.E-201 or E-202, and padding other than 2130 or 2131
	 * fails with E-203; bitBlockSize is not checked here.
	 */
	public SGCipher(int algorithm, int mode, int padding, int bitBlockSize) throws SGException {
		this.algorithm = algorithmOf(algorithm);
		this.mode = modeOf(mode);
		if (padding != PADDING_NONE && padding != PADDING_PKCS5) {
			SGLogWriter.error("crypto.E-203", true);
			throw new SGException("crypto.E-203");
		}
		this.padding = padding;
		this.bitBlockSize = bitBlockSize;
	}

	private static Algorithm algorithmOf(int code) throws SGException {
		for (Algorithm a : Algorithm.values()) {
			if (a.code == code) return a;
		}
		SGLogWriter.error("crypto.E-201", true);
		throw new SGException("crypto.E-201");
	}

	private static Mode modeOf(int code) throws SGException {
		for (Mode m : Mode.values()) {
			if (m.code == code) return m;
		}
		SGLogWriter.error("crypto.E-202", true);
		throw new SGException("crypto.E-202");
	}

	private BlockCipherMode newMode() {
		BlockCipherEngine engine = algorithm == Algorithm.SEED
				? new SEEDEngine() : new GeneralBlockCipherEngine(new ARIACore());
		switch (mode) {
		case ECB:
			return new ECBMode(engine);
		case CBC:
			return new CBCMode(engine);
		case CFB:
			return new CFBMode(engine, bitBlockSize);
		case OFB:
			return new OFBMode(engine, bitBlockSize);
		default:
			return new CTRMode(engine);
		}
	}

	public String getAlgorithmName() {
		// Builds a throwaway mode just to read its name.
		return newMode().getAlgorithmName();
	}

	/** The key length in bytes. */
	public int getKeyLength() {
		return algorithm.keyLength;
	}

	public byte[] encrypt(byte[] in, byte[] key, byte[] iv) throws SGException {
		BlockCipherMode m = newMode();
		m.init(new SGModeParameter(key, iv));
		// With PADDING_NONE the input reaches the mode unchanged, so the mode's own length rules
		// apply, such as whole blocks for CBC.
		byte[] data = in;
		if (padding == PADDING_PKCS5) {
			// n is 1 to 16, so a full block is added when the length is already a multiple of 16:
			// 20 bytes get twelve 0x0C bytes, and 32 bytes get sixteen 0x10 bytes.
			int n = 16 - (in.length % 16);
			data = new byte[in.length + n];
			System.arraycopy(in, 0, data, 0, in.length);
			for (int i = in.length; i < data.length; i++) {
				data[i] = (byte) n;
			}
		}
		byte[] out = new byte[data.length];
		m.encrypt(data, out);
		return out;
	}

	public byte[] decrypt(byte[] in, byte[] key, byte[] iv) throws SGException {
		BlockCipherMode m = newMode();
		m.init(new SGModeParameter(key, iv));
		byte[] out = new byte[in.length];
		m.decrypt(in, out);
		if (padding == PADDING_NONE) {
			return out;
		}
		// The last byte gives the padding length; it must be 1 to 16, no longer than the data, and
		// every one of those n bytes must equal n, so data ending 03 03 03 loses three bytes.
		int n = out.length == 0 ? 0 : out[out.length - 1] & 0xff;
		if (n < 1 || n > 16 || n > out.length) {
			SGLogWriter.error("crypto.E-204", true);
			throw new SGException("crypto.E-204", "bad padding");
		}
		for (int i = out.length - n; i < out.length; i++) {
			if ((out[i] & 0xff) != n) {
				SGLogWriter.error("crypto.E-204", true);
				throw new SGException("crypto.E-204", "bad padding");
			}
		}
		byte[] plain = new byte[out.length - n];
		System.arraycopy(out, 0, plain, 0, plain.length);
		return plain;
	}
}
