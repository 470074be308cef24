/*
 * Offers static string-returning entry points with one shared body: each reads
 * StringDecoder.PLACEHOLDER and returns it. The varargs parameter is never read, so the count,
 * order and types of the arguments make no difference, and null or empty input cannot fail. No
 * state is held and no method depends on another having run first.
 */
package unnamed;

/**
 * Stand-in for the project's hidden-string helper Strings, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class Strings {

    /**
     * Private, so the class cannot be instantiated and is used only through its static members.
     */
    private Strings() {
    }

    /**
     * Returns the shared value whatever is passed, including nothing at all.
     */
    public static String decipher(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * The name of this method and of its siblings selects no different behaviour; all of them
     * return the same field.
     */
    public static String decode2KeysBytesLast(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode2KeysBytesSecond(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode3KeysBytesFirst(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode3KeysBytesLast(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode3KeysBytesThird(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Same body as its neighbours, so swapping one of these calls for another in a caller leaves
     * the result unchanged.
     */
    public static String decode4KeysBytesFirst(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode4KeysBytesFourth(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode4KeysBytesLast(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode4KeysBytesSecond(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decode4KeysBytesThird(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decrypt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String expand(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String recover(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String resolve(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String restore(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String reveal(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String unmask(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String unscramble(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    /**
     * Last entry point; like the others, it returns the field that StringDecryptor also reads, so
     * values from both classes compare equal.
     */
    public static String unwrap(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
