package unnamed;

/**
 * Stand-in for the project's hidden-string helper ObfuscatedStrings, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class ObfuscatedStrings {

    private ObfuscatedStrings() {
    }

    public static String decode(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String decodeB(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String getStringG(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
