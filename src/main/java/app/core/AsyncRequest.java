package app.core;

public class AsyncRequest {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
