package app.core;

public class FeedbackJsonBuilder2 {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }
}
