package unnamed;

/**
 * Stand-in for the project's hidden-string helper ConfigValues, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class ConfigValues {

    private ConfigValues() {
    }

    public static String label(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String number(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String numeral(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String phrase(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String text(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String token(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
