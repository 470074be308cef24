package unnamed;

/**
 * Stand-in for the project's hidden-string helper STLaxm, which the first commit calls but does not hold.
 * It decodes nothing: every call form returns the one placeholder "1" (see README, "Hidden strings").
 */
public final class STLaxm {

    private STLaxm() {
    }

    public static String STLaxz(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLaya(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayb(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayc(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayd(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLaye(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayf(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayg(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayh(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayi(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayj(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }

    public static String STLayk(Object... parts) {
        return StringDecoder.PLACEHOLDER;
    }
}
