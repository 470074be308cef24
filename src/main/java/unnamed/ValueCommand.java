/*
 * Represents a command carrying one integer value under the code 0x609. getPayload packs the low
 * 16 bits of the value into a byte array, and toString renders the code and value as text through
 * ReflectiveInvoker with Locale.US formatting. The nested Builder only holds a value until build
 * creates the command.
 */
package unnamed;

import java.util.Locale;

public class ValueCommand extends Command {
	/**
	 * Public and mutable; getPayload reads it at call time, so a change after construction shows
	 * up in the next payload.
	 */
	public int value;

	public ValueCommand(int value) {
		this.value = value;
	}

	@Override
	public short getCode() {
		// Constant for every instance, unlike StatusResponse, where the code is a field.
		return 0x609;
	}

	// The value as two little-endian bytes.
	@Override
	public byte[] getPayload() {
		byte[] payload = new byte[Integer.parseInt(StringDecoder.decode(-1873829849, -814975789, -928445773, new byte[]{},
				2136537270, false)) <= 3 ? 2 : 3];
		// Only bits 0 to 15 survive: 0x1234 gives low byte 0x34 and high byte 0x12, 70000
		// (0x11170) gives 0x70 and 0x11 with the bit above 16 lost, and -1 gives 0xff for both.
		int current = this.value;
		payload[Integer.parseInt(StringDecoder.decode(-132073152, -442375508, 938057725, new byte[]{50}, false)) > 1 ? 1 : 0] = (byte) (current & 0xff);
		payload[Integer.parseInt(StringDecoder.decode(new byte[]{-84}, -994717656, 1713347135, 1046840154, 1619133419, false)) <= 0
				? 0 : 1] = (byte) (current >> 8 & 0xff);
		return payload;
	}

	@Override
	public String toString() {
		try {
			StringBuilder builder = new StringBuilder();
			Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-84}, -994717656, 1713347135, 1046840154,
					1619133419, false)) > 0 ? 1 : 0];
			// The code comes from getCode, so a subclass overriding it changes the printed header
			// as well.
			short codeValue = this.getCode();
			int shortValueOf = ReflectiveInvoker.SHORT_VALUE_OF;
			Object[] shortArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-84}, -994717656, 1713347135,
					1046840154, 1619133419, false)) > 0 ? 1 : 0];
			shortArgs[Integer.parseInt(StringDecoder.decode(-132073152, -442375508, 938057725, new byte[]{50}, false)) > 1 ? 1 : 0] = codeValue;
			Short boxedCode = (Short) ReflectiveInvoker.invoke(null, shortValueOf, shortArgs);
			codeArgs[Integer.parseInt(StringDecoder.decode(-132073152, -442375508, 938057725, new byte[]{50}, false)) > 1 ? 1 : 0] = boxedCode;
			String header = StringDecoder.decode(108330395, -597642750, -254515952,
					new byte[]{}, -71900846, false);
			int format = ReflectiveInvoker.STRING_FORMAT;
			Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(-1873829849, -814975789, -928445773,
					new byte[]{}, 2136537270, false)) > 3 ? 3 : 2];
			formatArgs[Integer.parseInt(StringDecoder.decode(-132073152, -442375508, 938057725, new byte[]{50}, false)) > 1 ? 1 : 0] = header;
			formatArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-84}, -994717656, 1713347135, 1046840154, 1619133419, false))
					> 0 ? 1 : 0] = codeArgs;
			String headerText = (String) ReflectiveInvoker.invoke(null, format, formatArgs);
			int append = ReflectiveInvoker.STRING_BUILDER_APPEND;
			Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-84}, -994717656, 1713347135,
					1046840154, 1619133419, false)) > 0 ? 1 : 0];
			appendArgs[Integer.parseInt(StringDecoder.decode(-132073152, -442375508, 938057725, new byte[]{50}, false)) > 1 ? 1 : 0] = headerText;
			ReflectiveInvoker.invoke(builder, append, appendArgs);
			Object[] values = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-84}, -994717656, 1713347135,
					1046840154, 1619133419, false)) > 0 ? 1 : 0];
			// The value is boxed and formatted with Locale.US, so its digits and separators do not
			// follow the default locale.
			int current = this.value;
			values[0] = (Integer) ReflectiveInvoker.invoke(null, ReflectiveInvoker.INTEGER_VALUE_OF, new Object[]{current});
			String pattern = StringDecoder.decode(-594256345,
					new byte[]{}, -2039572422,
					37989054, 247614020, false);
			ReflectiveInvoker.invoke(builder, append,
					new Object[]{(String) ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, pattern, values})});
			ReflectiveInvoker.invoke(builder, append,
					new Object[]{});
			return (String) ReflectiveInvoker.invoke(builder, ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
		} catch (Throwable thrown) {
			// Any Throwable from the reflective calls or decoded strings propagates unwrapped
			// through rethrow.
			throw rethrow(thrown);
		}
	}

	/**
	 * The unchecked cast lets a checked Throwable escape without a throws clause; the method
	 * always throws and never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		throw (T) exception;
	}

	/**
	 * Holds a value until build; each build call returns a new ValueCommand, and later changes to
	 * the builder's value do not affect commands already built.
	 */
	public static class Builder {
		public int value;

		public Builder(int value) {
			this.value = value;
		}

		public ValueCommand build() {
			return new ValueCommand(this.value);
		}
	}
}
