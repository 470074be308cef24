package app.core;

public final class Constants {

    public static final String TAG_MAIN = FeedbackJsonBuilder.decodeXor("");

    public static final String TAG_ALT = app.core.KeyStrings.decode("");

    public static final boolean DEBUG = false;
}
