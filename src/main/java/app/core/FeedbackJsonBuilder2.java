package app.core;

public class FeedbackJsonBuilder2 {
    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** Sync / update: the last result, the device's stored session and states. */
    public static String buildForMode(RequestType type, DeviceInfoStore deviceInfo, SessionStore session, String mid, String result,
                                      boolean dataSaverOn, boolean powerSaveMode, boolean backgroundRestricted, boolean networkUnknown,
                                      boolean deviceFlag, boolean nfcAvailable, boolean fullScreenIntent, String savedToken,
                                      String cachedToken, String timestamp, String appVersion) {
        return JsonPayloadBuilder2.buildJson(type, deviceInfo, session == null ? null : session.getSavedPhone(), mid, result,
                dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag, nfcAvailable, fullScreenIntent,
                savedToken, cachedToken, timestamp, appVersion);
    }
}
