package app.core;

// Lookup table from PayState ordinals to switch case labels
public class PlatformOrdinalMap {
    public static final int[] $SwitchMap$app$core$PayState = new int[PayState.values().length];

    static {
        try {
            $SwitchMap$app$core$PayState[PayState.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.WAITING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.READING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.READ_DONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.SENDING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.SENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.SUCCESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.FAILED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.CANCELED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.TIMEOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.RETRY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.CLOSED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$core$PayState[PayState.ERROR.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
