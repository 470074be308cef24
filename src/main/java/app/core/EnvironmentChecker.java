package app.core;

public class EnvironmentChecker {
    public static String decodeString(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
