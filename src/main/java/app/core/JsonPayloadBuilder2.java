/*
 * Builds the encrypted JSON body of an SDK server request. buildPayload passes its six
 * device-state flags as the trailing values of buildJson. buildJson puts the type, the two
 * encrypted identity fields, the carrier and network names and the values array into one object,
 * then encrypts the whole object.
 */
package app.core;

public class JsonPayloadBuilder2 {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /**
     * The SDK server's request body: the request type, the device's identity (encrypted as in
     * FeedbackJsonBuilder) and the request's own values in call order; the whole encrypted.
     */
    public static String buildJson(RequestType type, DeviceInfoStore deviceInfo, Object... values) {
        // Without device info there is nothing to identify the sender, so null is returned before
        // any JSON is made.
        if (deviceInfo == null) return null;
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            json.put(decode(""), type == null ? null : type.name());
            json.put(decode(""), CryptoUtil.encrypt(deviceInfo.getDeviceId(), decode(""), decode(""), decode(""), false));
            json.put(decode(""), CryptoUtil.encrypt(deviceInfo.getSimNumber(), decode(""), decode(""), decode(""), false));
            json.put(decode(""), deviceInfo.getCarrierName());
            json.put(decode(""), deviceInfo.getNetworkName());
            org.json.JSONArray list = new org.json.JSONArray();
            for (Object value : values) {
                // Each value is written as its String.valueOf text, so true becomes "true". A null
                // stays JSON null, so array positions keep call order.
                list.put(value == null ? org.json.JSONObject.NULL : String.valueOf(value));
            }
            json.put(decode(""), list);
            return CryptoUtil.encrypt(json.toString(), decode(""), decode(""), decode(""), true);
        } catch (Exception e) {
            com.pririra.util.PririRaLog.printStackTrace(e);
            return null;
        }
    }

    public static String buildPayload(RequestType type, DeviceInfoStore deviceInfo, boolean dataSaverOn, boolean powerSaveMode,
                                      boolean backgroundRestricted, boolean networkUnknown, boolean deviceFlag, boolean nfcAvailable) {
        return buildJson(type, deviceInfo, dataSaverOn, powerSaveMode, backgroundRestricted, networkUnknown, deviceFlag, nfcAvailable);
    }
}
