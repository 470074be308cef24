package app.core;

public class StringUtils2 {
    public static String xorDecode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }
}
