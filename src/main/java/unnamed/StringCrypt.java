package unnamed;

/**
 * Stand-in for the project's hidden-string helper StringCrypt, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class StringCrypt {

    private StringCrypt() {
    }

    public static String decrypt(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptBytesFirst(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decryptCompact(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
