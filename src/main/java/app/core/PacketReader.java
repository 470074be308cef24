package app.core;

import com.pririra.util.PririRaLog;

public class PacketReader {

	public static final String SEPARATOR = CodeGenerator.decode("");

	public int contentLength;
	public int payloadLength;
	public int totalLength;

	public byte[] header;
	public byte[] body;

	public PacketReader() {
		this.header = null;
		this.body = null;
	}

	public int getContentLength() {
		return contentLength;
	}

	public int getPayloadLength() {
		return payloadLength;
	}

	public byte[] getHeader() {
		return header;
	}

	public void setHeader(byte[] buffer) {
		this.header = buffer;
		contentLength = buffer.length;
	}

	public int parsePayloadLength() {
		if (header == null) {
			return 0;
		}

		String tmp = new String(header);
		tmp = tmp.replaceAll(CodeGenerator.decode(""), "");

		int total_length = Integer.parseInt(tmp);
		int payload_length = total_length - 9;

		PririRaLog.d(ReportBuilder.decode(""),
				CodeGenerator.decode("") + total_length + ReportBuilder.decode("") + payload_length);

		return payload_length;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	public void setBody(byte[] buffer) {
		this.body = buffer;
		totalLength = parsePayloadLength();
		payloadLength = totalLength - buffer.length;

		PririRaLog.d(CodeGenerator.decode(""), ReportBuilder.decode("") + totalLength +
				CodeGenerator.decode("") + buffer.length + ReportBuilder.decode("") + payloadLength);
	}

	public byte[] getBody() {
		return body;
	}

}
