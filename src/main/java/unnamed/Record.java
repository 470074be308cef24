/*
 * Holds a type, count, 16-bit value and flag byte and turns them into a short byte array or into
 * text. toBytes picks between three layouts: types 20 and 21 go to toShortBytes, and other types
 * write version, value and flag when count reaches a threshold, or only version and value
 * otherwise. Every array size, slot index and threshold is found by parsing StringDecoder results
 * and comparing them with fixed numbers. toString boxes, formats and appends through
 * ReflectiveInvoker and rethrows any failure unchecked through sneakyThrow. Builder creates
 * records through the four-argument constructor.
 */
package unnamed;

import java.util.Locale;

public class Record extends RecordBase {
    public int flags = 0;
    public int code;
    public int length;

    public Record(int type, int length) {
        this.code = type;
        this.length = length;
    }

	public int type;
	public int count;
	public int value;
	public byte flag;

	public Record(int type, int count, int value, byte flag) {
		this.type = type;
		this.count = count;
		this.value = value;
		this.flag = flag;
	}

	/**
	 * For types other than 20 and 21, count is compared with 2 or with 1, depending on whether the
	 * decoded threshold exceeds 1. For example, with the threshold above 1, count 1 takes the
	 * flagless branch and count 2 the flag branch.
	 */
	public byte[] toBytes() {
		int type = this.type;
		if (type != 20 && type != 21) {
			int count = this.count;
			int threshold = Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-54}, 2051370988, -1691927397, 1981686027,
					-7246316, false));
			int two = 2;
			int four = 4;
			byte[] bytes;
			if (count >= (threshold > 1 ? 2 : 1)) {
				bytes = new byte[Integer.parseInt(StringDecoder.decodeKeyDataKey(-1210067562, new byte[]{-94}, 692821326, false)) > 5 ? 5
						: four];
				byte version = this.getVersion();
				bytes[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1
						: 0] = version;
				// value is split low byte first: 0x1234 gives 0x34 and then 0x12, and anything
				// above bit 15 is dropped.
				int value = this.value;
				bytes[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465, new byte[]{45}, 128344975, false))
						> 0 ? 1 : 0] = (byte)(value & 255);
				bytes[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-54}, 2051370988, -1691927397, 1981686027, -7246316, false))
						> 3 ? 3 : 2] = (byte)(value >> 8 & 255);
				byte flag = this.flag;
				bytes[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-4}, -1918590242, 2006917554, 1307928354, -952290978,
						false)) > 2 ? 3 : two] = flag;
			} else {
				// Flagless layout: the same version and value bytes, with no flag byte written.
				bytes = new byte[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-4}, -1918590242, 2006917554, 1307928354,
						-952290978, false)) <= 4 ? 3 : four];
				byte version = this.getVersion();
				bytes[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1
						: 0] = version;
				int value = this.value;
				bytes[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465, new byte[]{45}, 128344975, false))
						> 0 ? 1 : 0] = (byte)(value & 255);
				bytes[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-54}, 2051370988, -1691927397, 1981686027, -7246316, false))
						> 3 ? 3 : two] = (byte)(value >> 8 & 255);
			}
			return bytes;
		}
		return this.toShortBytes();
	}

	/**
	 * Yields 3 or 2 according to whether the decoded integer exceeds 2; it reads no field of the
	 * record.
	 */
	public byte getVersion() {
		return Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-4}, -1918590242, 2006917554, 1307928354, -952290978, false))
				> 2 ? (byte)3 : (byte)2;
	}

	/**
	 * Layout for types 20 and 21: the version, the two value bytes and the flag, each in a slot
	 * chosen by a decoded comparison.
	 */
	public final byte[] toShortBytes() {
		byte[] bytes = new byte[Integer.parseInt(StringDecoder.decodeKeyDataKey(-1210067562, new byte[]{-94}, 692821326, false)) > 3 ? 4 : 3];
		byte version = this.getVersion();
		bytes[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1 : 0] = version;
		int value = this.value;
		bytes[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465, new byte[]{45}, 128344975, false)) > 0
				? 1 : 0] = (byte)(value & 255);
		bytes[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-54}, 2051370988, -1691927397, 1981686027, -7246316, false)) > 3
				? 3 : 2] = (byte)(value >> 8 & 255);
		byte flag = this.flag;
		bytes[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-4}, -1918590242, 2006917554, 1307928354, -952290978, false)) <= 4
				? 3 : 4] = flag;
		return bytes;
	}

	@Override
	public String toString() {
		// Each int or byte is boxed by ReflectiveInvoker with INTEGER_VALUE_OF or BYTE_VALUE_OF.
		// Type, count and version fill the header arguments, and value and flag fill a second part
		// formatted with Locale.US.
		try {
			StringBuilder builder = new StringBuilder();
			Object[] headerArgs = new Object[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-4}, -1918590242, 2006917554, 1307928354,
					-952290978, false)) <= 4 ? 3 : 4];
			int type = this.type;
			int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
			Object[] typeArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465,
					new byte[]{45}, 128344975, false)) > 0 ? 1 : 0];
			typeArgs[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1 : 0] = type;
			Integer boxedType = (Integer)ReflectiveInvoker.invoke(null, integerValueOf, typeArgs);
			headerArgs[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1 : 0] = boxedType;
			int count = this.count;
			Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465,
					new byte[]{45}, 128344975, false)) > 0 ? 1 : 0];
			countArgs[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1 : 0] = count;
			Integer boxedCount = (Integer)ReflectiveInvoker.invoke(null, integerValueOf, countArgs);
			headerArgs[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465, new byte[]{45}, 128344975, false))
					> 0 ? 1 : 0] = boxedCount;
			byte version = this.getVersion();
			int byteValueOf = ReflectiveInvoker.BYTE_VALUE_OF;
			Object[] versionArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysDataKey(-1559295818, 1932286378, 2047063465,
					new byte[]{45}, 128344975, false)) > 0 ? 1 : 0];
			versionArgs[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{118}, -832141186, -991652535, 1226094731, false)) > 1 ? 1 : 0] = version;
			Byte boxedVersion = (Byte)ReflectiveInvoker.invoke(null, byteValueOf, versionArgs);
			headerArgs[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{-54}, 2051370988, -1691927397, 1981686027, -7246316, false))
					> 3 ? 3 : 2] = boxedVersion;
			String headerFormat = StringDecoder.decodeTwoKeysData(-1409892083, -2105014555,
					new byte[]{}, false);
			String headerText = (String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT, new Object[]{headerFormat, headerArgs});
			int append = ReflectiveInvoker.STRING_BUILDER_APPEND;
			StringBuilder afterHeader = (StringBuilder)ReflectiveInvoker.invoke(builder, append, new Object[]{headerText});
			Object[] valueArgs = {(Integer)ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.value}),
					(Byte)ReflectiveInvoker.invoke(null, byteValueOf, new Object[]{this.flag})};
			String valueFormat = StringDecoder.decodeThreeKeysData(419396027, -1856002543, -113187357,
					new byte[]{}, false);
			StringBuilder afterValue = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{(String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, valueFormat, valueArgs})});
			StringBuilder afterEnd = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{});
			return (String)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T)thrown;
	}

	/**
	 * type and count are required up front, while value and flag stay 0 unless set.
	 */
	public static class Builder {
		public int type;
		public int count;
		public int value;
		public byte flag;

		public Builder(int type, int count) {
			this.type = type;
			this.count = count;
		}

		public Record.Builder withValue(int value) {
			this.value = value;
			return this;
		}

		public Record.Builder withFlag(byte flag) {
			this.flag = flag;
			return this;
		}

		public Record build() {
			return new Record(this.type, this.count, this.value, this.flag);
		}
	}
}
