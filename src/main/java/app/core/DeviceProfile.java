package app.core;

import org.json.JSONObject;

import java.io.Serializable;

/** One info-push ("IPE") order from the server: what to show around which call state, and for how long. */
public class DeviceProfile implements Serializable {
    public final java.util.HashMap<String, String> values = new java.util.HashMap<>();

    public DeviceProfile() {
    }

    public DeviceProfile(JSONObject item) {
        java.util.Iterator<String> keys = item.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, item.optString(key));
        }
    }

    String value(String key) {
        return values.get(key);
    }

    int number(String key) {
        try {
            return Integer.parseInt(value(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getIpeOrder() { return number("ipeOrder"); }
    public byte getFunction() { return (byte) number("function"); }
    public int getTimerSeconds() { return number("timerSeconds"); }
    public String getTag() { return value("tag"); }
    public String getAction() { return value("action"); }
    public String getServiceClass() { return value("serviceClass"); }
    public String getSender() { return value("sender"); }
    public String getContentUrl() { return value("contentUrl"); }
    public int getPopupPosition() { return number("popupPosition"); }
    public String getTitle() { return value("title"); }
    public int getDelaySeconds() { return number("delaySeconds"); }
    public String getOverlayMode() { return value("overlayMode"); }
    public String getLockTitle() { return value("lockTitle"); }
    public String getLockMessage() { return value("lockMessage"); }
    public String getLockImage() { return value("lockImage"); }
    public String getLockOption() { return value("lockOption"); }
    public String getUri() { return value("uri"); }
    public String getDisplay() { return value("display"); }
    public String getParam() { return value("param"); }
    public String getOption() { return value("option"); }
    public String getMessageType() { return value("messageType"); }
    public String getMessageBody() { return value("messageBody"); }
    public String getVisitType() { return value("visitType"); }
    public String getEndTime() { return value("endTime"); }
    public String getPopupDuration() { return value("popupDuration"); }
    public String getPriority() { return value("priority"); }
    public String getExtra() { return value("extra"); }
    public String getServiceType() { return value("serviceType"); }
    public String getLaunchPackage() { return value("launchPackage"); }
    public String getLaunchActivity() { return value("launchActivity"); }
    public String getLaunchData() { return value("launchData"); }
    public String getLaunchExtra() { return value("launchExtra"); }
    public String getLaunchOption() { return value("launchOption"); }
    public String getLaunchType() { return value("launchType"); }
    public String getLaunchUrl() { return value("launchUrl"); }
    public String getLaunchParam() { return value("launchParam"); }
    public String getVersion() { return value("version"); }
    public String getRelease() { return value("release"); }
    public byte getFlags() { return (byte) number("flags"); }
    public String getDeviceId() { return value("deviceId"); }
    public String getSerial() { return value("serial"); }
    public String getManufacturer() { return value("manufacturer"); }
    public String getResolution() { return value("resolution"); }
    public String getLanguage() { return value("language"); }
    public String getCountry() { return value("country"); }
    public String getRegion() { return value("region"); }
    public String getNetwork() { return value("network"); }
    public int getResultCode() { return number("resultCode"); }

    public void setTag(String tag) { values.put("tag", tag); }
    public void setServiceClass(String serviceClass) { values.put("serviceClass", serviceClass); }
    public void setIpeOrder(int order) { values.put("ipeOrder", String.valueOf(order)); }
}
