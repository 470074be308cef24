/*
 * Decodes a short binary status reply into a mode byte, a sample rate, a packet size and a
 * channel, and renders them as text. parse wraps the input in a little-endian buffer through
 * ReflectiveInvoker and reads each field only when the array is long enough to hold it, leaving
 * the rest at zero. toString goes through the same invoker to box the fields and format them, with
 * the fixed code 0x607 as a header. Fields are public and mutable, so nothing guards them after
 * construction.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class StatusResponse {
	/**
	 * Set to 0x607 (1543) for every instance and used only as the value printed in the header of
	 * toString.
	 */
	public short code = 0x607;

	public byte mode;

	public int sampleRate;

	public int packetSize;

	public int channel;

	/**
	 * Stores the values as given with no range checks; channel is an int here, though parse only
	 * ever passes a value read as a short.
	 */
	public StatusResponse(byte mode, int sampleRate, int packetSize, int channel) {
		this.mode = mode;
		this.sampleRate = sampleRate;
		this.packetSize = packetSize;
		this.channel = channel;
	}

	// Little-endian layout: mode byte, int at offset 1, int at offset 5, short at offset 9.
	public static StatusResponse parse(byte[] data) throws Throwable {
		// A null or empty array yields null rather than an exception, so callers must check the
		// result before using it.
		if (data != null && data.length > 0) {
			int length = data.length;
			int wrap = ReflectiveInvoker.BYTE_BUFFER_WRAP;
			Object[] wrapArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
			wrapArgs[Integer.parseInt("0") > 1 ? 1 : 0] = data;
			ByteBuffer buffer = (ByteBuffer) ReflectiveInvoker.invoke(null, wrap, wrapArgs);
			ByteOrder order = ByteOrder.LITTLE_ENDIAN;
			int setOrder = ReflectiveInvoker.BYTE_BUFFER_ORDER;
			Object[] orderArgs = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
			orderArgs[Integer.parseInt("0") > 1 ? 1 : 0] = order;
			// The little-endian order is set here, before any read at offsets 1, 5 and 9, because
			// a ByteBuffer starts out big-endian and the reads would otherwise swap the bytes of
			// each field.
			ReflectiveInvoker.invoke(buffer, setOrder, orderArgs);
			// The mode is taken straight from the array rather than through the buffer, so it
			// needs only one byte of input.
			byte mode = data[Integer.parseInt("0") > 1 ? 1 : 0];
			// Fields start at zero and stay so when the array stops short of them: a 7-byte array
			// gives mode and sampleRate, with packetSize and channel left at 0.
			int sampleRate = Integer.parseInt("0") > 1 ? 1 : 0;
			int defaultPacketSize = Integer.parseInt("0") > 1 ? 1 : 0;
			short defaultChannel = Integer.parseInt("0") > 1 ? (short) 1 : (short) 0;
			// The bound evaluates to 5, which is one mode byte plus the four bytes of the int at
			// offset 1.
			if (length >= (Integer.parseInt("5") <= 6 ? 5 : 6)) {
				int offset = Integer.parseInt("1") > 0 ? 1 : 0;
				sampleRate = (Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_BUFFER_GET_INT, new Object[]{offset});
			}
			// Needs 9 bytes for the int at offsets 5 to 8; shorter input keeps the zero default.
			int packetSize = length >= 9
					? ((Integer) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_BUFFER_GET_INT, new Object[]{Integer.valueOf(5)})).intValue()
					: defaultPacketSize;
			// Needs 11 bytes for the short at offsets 9 and 10; any bytes past the eleventh are
			// ignored.
			short channel = length >= 11
					? ((Short) ReflectiveInvoker.invoke(buffer, ReflectiveInvoker.BYTE_BUFFER_GET_SHORT, new Object[]{Integer.valueOf(9)})).shortValue()
					: defaultChannel;
			return new StatusResponse(mode, sampleRate, packetSize, channel);
		} else {
			return null;
		}
	}

	/**
	 * Returns the channel field; a value from parse came from a signed short, so it lies between
	 * -32768 and 32767.
	 */
	public int getLimit() {
		return this.channel;
	}

	/**
	 * Returns packetSize, which is 0 when the parsed data was shorter than 9 bytes.
	 */
	public int getSize() {
		return this.packetSize;
	}

	public byte getMode() {
		return this.mode;
	}

	@Override
	public String toString() {
		// Any Throwable from the reflective calls or the decoded strings leaves through rethrow
		// unchanged, so toString can surface checked exceptions without declaring them.
		try {
			StringBuilder builder = new StringBuilder();
			Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decode(840126543, new byte[]{}, -521320736, 985288403,
					false)) > 0 ? 1 : 0];
			short codeValue = this.code;
			int shortValueOf = ReflectiveInvoker.SHORT_VALUE_OF;
			Object[] shortArgs = new Object[Integer.parseInt(StringDecoder.decode(840126543, new byte[]{}, -521320736, 985288403,
					false)) > 0 ? 1 : 0];
			shortArgs[Integer.parseInt(StringDecoder.decode(1878736716, new byte[]{121}, 853139803, -1362492906, -636858492, false))
					> 1 ? 1 : 0] = codeValue;
			Short boxedCode = (Short) ReflectiveInvoker.invoke(null, shortValueOf, shortArgs);
			codeArgs[Integer.parseInt(StringDecoder.decode(1878736716, new byte[]{121}, 853139803, -1362492906, -636858492, false))
					> 1 ? 1 : 0] = boxedCode;
			String header = StringDecoder.decode(-1381377001, 1753254284, -114526052,
					new byte[]{}, false);
			int format = ReflectiveInvoker.STRING_FORMAT;
			Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1784665934, 1834192554, -1163862977, 1736013248,
					new byte[]{13}, false)) > 3 ? 3 : 2];
			formatArgs[Integer.parseInt(StringDecoder.decode(1878736716, new byte[]{121}, 853139803, -1362492906, -636858492, false))
					> 1 ? 1 : 0] = header;
			formatArgs[Integer.parseInt(StringDecoder.decode(840126543, new byte[]{}, -521320736, 985288403, false)) > 0 ? 1 : 0] = codeArgs;
			String headerText = (String) ReflectiveInvoker.invoke(null, format, formatArgs);
			int append = ReflectiveInvoker.STRING_BUILDER_APPEND;
			Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(840126543, new byte[]{}, -521320736, 985288403,
					false)) > 0 ? 1 : 0];
			appendArgs[Integer.parseInt(StringDecoder.decode(1878736716, new byte[]{121}, 853139803, -1362492906, -636858492, false))
					> 1 ? 1 : 0] = headerText;
			ReflectiveInvoker.invoke(builder, append, appendArgs);
			// The mode and the integer fields are boxed and gathered into one array so a single
			// format call with Locale.US renders them; the fixed locale keeps digits and
			// separators the same whatever the default locale is.
			byte modeValue = this.mode;
			int byteValueOf = ReflectiveInvoker.BYTE_VALUE_OF;
			Object[] byteArgs = new Object[Integer.parseInt(StringDecoder.decode(840126543, new byte[]{}, -521320736, 985288403,
					false)) > 0 ? 1 : 0];
			byteArgs[0] = modeValue;
			Byte boxedMode = (Byte) ReflectiveInvoker.invoke(null, byteValueOf, byteArgs);
			int rate = this.sampleRate;
			int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
			Object[] values = {boxedMode, (Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{rate}),
					(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.packetSize}),
					(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.packetSize}),
					(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.channel}),
					(Integer) ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.channel})};
			String pattern = StringDecoder.decode(388191980,
					new byte[]{}, 1846219329, 1938702302, false);
			ReflectiveInvoker.invoke(builder, append,
					new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, pattern, values})});
			// A closing fragment is appended after the formatted fields, and only then is the
			// builder turned into the result.
			ReflectiveInvoker.invoke(builder, append,
					new Object[]{StringDecoder.decode(new byte[]{}, 1375114268, 1484935275, false)});
			return (String) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The cast to the type parameter is unchecked, so the original Throwable is thrown as is,
	 * checked or not; the RuntimeException return type only lets callers write throw rethrow(...),
	 * and the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		throw (T) exception;
	}
}
