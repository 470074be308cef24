/*
 * Provides static entry points that all return the one shared field StringDecoder.PLACEHOLDER.
 * Each method takes a varargs Object array and never reads it, so the number, types or nulls of
 * the arguments cannot change the result. The class keeps no state, needs no call order and cannot
 * be instantiated, so callers use it only through its static methods.
 */
package unnamed;

/**
 * Stand-in for the project's hidden-string helper StringDecryptor, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class StringDecryptor {

    /**
     * Private, because nothing in the class needs an instance.
     */
    private StringDecryptor() {
    }

    /**
     * The argument array is never touched, so a call with no arguments, a null element or even a
     * null array returns the shared value and cannot throw.
     */
    public static String decipher(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decrypt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptA(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptB(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptC(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptD(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptE(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptF(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Shares the body of every other method here, so picking this name over another selects
     * nothing, and changing the shared field changes every result at once.
     */
    public static String decryptFourKeys(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptG(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptH(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptI(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptJ(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptK(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptLeadingBytes(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptLeadingBytesThreeKeys(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptThreeKeys(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String deobfuscate(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Reads the same field as the methods of Strings, so both classes hand back the same value for
     * any call.
     */
    public static String unscramble(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
