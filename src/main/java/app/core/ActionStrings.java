package app.core;

public class ActionStrings {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** Register: the device, its stored session and states. */
    public static String buildActionRequest(RequestType type, DeviceInfoStore deviceInfo, SessionStore session, String savedToken,
                                            boolean dataSaverOn, boolean powerSaveMode, boolean backgroundRestricted, boolean networkUnknown,
                                            boolean deviceFlag, boolean nfcAvailable, boolean fullScreenIntent, String cachedToken,
                                            String timestamp, String appVersion) {
        return JsonPayloadBuilder2.buildJson(type, deviceInfo, session == null ? null : session.getSavedPhone(), savedToken,
                dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag, nfcAvailable, fullScreenIntent,
                cachedToken, timestamp, appVersion);
    }
}
