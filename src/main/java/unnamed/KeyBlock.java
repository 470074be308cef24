/*
 * Holds four byte arrays and turns them into a fixed 17-byte record or into formatted text.
 * toBytes writes the type value 14 into one slot and copies 16 salt bytes when the salt is long
 * enough. toString formats the type and a hex form of the salt through ReflectiveInvoker, with
 * format strings from StringDecoder. Builder fills the fields in two paired calls before build.
 */
package unnamed;

import java.util.Locale;

public class KeyBlock {
	public byte[] payload;
	public byte[] salt;
	public byte[] nonce;
	public byte[] tag;

	/**
	 * The arrays are stored by reference and not copied, so later changes by the caller show up in
	 * toBytes and toString.
	 */
	public KeyBlock(byte[] payload, byte[] salt, byte[] nonce, byte[] tag) {
		this.payload = payload;
		this.salt = salt;
		this.nonce = nonce;
		this.tag = tag;
	}

	public byte[] toBytes() {
		try {
			// The size is fixed at 17 whatever the field lengths, and slots that are not written
			// stay zero.
			byte[] bytes = new byte[17];
			// Writes 14, the same value typeId returns, at slot 0 or 1 depending on a parsed
			// decoded string.
			bytes[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218, false)) > 1 ? 1 : 0] = 14;
			byte[] salt = this.salt;
			// Only a salt of at least 16 bytes is copied; a null or shorter salt leaves the record
			// as the type byte plus zeros and raises no exception.
			if (salt != null && salt.length >= 16) {
				// The source and destination start at 0 or 1, each picked from a decoded value;
				// with destination 1 the 16 bytes fill slots 1 to 16, the last slot of the array.
				int sourcePos = Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218,
						false)) > 1 ? 1 : 0;
				int destPos = Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946, 1902494966, false)) > 0
						? 1 : 0;
				int arrayCopy = ReflectiveInvoker.ARRAY_COPY;
				// The argument array has 5 or 6 slots. It is filled with the salt, the source
				// position, the record, the destination position and the count 16, each at an
				// index chosen from a decoded value.
				Object[] copyArgs = new Object[Integer.parseInt(StringDecoder.decodeDataTwoKeys(new byte[]{43}, -1702709458, -1096843001, false))
						<= 6 ? 5 : 6];
				copyArgs[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218,
						false)) > 1 ? 1 : 0] = salt;
				copyArgs[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946, 1902494966, false)) > 0 ? 1
						: 0] = sourcePos;
				copyArgs[Integer.parseInt(StringDecoder.decodeTwoKeysDataTwoKeys(-822434588, -526780847, new byte[]{80}, -1700773076, 1088545077,
						false)) > 1 ? 2 : 1] = bytes;
				copyArgs[Integer.parseInt(StringDecoder.decodeTwoKeysDataTwoKeys(-529475151, 1614521962, new byte[]{-50}, -904678103, 2047089275,
						false)) > 4 ? 4 : 3] = destPos;
				copyArgs[Integer.parseInt(StringDecoder.decodeKeyDataThreeKeys(1385881561, new byte[]{115}, 129994196, -1658885093, -1076702098,
						false)) > 3 ? 4 : 3] = 16;
				// The result is ignored because the copy writes straight into bytes, which is
				// returned next.
				ReflectiveInvoker.invoke(null, arrayCopy, copyArgs);
			}
			return bytes;
		} catch (Throwable throwable) {
			// A failure from decoding, parsing or the copy leaves as the original throwable,
			// unwrapped.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Same value that toBytes writes as a literal; changing one does not change the other.
	 */
	public byte typeId() {
		return (byte)14;
	}

	@Override
	public String toString() {
		// Builds the text in stages on one StringBuilder: first the boxed type id is formatted,
		// then the salt as hex is formatted with Locale.US. Each piece is appended through
		// ReflectiveInvoker.invoke with the append id.
		try {
			StringBuilder builder = new StringBuilder();
			Object[] typeArgs = new Object[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946, 1902494966,
					false)) > 0 ? 1 : 0];
			byte typeId = this.typeId();
			int byteValueOf = ReflectiveInvoker.BYTE_VALUE_OF;
			Object[] typeIdArgs = new Object[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946,
					1902494966, false)) > 0 ? 1 : 0];
			typeIdArgs[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218, false))
					> 1 ? 1 : 0] = typeId;
			Byte boxedTypeId = (Byte)ReflectiveInvoker.invoke(null, byteValueOf, typeIdArgs);
			typeArgs[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218, false))
					> 1 ? 1 : 0] = boxedTypeId;
			String typeFormat = StringDecoder.decodeDataFourKeys(new byte[]{}, 86589795, 1169519543, -989906248, -2132103874, false);
			int stringFormat = ReflectiveInvoker.STRING_FORMAT;
			Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysDataTwoKeys(-822434588, -526780847, new byte[]{80},
					-1700773076, 1088545077, false)) > 1 ? 2 : 1];
			formatArgs[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218, false))
					> 1 ? 1 : 0] = typeFormat;
			formatArgs[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946, 1902494966, false)) > 0 ? 1 : 0] = typeArgs;
			String typeText = (String)ReflectiveInvoker.invoke(null, stringFormat, formatArgs);
			int append = ReflectiveInvoker.STRING_BUILDER_APPEND;
			Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946,
					1902494966, false)) > 0 ? 1 : 0];
			appendArgs[Integer.parseInt(StringDecoder.decodeDataFourKeys(new byte[]{}, -997257132, 363410116, 1431794985, -518588218, false))
					> 1 ? 1 : 0] = typeText;
			StringBuilder afterType = (StringBuilder)ReflectiveInvoker.invoke(builder, append, appendArgs);
			Locale locale = Locale.US;
			Object[] saltArgs = new Object[Integer.parseInt(StringDecoder.decodeDataThreeKeys(new byte[]{18}, -735460691, -1115527946,
					1902494966, false)) > 0 ? 1 : 0];
			// HexUtils turns the salt into text before formatting; the result for a null salt
			// depends on HexUtils.
			saltArgs[0] = HexUtils.bytesToHexString(this.salt);
			String saltFormat = StringDecoder.decodeKeyDataTwoKeys(-94016352, new byte[]{},
					711706429, 1813132634, false);
			int stringFormatLocale = ReflectiveInvoker.STRING_FORMAT_LOCALE;
			StringBuilder afterSalt = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{(String)ReflectiveInvoker.invoke(null, stringFormatLocale, new Object[]{locale, saltFormat, saltArgs})});
			Object[] tagArgs = {HexUtils.bytesToHexString(this.tag)};
			StringBuilder afterTag = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{(String)ReflectiveInvoker.invoke(null, stringFormatLocale,
					new Object[]{})});
			StringBuilder afterEnd = (StringBuilder)ReflectiveInvoker.invoke(builder, append,
					new Object[]{});
			// Returns the accumulated text through the builder's toString id.
			return (String)ReflectiveInvoker.invoke(builder, ReflectiveInvoker.STRING_BUILDER_TO_STRING, new Object[0]);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Same unchecked rethrow as in Header: T becomes RuntimeException at the call site, so
		// checked throwables pass undeclared.
		throw (T)thrown;
	}

	/**
	 * The fields default to null. If one of the paired calls is skipped, build passes null for
	 * that pair, and toBytes then skips the salt copy when salt is null.
	 */
	public static class Builder {
		public byte[] payload;
		public byte[] salt;
		public byte[] nonce;
		public byte[] tag;

		/**
		 * Sets payload and salt together; calling it twice keeps only the second pair.
		 */
		public KeyBlock.Builder withPayloadAndSalt(byte[] payload, byte[] salt) {
			this.payload = payload;
			this.salt = salt;
			return this;
		}

		public KeyBlock.Builder withNonceAndTag(byte[] nonce, byte[] tag) {
			this.nonce = nonce;
			this.tag = tag;
			return this;
		}

		/**
		 * Passes the four references unchanged to the constructor, so a reused builder makes
		 * blocks that share the same arrays.
		 */
		public KeyBlock build() {
			return new KeyBlock(this.payload, this.salt, this.nonce, this.tag);
		}
	}
}
