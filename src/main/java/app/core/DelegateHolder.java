package app.core;

public class DelegateHolder {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
