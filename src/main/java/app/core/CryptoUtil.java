package app.core;

public class CryptoUtil {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
