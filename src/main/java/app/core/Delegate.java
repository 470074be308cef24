package app.core;

public class Delegate {
    public static String decodeString(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
