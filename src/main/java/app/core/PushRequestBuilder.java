/*
 * Delegates to JsonPayloadBuilder2.buildJson. It unpacks the phone info into its user id and
 * session token, and passes the seven state flags and the app version through unchanged.
 */
package app.core;

public class PushRequestBuilder {

    /** Answer to a push: the push's phone info and the device's states. */
    public static String build(RequestType type, DeviceInfoStore deviceInfo, PhoneInfoCache phoneInfo,
                               boolean dataSaverOn, boolean powerSaveMode, boolean backgroundRestricted, boolean networkUnknown,
                               boolean deviceFlag, boolean nfcAvailable, boolean fullScreenIntent, String appVersion) {
        // A null phoneInfo sends both ids as null rather than failing.
        return JsonPayloadBuilder2.buildJson(type, deviceInfo,
                phoneInfo == null ? null : phoneInfo.getUserId(), phoneInfo == null ? null : phoneInfo.getSessionToken(),
                dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag, nfcAvailable, fullScreenIntent, appVersion);
    }
}
