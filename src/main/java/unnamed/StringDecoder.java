/*
 * Every static method accepts any number of Object parts and returns the shared constant
 * PLACEHOLDER without reading them, so results from different methods are the same String object.
 * StringCodec and StringCrypt return this field too. Nothing is stored between calls, so calls
 * need no order.
 */
package unnamed;

/**
 * Stand-in for the project's hidden-string helper StringDecoder, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class StringDecoder {

    /**
     * StringCodec and StringCrypt read this field as well as every method here, so a new value
     * here changes all of their results at once. Its length is 1, and Integer.parseInt on it gives
     * 1.
     */
    public static final String PLACEHOLDER = "1";

    /**
     * With a private constructor no instance is ever made, so all use goes through the static
     * methods.
     */
    private StringDecoder() {
    }

    /**
     * parts is never read, so a call with no arguments (parts of length 0) returns "1" just as a
     * call with many does.
     */
    public static String STLaxz(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decipher(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Passing (Object[]) null makes parts null; the body never touches it, so no
     * NullPointerException arises and "1" comes back.
     */
    public static String decipherString(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decode(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Int arguments are boxed before the call: (5, 6, 7) builds a three-element array of Integer,
     * which is then ignored.
     */
    public static String decodeA(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeAfterSeed(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A lone byte[] argument is not an Object[], so it becomes one element: parts.length is 1 and
     * the bytes stay as they are.
     */
    public static String decodeB(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBeforeSeed(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A lone Object[] or String[] argument is handed over as parts itself, not wrapped; either way
     * the result is "1".
     */
    public static String decodeBit(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBytesFirst(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBytesFirstLong(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBytesFirstShort(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * With four ints and one byte array, the caller builds a five-element parts array, and the
     * method returns without reading any of it.
     */
    public static String decodeBytesFourInts(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBytesIntIntInt(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The caller still evaluates every argument expression first, so any work or side effect
     * inside them happens even though the values go unused.
     */
    public static String decodeBytesLast(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBytesLastLong(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The results of any two methods here are the same reference, so decode(...) == decodeA(...)
     * is true, and so is equals.
     */
    public static String decodeBytesThreeInts(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeBytesThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The returned String is never null, so callers may call length(), equals() or trim() on it
     * without a null check.
     */
    public static String decodeBytesTwoInts(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeC(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Concatenating results joins copies of "1": decode(x) + "/" + decodeB(y) gives "1/1".
     */
    public static String decodeCardOcr(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeCentered(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * On the result, Integer.parseInt gives 1, Long.parseLong gives 1L and Double.parseDouble
     * gives 1.0.
     */
    public static String decodeCenteredQuad(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeCenteredTriple(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Boolean.parseBoolean on the result gives false, since only "true" (in any case) parses as
     * true.
     */
    public static String decodeCount(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeD(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The result's hashCode() is 49, the code of the character '1', which is also its only char.
     */
    public static String decodeData(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataFifth(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataFirst(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataFirstFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Used as HashMap keys, results from different calls are equal, so a second put with another
     * result replaces the first and the map keeps one entry.
     */
    public static String decodeDataFirstThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A switch on the result matches only a case "1"; every other label falls through to default.
     */
    public static String decodeDataFourth(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataFourthFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The body has no branch, call or loop, so its only outcome is returning the constant,
     * whichever thread calls it.
     */
    public static String decodeDataKeyKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataKeyKeyKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataKeyKeyKeyKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataSecond(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.split(",") gives a one-element array holding "1", and result.isEmpty() is false.
     */
    public static String decodeDataSecondFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataSecondThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * String.format with the result as its format string yields "1" and ignores any further
     * arguments, since the string holds no format specifier.
     */
    public static String decodeDataThird(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataThirdFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeDataTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Mixed arguments such as (bytes, 1, 2) give parts of length 3 with the byte array first;
     * nothing inspects that order.
     */
    public static String decodeE(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeEntry(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeF(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeField(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * charAt(0) on the result is '1', while charAt(1) throws StringIndexOutOfBoundsException
     * because the length is 1.
     */
    public static String decodeFlag(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFormat(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A single null cast to Object, as in decodeFourKeys((Object) null), gives parts of length 1
     * holding null; the result is still "1".
     */
    public static String decodeFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysAfterData(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Two array arguments, such as two byte arrays, give a two-element parts array; neither array
     * is read or changed.
     */
    public static String decodeFourKeysAfterFirst(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysAfterSecond(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Integer.parseInt(result, 16) also gives 1, because a lone 1 means the same in any radix from
     * 2 up.
     */
    public static String decodeFourKeysAfterThird(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysBytes(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysBytesFirst(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysBytesLast(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * parts is only received, never written, so the caller's arrays keep their contents after the
     * call.
     */
    public static String decodeFourKeysBytesSecond(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysDataFirst(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Each StringBuilder.append of a result grows the builder by one char, so three calls add
     * "111".
     */
    public static String decodeFourKeysDataFourth(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysDataLast(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysDataSecond(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysDataThird(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A result used as a prefix, as in result + "_" + 42, gives "1_42".
     */
    public static String decodeFourKeysLateData(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysLeading(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourKeysMidData(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeFourthBytesFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Whether parts holds bytes, ints or strings, the return statement is the same single read of
     * PLACEHOLDER.
     */
    public static String decodeFromBytes(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeG(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeH(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeI(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.indexOf('1') and result.lastIndexOf('1') are both 0, since the string has one char.
     */
    public static String decodeIndex(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeIntBytesInt(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Char arguments box to Character and boolean arguments to Boolean in parts; both are ignored.
     */
    public static String decodeIntBytesIntInt(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeIntBytesThreeInts(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeIntBytesTwoInts(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeIntIntBytes(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * An empty array passed as (Object[]) new Object[0] is the same as passing no arguments:
     * parts.length is 0.
     */
    public static String decodeJ(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeK(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyBytesThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyBytesTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * No checked exception is declared, so callers need no try block around the call.
     */
    public static String decodeKeyDataKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyDataKeyKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyDataKeyKeyKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyDataThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Integer.valueOf(result) gives the cached Integer for 1, since values from -128 to 127 come
     * from the Integer cache.
     */
    public static String decodeKeyDataTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyKeyData(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The number of parts has no limit beyond array size; five arguments and fifty both return
     * "1".
     */
    public static String decodeKeyKeyDataKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyKeyDataKeyKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyKeyKeyData(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyKeyKeyDataKey(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Objects.hash over several results equals Objects.hash over as many "1" literals, because the
     * elements are equal strings.
     */
    public static String decodeKeyKeyKeyKeyData(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyedPair(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyedQuad(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeKeyedTriple(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * The returned reference comes from a static final field, so reassigning a caller's local
     * variable cannot change what later calls get.
     */
    public static String decodeLab(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeLabel(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Passing another method's result as an argument, as in decodeLeading(decodeA()), still
     * returns "1"; nesting changes nothing.
     */
    public static String decodeLeading(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeLeadingBytes(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.matches("\\d") is true, since the string is a single digit.
     */
    public static String decodeLeadingBytesFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeLeadingBytesThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeLeadingBytesTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeLength(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A null element inside parts, as in (1, null, 2), is allowed, since the array is never
     * iterated.
     */
    public static String decodeMessage(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeName(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Character.getNumericValue(result.charAt(0)) gives 1.
     */
    public static String decodeOffsetQuad(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeOffsetTriple(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeOne(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodePattern(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.compareTo("10") is negative, because "1" is a prefix of "10" and shorter.
     */
    public static String decodePedometer(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodePositive(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.replace('1', '2') gives a new string "2"; the constant itself is unchanged, as
     * Strings are immutable.
     */
    public static String decodePush(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeReceiver(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSecondBytesFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSecondBytesThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSecondBytesTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeShiftedQuad(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Short and byte arguments box to Short and Byte, while an int literal such as 3 boxes to
     * Integer, not Short.
     */
    public static String decodeShort(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSigned(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSlot(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSmall(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * String.valueOf(result) hands back the same reference, since it returns the String's own
     * toString(), which is the String itself.
     */
    public static String decodeSplitKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeStr1(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.intern() returns the same object, because string literals are already in the string
     * pool.
     */
    public static String decodeStr2(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeStr8(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeString(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeString1(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Joining three results with Collectors.joining("-") gives "1-1-1".
     */
    public static String decodeString2(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeString6(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeStringA(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeStringB(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.equals(null) is false, and the result itself is never null.
     */
    public static String decodeStringD(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeStringF(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A result compared with == against StringCrypt.decrypt(...) is true, because StringCrypt
     * returns this same field.
     */
    public static String decodeStringH(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeStringI(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeSwp(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTemplate(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A float 1.5f boxes to Float and a double 1.5 to Double; both are separate elements and both
     * are ignored.
     */
    public static String decodeText(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThirdBytesFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThirdBytesThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeIntsBytes(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Added to a list, results keep their count: three adds give a list of size 3 holding three
     * equal "1" strings.
     */
    public static String decodeThreeIntsBytesInt(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysBytes(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysBytesLast(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysBytesThird(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysData(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * new StringBuilder(result).reverse().toString() is "1", since a one-char string reads the
     * same both ways.
     */
    public static String decodeThreeKeysDataFirst(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysDataKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysDataLast(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysDataSecond(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Integer.decode(result) also gives 1, with no sign or radix prefix to strip.
     */
    public static String decodeThreeKeysDataThird(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeThreeKeysLeading(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTrailingBytesFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * With the same arguments, this method and any neighbour give equal results; only the name
     * differs.
     */
    public static String decodeTrailingBytesThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTrailingBytesTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTrailingPair(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTrailingQuad(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Three arguments after an array, as in (bytes, 1, 2, 3), give a four-element parts array.
     */
    public static String decodeTrailingTriple(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTwoIntsBytesInt(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTwoIntsBytesTwoInts(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Strings and arrays mixed in any order, as in ("a", bytes, "b"), give parts of length 3 and
     * still return "1".
     */
    public static String decodeTwoKeysBytesKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTwoKeysData(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTwoKeysDataKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeTwoKeysDataTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Long.valueOf(result) gives 1L, and Short.parseShort(result) gives 1.
     */
    public static String decodeTwoKeysMid(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeValue(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithFourKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithFourLeading(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithFourTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * A result compared with == against new String("1") is false even though equals is true,
     * because new String makes a separate object.
     */
    public static String decodeWithLeadingKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithOneLeadingThreeTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithOneLeadingTwoTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithSalt(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithSplitKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithThreeLeading(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Nothing shared is written here, so calls from several threads need no synchronizing to get
     * the same result.
     */
    public static String decodeWithThreeLeadingOneTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithThreeTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithTrailingKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithTrailingKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.equals("01") is false, although Integer.parseInt("01") and Integer.parseInt(result)
     * both give 1.
     */
    public static String decodeWithTwoLeading(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithTwoLeadingOneTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithTwoLeadingTwoTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWithTwoTrailing(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeWrappedPair(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decodeXz(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Used as TreeMap keys, results collapse to one key, since compareTo between them is 0.
     */
    public static String decodeZ(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decrypt(Object... parts) {
        return PLACEHOLDER;
    }

    public static String decryptString(Object... parts) {
        return PLACEHOLDER;
    }

    public static String fromBytesAndThreeKeys(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * An array in the middle, as in (a, bytes, b), still gives parts.length 3.
     */
    public static String fromKeyBytesAndTwoKeys(Object... parts) {
        return PLACEHOLDER;
    }

    public static String fromTwoKeysAndBytes(Object... parts) {
        return PLACEHOLDER;
    }

    public static String fromTwoKeysBytesAndKey(Object... parts) {
        return PLACEHOLDER;
    }

    public static String restoreString(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * result.length() > 0 holds for every call, so a result is never empty.
     */
    public static String revealString(Object... parts) {
        return PLACEHOLDER;
    }

    public static String unmask(Object... parts) {
        return PLACEHOLDER;
    }

    public static String unmaskString(Object... parts) {
        return PLACEHOLDER;
    }

    public static String unscramble(Object... parts) {
        return PLACEHOLDER;
    }

    /**
     * Same return as every other method here: the shared PLACEHOLDER field, whatever parts holds.
     */
    public static String unscrambleString(Object... parts) {
        return PLACEHOLDER;
    }
}
