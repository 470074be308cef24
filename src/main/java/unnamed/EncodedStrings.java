/*
 * Every static string method here returns the one constant StringDecoder.PLACEHOLDER. Each method
 * is variadic over Object and ignores its arguments. The layout spelled by a method name (byte
 * arrays and ints in some order) is never checked, and calls with different inputs return equal
 * strings.
 */
package unnamed;

/**
 * Stand-in for the project's hidden-string helper EncodedStrings, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class EncodedStrings {

    /**
     * The class is used only through its static methods.
     */
    private EncodedStrings() {
    }

    /**
     * Arguments are never read. Any count, any types, no arguments at all, or a null array all
     * give StringDecoder.PLACEHOLDER without throwing.
     */
    public static String decode(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * The argument order named here is not enforced and the result is the same as decode; this
     * holds for every method below.
     */
    public static String decodeBytesIntIntInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeBytesIntIntIntInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeD(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeFourthFour(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeHeadThree(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeHeadTwo(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntBytesInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntBytesIntInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntBytesIntIntInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntIntBytes(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntIntBytesInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntIntBytesIntInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntIntIntBytesInt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeIntIntIntIntBytes(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeSecondFour(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeSecondThree(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeSecondTwo(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeTailFour(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeTailThree(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeThirdFour(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeThirdTwo(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Like the rest, it returns StringDecoder.PLACEHOLDER for any input.
     */
    public static String text(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
