package unnamed;

/**
 * Stand-in for the project's hidden-string helper TextSource, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class TextSource {

    private TextSource() {
    }

    public static String readMainDigits(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String readSizeDigits(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String readFlagDigits(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String readCountDigits(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String readPrefix(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String readText(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
