/*
 * Holds two int fields and turns them into a short byte record or into formatted text.
 * computeChecksum folds a byte buffer into one 16-bit value, and Builder uses it so that a built
 * Header carries the buffer length as major and that checksum as minor. toBytes writes the type
 * byte from typeId and the two low bytes of each field, and toString joins text formatted from the
 * same values. Both methods route their work through ReflectiveInvoker and StringDecoder.
 */
package unnamed;

import java.util.Locale;

public class Header
{
	/**
	 * When built through Builder this holds the input size; toBytes keeps only its low 16 bits.
	 */
	public int major;
	/**
	 * Builder stores the checksum here, widened from short, so a checksum with the top bit set
	 * arrives negative, e.g. 0x8001 becomes -32767.
	 */
	public int minor;

	public Header(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	// XOR of all little-endian 16-bit words, returned with its two bytes swapped
	public static short computeChecksum(byte[] data, int length) {
		short checksum;
		// Integer.parseInt("0") is 0 and never above 1, so the checksum starts at 0; the same
		// holds for the loop start below.
		if (Integer.parseInt("0") > 1) {
			checksum = 1;
		} else {
			checksum = 0;
		}
		// The literal test is false, so the divisor is 2 and an odd trailing byte is left out,
		// e.g. length 5 gives 2 words. If 2 * wordCount exceeds data.length, the indexing below
		// throws ArrayIndexOutOfBoundsException.
		int wordCount = length / (Integer.parseInt("2") > 3 ? 3 : 2);

		int word;
		if (Integer.parseInt("0") > 1) {
			word = 1;
		} else {
			word = 0;
		}
		for(; word < wordCount; ++word) {
			int offset = (Integer.parseInt("2") > 3 ? 3 : 2) * word;
			// The high byte is sign-extended before the shift, but the cast of the whole word to
			// short at the XOR discards the extra bits, so each word is exactly data[offset] |
			// data[offset + 1] << 8.
			int high = (short)data[(Integer.parseInt("1") > 0 ? 1 : 0) + offset] << 8;
			checksum ^= (short)((short)data[offset] & 255 | high);
		}

		// Swaps the two bytes of the accumulated XOR, e.g. data {0x01, 0x02} gives word 0x0201 and
		// the result 0x0102. The mask 65280 (0xFF00) clears the short's sign extension before the
		// right shift.
		return (short)((checksum & 255) << 8 | (checksum & (Integer.parseInt("65280") <= 65281 ? 65280 : 65281)) >> 8);
	}

	/**
	 * Delegates unchanged to computeChecksum; Builder.build calls this entry.
	 */
	public static short checksumOf(byte[] data, int length) {
		return computeChecksum(data, length);
	}

	public byte[] toBytes() {
		// The array length is 4 or 5, picked by parsing a decoded string as an int; a decoded
		// string that does not parse throws NumberFormatException. Each slot index below is picked
		// the same way, so the layout rests on those decoded values.
		byte[] bytes = new byte[Integer.parseInt(StringDecoder.decodeKeyDataKey(-610641809, new byte[]{-16}, -439279214, false)) > 4 ? 5 : 4];
		byte typeId = this.typeId();
		bytes[Integer.parseInt(StringDecoder.decodeTwoKeysDataKey(-454537701, 252314763, new byte[]{-128}, -850661691, false)) > 1 ? 1 : 0] = typeId;
		int major = this.major;
		bytes[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{-43}, 1804564472, 47739875, false)) > 0 ? 1 : 0] = (byte)(major & 255);
		// No mask is needed here because the byte cast keeps only bits 8 to 15; bits above 15 in
		// either field are lost.
		bytes[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{123}, 377943153, -1609771362, false)) > 3 ? 3 : 2] = (byte)(major >> 8);
		int minor = this.minor;
		bytes[Integer.parseInt(StringDecoder.decodeTwoKeysDataTwoKeys(-2023467835, 63243248, new byte[]{40}, 135228775, -1144058717, false)) > 4 ? 4 : 3] = (byte)(minor & 255);
		bytes[Integer.parseInt(StringDecoder.decodeThreeKeysData(727648217, -541641340, -1179525929, new byte[]{-76}, false)) <= 5 ? 4 : 5] = (byte)(minor >> 8 & 255);
		return bytes;
	}

	/**
	 * Type tag that toBytes writes and toString shows.
	 */
	public byte typeId() {
		return (byte)10;
	}

	@Override
	public String toString() {
		// Every step goes through ReflectiveInvoker.invoke with a target (null where no instance
		// is used), an id constant and an argument array, and the result is cast to the expected
		// type. The boxed type id is formatted first, then major and minor are boxed, formatted
		// with Locale.US and appended to the same builder.
		try {
			StringBuilder builder = new StringBuilder();
			Object[] typeArgs = new Object[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{-43}, 1804564472, 47739875, false)) > 0 ? 1 : 0];
			byte typeId = this.typeId();
			int byteValueOf = ReflectiveInvoker.BYTE_VALUE_OF;
			Object[] typeIdArgs = new Object[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{-43}, 1804564472, 47739875, false)) > 0 ? 1 : 0];
			typeIdArgs[Integer.parseInt(StringDecoder.decodeTwoKeysDataKey(-454537701, 252314763, new byte[]{-128}, -850661691, false)) > 1 ? 1 : 0] = typeId;
			Byte boxedTypeId = (Byte)ReflectiveInvoker.invoke(null, byteValueOf, typeIdArgs);
			typeArgs[Integer.parseInt(StringDecoder.decodeTwoKeysDataKey(-454537701, 252314763, new byte[]{-128}, -850661691, false)) > 1 ? 1 : 0] = boxedTypeId;
			String typeFormat = StringDecoder.decodeThreeKeysDataKey(-926184838, 1185453725, 164770725,
					new byte[]{}, 1468414256, false);
			int stringFormat = ReflectiveInvoker.STRING_FORMAT;
			Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{123}, 377943153, -1609771362, false)) > 3 ? 3 : 2];
			formatArgs[Integer.parseInt(StringDecoder.decodeTwoKeysDataKey(-454537701, 252314763, new byte[]{-128}, -850661691, false)) > 1 ? 1 : 0] = typeFormat;
			formatArgs[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{-43}, 1804564472, 47739875, false)) > 0 ? 1 : 0] = typeArgs;
			String typeText = (String)ReflectiveInvoker.invoke(null, stringFormat, formatArgs);
			int append = ReflectiveInvoker.STRING_BUILDER_APPEND;
			Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{-43}, 1804564472, 47739875, false)) > 0 ? 1 : 0];
			appendArgs[Integer.parseInt(StringDecoder.decodeTwoKeysDataKey(-454537701, 252314763, new byte[]{-128}, -850661691, false)) > 1 ? 1 : 0] = typeText;
			StringBuilder afterType = (StringBuilder)ReflectiveInvoker.invoke(builder, append, appendArgs);
			Object[] versionArgs = new Object[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{123}, 377943153, -1609771362, false)) > 1 ? 2 : 1];
			int major = this.major;
			int integerValueOf = ReflectiveInvoker.INTEGER_VALUE_OF;
			versionArgs[0] = (Integer)ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{major});
			versionArgs[1] = (Integer)ReflectiveInvoker.invoke(null, integerValueOf, new Object[]{this.minor});
			String versionFormat = StringDecoder.decodeDataFourKeys(new byte[]{}, -41528163, 1372972673,
					-2146099739, 1474044771, false);
			StringBuilder afterVersion = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{(String)ReflectiveInvoker.invoke(null, ReflectiveInvoker.STRING_FORMAT_LOCALE, new Object[]{Locale.US, versionFormat, versionArgs})});
			StringBuilder afterEnd = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{});
			return (String)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
		} catch (Throwable throwable) {
			// Any Throwable, checked ones included, leaves unchanged and undeclared.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the cast is unchecked and no
		// throws clause is demanded; the RuntimeException return type lets callers write throw
		// sneakyThrow(...) so that branch ends for the compiler.
		throw (T)thrown;
	}

	/**
	 * Keeps the buffer by reference, so build computes the checksum over whatever the buffer holds
	 * at that moment.
	 */
	public static class Builder {
		public byte[] inputData;
		public int inputSize;

		public Builder withData(byte[] data, int size) {
			this.inputData = data;
			this.inputSize = size;
			return this;
		}

		public Header build() {
			// A null inputData with a size of 2 or more throws NullPointerException inside
			// computeChecksum; sizes 0 and 1 read no bytes and give checksum 0.
			return new Header(this.inputSize, checksumOf(this.inputData, this.inputSize));
		}
	}
}
