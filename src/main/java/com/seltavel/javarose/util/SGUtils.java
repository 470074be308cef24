package com.seltavel.javarose.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SGUtils {
	/** Writes n as 8 big-endian bytes at bs[off]. */
	public static void longToBigEndian(long n, byte[] bs, int off) {
		for (int i = 0; i < 8; i++) {
			bs[off + i] = (byte) (n >>> (56 - 8 * i));
		}
	}

	/** Reads at most maxSize bytes from the start of the file. */
	public static byte[] readFile(String fileName, int maxSize) throws IOException {
		try (InputStream in = new FileInputStream(fileName)) {
			byte[] buf = new byte[maxSize];
			int n = 0;
			int r;
			while (n < maxSize && (r = in.read(buf, n, maxSize - n)) > 0) {
				n += r;
			}
			byte[] out = new byte[n];
			System.arraycopy(buf, 0, out, 0, n);
			return out;
		}
	}
}
