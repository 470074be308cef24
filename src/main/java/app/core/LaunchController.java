package app.core;

public class LaunchController {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
