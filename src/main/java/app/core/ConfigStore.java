package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {

    private static ConfigStore instance;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static synchronized ConfigStore getInstance() {
        if (instance == null) instance = new ConfigStore();
        return instance;
    }

    public void initialize(Context context) {
        if (context == null) return;
        prefs = context.getSharedPreferences(context.getApplicationContext().getPackageName() + ".pririra_config", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    void put(String key, String value) {
        if (editor != null) editor.putString(key, value);
    }

    /** The remote JSON config, stored verbatim (ConfigFetchThread); PayServiceConfig reads the server URLs from it. */
    public String getServerKey() { return get("config"); }

    public String getStoredString() { return get("config"); }

    public void savePreference(String json) {
        put("config", json);
        if (editor != null) editor.apply();
    }

    /** The remote JSON config as an object; null when none is stored or it does not parse. */
    public org.json.JSONObject getConfigObjectValue() {
        String json = getServerKey();
        if (json == null) return null;
        try {
            return new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public String getTransactionArray() { return value("transaction"); }

    public boolean getFlag() { return "true".equals(value("debug")); }

    public String getDecryptedArrayValue() { return value("array"); }

    public String getDecryptedValue() { return value("value"); }

    String value(String name) {
        String json = getServerKey();
        if (json == null) return null;
        try {
            return new org.json.JSONObject(json).optString(name, null);
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    int intValue(String name, int fallback) {
        try {
            return Integer.parseInt(value(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Socket session settings from the remote config (defaults: 3 keep-alives, 5 s, 3 retries 1 s apart). */
    public int getMaxAttempts() { return intValue("maxKeepAlive", 3); }
    public int getTimeoutMillis() { return intValue("readTimeout", 5000); }
    public int getRetryInterval() { return intValue("timeoutRetries", 3); }
    public int getRetryCount() { return intValue("maxAttempts", 3); }
    public int getRequestTimeoutMillis() { return intValue("retryDelay", 1000); }
}
