package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class DeviceInfoStore {

    private static DeviceInfoStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public Context context;

    public static synchronized DeviceInfoStore getInstance() {
        if (instance == null) instance = new DeviceInfoStore();
        return instance;
    }

    public void init(Context context) {
        if (context == null) return;
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(this.context.getPackageName() + ".pririra_device", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    String get(String key) { return prefs == null ? null : prefs.getString(key, null); }

    void put(String key, String value) { if (editor != null) editor.putString(key, value); }

    public void commitEdits() { if (editor != null) editor.apply(); }

    /** Reads the device and SIM state again into the store. */
    public void refreshStoredIds() {
        if (context == null) return;
        put("deviceId", android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            put("simState", String.valueOf(tm.getSimState()));
            put("networkName", tm.getNetworkOperatorName());
            put("carrier", tm.getSimOperator());
        }
        put("simNumber", SimUtils.getPhoneNumber(context));
        commitEdits();
    }

    public boolean hasAllValues() {
        if (get("deviceId") == null) refreshStoredIds();
        return !StringUtils2.isBlank(getDeviceId()) && !StringUtils2.isBlank(getCarrierName())
                && !StringUtils2.isBlank(getSimNumber());
    }

    /** Keeps the member key the app registered with; false when it is missing. */
    public boolean register(String memberKey) {
        if (StringUtils2.isBlank(memberKey) || !hasAllValues()) return false;
        put("member", memberKey);
        commitEdits();
        return true;
    }

    public void markRegistered() { if (editor != null) editor.putBoolean("registered", true); }

    public String getDeviceId() { return get("deviceId"); }
    public String getSimState() { return get("simState"); }
    public String getSimNumber() { return get("simNumber"); }
    public String getLine1() { return get("simNumber"); }
    public String getNetworkName() { return get("networkName"); }
    public String getCarrierName() { return get("carrier"); }
    public String getImei() { return get("locale"); }
    public void setLocale(String value) { put("locale", value); }
    public String getPushToken() { return get("region"); }
    public String getRegion() { return get("region"); }
    public void setRegion(String value) { put("region", value); }
    public void setSimSerial(String value) { put("simSerial", value); }
    public String getTransactionArray() { return get("simSerial"); }
    public void setAndroidId(String value) { put("androidId", value); }
    public String getSdkVersion() { return String.valueOf(android.os.Build.VERSION.SDK_INT); }
    public String getClientId() { return get("clientId"); }
    public void setClientId(String value) { put("clientId", value); }
    public String getMngNumber() { return get("mngNumber"); }
    public void setMngNumber(String value) { put("mngNumber", value); }
    public void setSavedPhone(String value) { put("savedPhone", value); }
    public void setReturnMessage(String value) { put("message", value); }
    public void setPendingId(String value) { put("pendingId", value); }
    public void setPendingKey(String value) { put("pendingKey", value); }

    @Override
    public String toString() {
        return prefs == null ? "" : String.valueOf(prefs.getAll());
    }
}
