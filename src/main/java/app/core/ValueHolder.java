package app.core;

public class ValueHolder {
    public static String decodeString(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
