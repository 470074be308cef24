/*
 * Each static method returns StringDecoder.PLACEHOLDER directly, so its results are the very
 * object that StringDecoder's methods return, and they change together with that constant. No
 * state is kept here, so calls may come in any order.
 */
package unnamed;

/**
 * Stand-in for the project's hidden-string helper StringCodec, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class StringCodec {

    /**
     * The private constructor means the class is only used through its static methods.
     */
    private StringCodec() {
    }

    /**
     * Any argument list, none or many, yields the same String: decode(1, 2) and decode() both
     * return "1".
     */
    public static String decode(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode1(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode2(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode3(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * StringCodec.decode4(...) == StringDecoder.decode(...) holds, because both return the one
     * static field.
     */
    public static String decode4(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode5(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode6(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode7(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Passing (Object[]) null leaves parts null; it is never read, so the call returns normally.
     */
    public static String decode8(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode9(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeAfterPair(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeAfterSingle(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeAfterTriple(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * The caller still evaluates every argument expression before the method ignores the values.
     */
    public static String decodeBeforeQuad(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeBeforeTriple(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodePair(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodePairLeading(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * A lone byte[] argument becomes a one-element parts array, while a lone Object[] becomes
     * parts itself.
     */
    public static String decodeQuad(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeQuadLeading(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeQuadTrailing(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeSplit(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * The returned value is never null, so a chained call such as decodeTriple(...).length() gives
     * 1.
     */
    public static String decodeTriple(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeTripleLate(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeTripleLeading(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeWrapped(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Shares its name with StringDecoder.decrypt and StringCrypt.decrypt, and all three return the
     * same object.
     */
    public static String decrypt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String deobfuscate(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String recover(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String restore(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Concatenating two results, as in reveal(a) + reveal(b), gives "11".
     */
    public static String reveal(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String unmask(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String unpack(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String unscramble(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Like every other method here, this one reads only StringDecoder.PLACEHOLDER.
     */
    public static String unwrap(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
