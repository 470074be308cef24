/*
 * Builds the session request body through JsonPayloadBuilder2, and decode ignores its arguments.
 */
package app.core;

public class RequestBodyBuilder {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /** Session request: the device and its stored session. */
    public static String buildRequestBody(RequestType type, DeviceInfoStore deviceInfo, SessionStore session, String appVersion) {
        // A null session sends a null saved phone instead of throwing.
        return JsonPayloadBuilder2.buildJson(type, deviceInfo, session == null ? null : session.getSavedPhone(), appVersion);
    }
}
