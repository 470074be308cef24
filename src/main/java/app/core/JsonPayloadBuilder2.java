package app.core;

public class JsonPayloadBuilder2 {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
