package unnamed;

/**
 * Stand-in for the project's hidden-string helper StringObfuscator, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class StringObfuscator {

    private StringObfuscator() {
    }

    public static String decode(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
