package app.core;

public class ActionStrings {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
