/*
 * Builds a retry request body through JsonPayloadBuilder2.buildJson. It passes the phone info's
 * user id and session token, the saved token, seven state flags, the cached token and the app
 * version. unmaskString ignores its arguments.
 */
package app.core;

public class RequestBuilder {
    public static String unmaskString(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** Retry of a pushed request: the push's phone info and the device's states. */
    public static String buildRequest(RequestType type, DeviceInfoStore deviceInfo, PhoneInfoCache phoneInfo, String savedToken,
                                      boolean dataSaverOn, boolean powerSaveMode, boolean backgroundRestricted, boolean networkUnknown,
                                      boolean deviceFlag, boolean nfcAvailable, boolean fullScreenIntent, String cachedToken, String appVersion) {
        // A null phoneInfo yields a null user id and session token, and savedToken and cachedToken
        // go in before and after the flags.
        return JsonPayloadBuilder2.buildJson(type, deviceInfo,
                phoneInfo == null ? null : phoneInfo.getUserId(), phoneInfo == null ? null : phoneInfo.getSessionToken(),
                savedToken, dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag, nfcAvailable,
                fullScreenIntent, cachedToken, appVersion);
    }
}
