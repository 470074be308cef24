/*
 * Gathers seed bytes by XOR-mixing several sources into a circular buffer. getEntropy(size)
 * allocates a zeroed buffer and runs process(), which first XORs in SecureRandom output and then,
 * only on Windows or HP-UX, adds timer noise, file data and command output; elsewhere the buffer
 * holds just the SecureRandom bytes. Every source passes through update(), which shares the
 * position cursor.
 */
package com.seltavel.javarose.crypto.drbg;

import com.seltavel.javarose.util.SGUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.security.SecureRandom;

public class Entropy {

	public final int MAX_SIZE = 1024;

	public final String URANDOM = "/dev/urandom";

	public final String HP_COMMAND = "/bin/netstat -ni";

	public final String WINDOWS_COMMAND = "ipconfig /all";

	public String[] path;

	public int limit;

	/**
	 * Write cursor into entropy; it carries over between getEntropy calls and is cleared only by
	 * reset().
	 */
	public int position;

	public byte[] entropy;

	public Entropy() {
		path = new String[] { "/etc/passwd", "/etc/utmp", "/tmp", "/var/tmp",
				"/usr/tmp" };
		limit = 100;
		position = 0;
		entropy = null;
	}

	/**
	 * 命令の実行で生成された文字列から乱数値を生成する
	 * 
	 * @param command 命令
	 * @throws IOException
	 */
	private void addCommand(String command) throws IOException {
		// Reads standard output to end of stream and mixes its bytes in; an IOException reaches
		// process(), which prints it and continues.
		Process process = Runtime.getRuntime().exec(command);
		InputStream in = new BufferedInputStream(process.getInputStream());
		StringBuffer output = new StringBuffer();
		int data;
		while ((data = in.read()) != -1) {
			output.append((char) data);
		}
		in.close();

		/** Update */
		update(output.toString().getBytes());
	}

	/**
	 * 指定されたファイル名からファイル情報を抽出して乱数値を生成する
	 * 
	 * @param fileName ファイル名
	 */
	private void addFile(String fileName) {
		
		// Builds the root path followed by the 8-byte last-modified time; this block is mixed in
		// after the listing or content.
		byte[] buf = new byte[MAX_SIZE];
		
		//Set root
		File[] roots = File.listRoots();
		File target = new File(fileName);
		String root = null;
		
		for(File r : roots){
			if(target.getAbsolutePath().startsWith(r.getPath())){
				root = r.getPath();
				break;
			}
		}
		
		int count = 0;
		byte[] temp = root.getBytes();
		System.arraycopy(temp, 0, buf, count, temp.length);
		count += temp.length;
		
		//Set last modified time.
		SGUtils.longToBigEndian(target.lastModified(), buf, count);
		count += 8;
		
		// A directory contributes each entry name; a file contributes up to MAX_SIZE bytes of
		// content, and a read error is printed and skipped.
		if (target.isDirectory()) {
			String[] files = target.list();			
			for (String f : files) {
				update(f.getBytes());
			}
		} else {
			try {
				update(SGUtils.readFile(fileName, MAX_SIZE));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		byte[] res = new byte[count];
		System.arraycopy(buf, 0, res, 0, count);
		update(res);
	}

	/**
	 * ノイズによる乱数値の生成
	 */
	private void addNoise() {

		// Mixes three 8-byte values in turn: thread CPU time, or wall-clock milliseconds if
		// unsupported, then nanoTime, then a SecureRandom long.
		byte[] temp = new byte[8];
		ThreadMXBean bean = ManagementFactory.getThreadMXBean();

		long time;
		if (bean.isCurrentThreadCpuTimeSupported()) {
			time = bean.getCurrentThreadCpuTime();
		} else {
			time = System.currentTimeMillis();
		}

		SGUtils.longToBigEndian(time, temp, 0);
		update(temp);

		time = System.nanoTime();

		SGUtils.longToBigEndian(time, temp, 0);
		update(temp);

		SecureRandom random = new SecureRandom();
		time = random.nextLong();

		SGUtils.longToBigEndian(time, temp, 0);
		update(temp);

		return;
	}

	/**
	 * 一時ファイルから乱数値を生成する
	 */
	private void addTemporarityFiles() {
		for(int i = 0; i < path.length; i++){
			addFile(path[i]);
		}
	}

	/**
	 * システム情報を取得して乱数値を生成する
	 */
	private void process() {

		addSecureRandom();

		String os = System.getProperty("os.name");

		if (os.startsWith("Windows")) {

			addNoise();
			addNoise();

			try {
				addCommand(WINDOWS_COMMAND);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (os.startsWith("HP-UX")) {

			addFile(URANDOM);
			addNoise();
			addTemporarityFiles();
			addNoise();

			try {
				addCommand(HP_COMMAND);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return;
	}

	/**
	 * プラットフォームの乱数生成器で乱数値を生成する
	 */
	private void addSecureRandom() {
		// Covers the whole buffer, so a fresh buffer holds SecureRandom bytes before any other
		// source is mixed.
		byte[] seed = new byte[entropy.length];
		new SecureRandom().nextBytes(seed);
		for (int i = 0; i < seed.length; i++) {
			entropy[i] = (byte) (entropy[i] ^ seed[i]);
		}
	}

	/**
	 * 乱数値を更新する
	 * 
	 * @param inner 新しいデータ
	 */
	private void update(byte[] inner) {

		int inLimit = inner.length;
		int inPos  = 0;
		// Writes wrap around: with limit 100 and position 98, a 5-byte input touches slots 98, 99,
		// 0, 1 and 2, leaving position at 3.
		while (inLimit > 0) {

			if (position >= limit) {
				position = 0;
			}

			if ((entropy[position] == 0 || entropy[position] == 255)
					&& (inner[inPos] == 0 || inner[inPos] == 255)) {
				inPos ++;
				position ++;
				inLimit --;
				continue;
			}
			// Skipped bytes still advance both cursors, so their slot keeps its old value.
			if (inner[inPos] == 0x20) {
				inPos ++;
				position ++;
				inLimit --;
				continue;
			}
			if (inner[inPos] == 0x0A) {
				inPos ++;
				position ++;
				inLimit --;
				continue;
			}
			entropy[position] = (byte) (entropy[position] ^ inner[inPos]);
			
			position ++;
			inPos ++;
			inLimit --;
		}
		return;
	}

	/**
	 * 入力長の任意に設定できるエントロピーを取得する
	 * 
	 * @param size 入力長
	 * @return エントロピー
	 */
	public byte[] getEntropy(int size){
		// A later getEntropy() reuses this size: getEntropy(120) then getEntropy() returns 120
		// bytes.
		limit = size;
		entropy = new byte[size];
		process();
		return entropy;
	}

	/**
	 * 固定長(デフォルトは100である)のエントロピーを取得。
	 * 
	 * @return エントロピー
	 */
	public byte[] getEntropy(){
		return getEntropy(limit);
	}

	/**
	 * フィールド変数の初期化
	 */
	public void reset(){
		limit = 100;
		position = 0;
		entropy = null;
	}
}
