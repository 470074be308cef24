package app.core;

public class RequestBuilder {
    public static String unmaskString(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
