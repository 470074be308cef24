package app.core;

/**
 * Stand-in for the project's hidden-string helper WebStrings, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class WebStrings {

    private WebStrings() {
    }

    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
