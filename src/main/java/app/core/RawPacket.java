package app.core;

import com.pririra.util.PririRaLog;

public class RawPacket {

	public static final String SEPARATOR = DelegateHolder.decode("");

	public int contentLength;
	public int payloadLength;
	public int totalLength;

	// buffer.
	public byte[] header = null;
	public byte[] body = null;

	public int getPayloadLength() {
		return payloadLength;
	}

	public int getContentLength() {
		return contentLength;
	}

	/**
	 * @param buffer - 버퍼의 길이가 body의 길이.
	 */
	public void setBody(byte[] buffer) {
		this.body = buffer;
		totalLength = parsePayloadLength();

		payloadLength = totalLength - buffer.length;

		PririRaLog.d(JsonPayloadBuilder2.decode(""),
				DelegateHolder.decode("") + totalLength +
						JsonPayloadBuilder2.decode("") + buffer.length +
						DelegateHolder.decode("") + payloadLength
		);
	}

	public byte[] getBody() {
		return body;
	}

	/**
	 * header의 길이를 알고 싶을 때 사용한다.
	 */
	public void setHeader(byte[] buffer) {
		this.header = buffer;
		contentLength = buffer.length;
	}

	public void setTotalLength(int totalLength) {
		this.totalLength = totalLength;
	}

	/**
	 * payload 길이 정보만을 int 값으로 파싱한다.
	 *
	 * @return header 에 적힌 길이에서 9를 뺀 값
	 */
	public int parsePayloadLength() {
		String tmp = new String(header);
		tmp = tmp.replaceAll(DelegateHolder.decode(""), "");

		int total_length = Integer.parseInt(tmp);
		int payload_length = total_length - 9;

		PririRaLog.d(JsonPayloadBuilder2.decode(""),
				DelegateHolder.decode("") + total_length +
						JsonPayloadBuilder2.decode("") +
						payload_length
		);

		return payload_length;
	}

	public byte[] getHeader() {
		return header;
	}
}
