/*
 * The organisation query body comes entirely from JsonPayloadBuilder2.buildJson, which gets the
 * same four arguments unchanged.
 */
package app.core;

public class OrgRequestBuilder {

    /** Order query of one organisation. */
    public static String build(RequestType type, DeviceInfoStore deviceInfo, String orgNo, String appVersion) {
        return JsonPayloadBuilder2.buildJson(type, deviceInfo, orgNo, appVersion);
    }
}
