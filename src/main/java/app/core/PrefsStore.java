package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public final static String KEY_SESSION = app.core.TextHolder.decode("");
    public final static String KEY_ACCOUNT = app.core.CountdownTimer.decode("");
    public final static String KEY_TOKEN = app.core.TextHolder.decode("");
    public final static String KEY_USER = app.core.CountdownTimer.decode("");
    public final static String KEY_SETTINGS = app.core.TextHolder.decode("");

    public static PrefsStore getInstance() {
        return Singletons.getInstance();
    }

    public String getSessionToken() {
        if (this.editor != null && this.preferences != null) {
            String encrypted = this.preferences.getString(app.core.CountdownTimer.decode(""), null);
            if (!StringUtils2.isBlank(encrypted) && !encrypted.startsWith(app.core.TextHolder.decode(""))) {
                return CryptoUtil.decryptAndLog(encrypted, app.core.CountdownTimer.decode(""), app.core.TextHolder.decode(""), app.core.CountdownTimer.decode(""));
            }
            return encrypted;
        }
        return null;
    }

    public void setSessionToken(String token) {
        if (this.editor != null && this.preferences != null) {
            this.editor.putString(app.core.TextHolder.decode(""), token);
        }
    }

    public String getAccessToken() {
        if (this.editor != null && this.preferences != null) {
            return this.preferences.getString(app.core.CountdownTimer.decode(""), null);
        }
        return null;
    }

    public void setAccessToken(String token) {
        if (this.editor != null && this.preferences != null) {
            if (!StringUtils2.isBlank(token) && token.startsWith(app.core.TextHolder.decode(""))) {
                String encrypted = CryptoUtil.encrypt(token, app.core.CountdownTimer.decode(""), app.core.TextHolder.decode(""), app.core.CountdownTimer.decode(""), false);
                if (!StringUtils2.isBlank(encrypted)) {
                    this.editor.putString(app.core.TextHolder.decode(""), encrypted);
                    return;
                }
            }
            this.editor.putString(app.core.CountdownTimer.decode(""), token);
        }
    }

    public String getUserId() {
        if (this.editor != null && this.preferences != null) {
            return this.preferences.getString(app.core.TextHolder.decode(""), null);
        }
        return null;
    }

    public void setUserId(String token) {
        if (this.editor != null && this.preferences != null) {
            this.editor.putString(app.core.TextHolder.decode(""), token);
        }
    }

    public String getAccountName() {
        if (this.editor != null && this.preferences != null) {
            return this.preferences.getString(app.core.CountdownTimer.decode(""), null);
        }
        return null;
    }

    public void setAccountName(String name) {
        if (this.editor != null && this.preferences != null) {
            this.editor.putString(app.core.CountdownTimer.decode(""), name);
        }
    }

    public void commit() {
        if (this.editor != null && this.preferences != null) {
            this.editor.apply();
        }
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        String packageName = context.getApplicationContext().getPackageName();
        this.preferences = context.getSharedPreferences(packageName + app.core.TextHolder.decode("") + app.core.CountdownTimer.decode(""), 0);
        this.editor = this.preferences.edit();
    }
}
