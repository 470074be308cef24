package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static AppPrefs getInstance() {
        return InstanceHolder4.getInstance();
    }

    public void init(Context context) {
        if (context == null) return;
        prefs = context.getSharedPreferences(context.getApplicationContext().getPackageName() + ".pririra_app", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    String get(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }

    void put(String key, String value) {
        if (editor != null) editor.putString(key, value);
    }

    /** App version the SDK last registered with. */
    public String getFallbackString() { return get("app_version"); }

    public void setFallbackString(String version) { put("app_version", version); }

    public void commit() { if (editor != null) editor.apply(); }

    public boolean isEnabled() { return prefs != null && prefs.getBoolean("enabled", true); }

    public String getStoredString() { return get("stored"); }

    public int getStoredInt() { return prefs == null ? 0 : prefs.getInt("stored_int", 0); }

    /** Which of the two fallback hosts is used. */
    public boolean getCompatFlag() { return prefs != null && prefs.getBoolean("compat", false); }
}
