/*
 * Reads a server response in three nested layers: the root JSON, a config object decrypted from
 * one root field, and an extras object parsed from one config string. Root getters need only the
 * root, config getters also need decryption to have produced text, and extras getters need all
 * three layers. Any missing layer, absent key or read error gives null. Offline mode, chosen at
 * construction, skips parsing, so every layered getter returns null. In that mode the session
 * value and data tag come from fields that only offline setters may change.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.pririra.util.PririRaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceResponseParser {
    public Context context = null;
    public boolean offline = false;

    public JSONObject configJson = null;
    public JSONObject extrasJson = null;
    public JSONObject rootJson = null;

    public String dataTag = null;
    public int state = -1;

    /**
     * Default returned by getSessionValue in offline mode until setSessionValue replaces it.
     */
    public String sessionValue = SimUtils.decode("");
    public String statusText = EnvironmentChecker.decodeString("");
    public boolean modified = false;

    /**
     * A null context leaves every field at its default, including context, so later error reports
     * are skipped. A true flag makes the instance offline and ignores jsonStr. If decryption
     * yields blank text, only the root layer exists. JSON errors are only logged, while any other
     * exception is also reported with its message.
     */
    public ServiceResponseParser(Context context, String jsonStr, boolean flag) {
        if (context == null) return;

        this.context = context;
        if (flag) {
            this.offline = flag;
            return;
        }

        if (jsonStr == null) return;

        try {
            rootJson = new JSONObject(jsonStr);

            String key = getRootString(SimUtils.decode(""));
            String dec = CryptoUtil.decryptAndLog(
                    key,
                    EnvironmentChecker.decodeString(""),
                    SimUtils.decode(""),
                    EnvironmentChecker.decodeString("")
            );

            if (StringUtils2.isBlank(dec)) return;

            configJson = new JSONObject(dec);
            String extStr = getConfigString(SimUtils.decode(""));
            // A failure while parsing the extras leaves the config layer in place, so config
            // getters still work while extras getters return null.
            if (extStr != null) {
                extrasJson = new JSONObject(extStr);
            }

        } catch (JSONException e) {
            PririRaLog.printStackTrace(e);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            PririRaLog.ExceptionErrorInfo(
                    this.context,
                    EnvironmentChecker.decodeString("") + e.getMessage()
            );
        }
    }

    /**
     * Returns null when the root was never parsed, the key is absent, or getString throws. Errors
     * are reported only when a context exists.
     */
    private String getRootString(String key) {
        if (rootJson == null) return null;
        if (!rootJson.has(key)) return null;

        try {
            return rootJson.getString(key);

        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(
                        context,
                        EnvironmentChecker.decodeString("") + e.getMessage()
                );
            }
            return null;
        }
    }

    // Undoes the alternating XOR applied to embedded strings, walking from the last character.
    public static String decodeString(String decode) {
        int length = decode.length();
        char[] chars = new char[length];
        int index = length - 1;
        while (index >= 0) {
            char c = decode.charAt(index);
            int i2 = index - 1;
            chars[index] = (char) (c ^ 47);
            if (i2 < 0) break;
            index -= 2;
            chars[i2] = (char) (decode.charAt(i2) ^ 25);
        }
        return new String(chars);
    }

    @SuppressLint("SuspiciousIndentation")
    private String getConfigString(String key) {
        if (rootJson == null) return null;
        if (configJson == null) return null;
        if (!configJson.has(key)) return null;

        try {
            return configJson.getString(key);

        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(
                        context,
                        SimUtils.decode("") + e.getMessage()
                );
            }
            return null;
        }
    }

    /**
     * All three layers must exist before the extras object is consulted.
     */
    private String getExtraString(String key) {
        if (rootJson == null) return null;
        if (configJson == null) return null;
        if (extrasJson == null) return null;
        if (!extrasJson.has(key)) return null;

        try {
            return extrasJson.getString(key);

        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
            if (context != null) {
                PririRaLog.ExceptionErrorInfo(
                        context,
                        SimUtils.decode("") + e.getMessage()
                );
            }
            return null;
        }
    }

    public int getState() {
        return state;
    }

    public boolean isModified() {
        return modified;
    }

    public String getSessionValue() {
        // Online, the value comes from the config layer and the local field is ignored. Offline,
        // the field set through setSessionValue or its default is returned.
        if (!offline) {
            return getConfigString(EnvironmentChecker.decodeString(""));
        } else {
            return sessionValue;
        }
    }

    public String getDataTag() {
        if (offline) {
            return dataTag;
        }
        // The log shows the local field even though the online path returns the config value
        // instead.
        PririRaLog.d(EnvironmentChecker.decodeString(""), SimUtils.decode("") + dataTag);
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Only 1 to 100 inclusive keeps the number. For example, 55 becomes a decoded prefix plus
     * "55", while 0 or 101 both become one fixed decoded text.
     */
    public void setStatus(int status) {
        if (status > 100 || status <= 0) {
            statusText = SimUtils.decode("");
        } else {
            statusText = EnvironmentChecker.decodeString("") + status;
        }
    }

    public void setDataTag(String tag) {
        // Ignored online, and a blank tag never overwrites an earlier offline tag.
        if (!offline) {
            return;
        } else if (StringUtils2.isBlank(tag)) {
            return;
        } else {
            dataTag = tag;
        }
    }

    public void setModified(boolean m) {
        modified = m;
    }

    /**
     * Offline only. A blank value maps to one decoded default. The text is then parsed as an int:
     * below 0 and 100 or more each map to their own decoded value, and 0 to 99 is kept as given.
     * For example, "42" is stored as "42" and "150" is replaced. Non-numeric text makes
     * Integer.parseInt throw NumberFormatException out of this method before anything is stored.
     */
    public void setSessionValue(String value) {
        if (!offline) {
            return;
        }

        String valNew = "";

        if (StringUtils2.isBlank(value)) {
            valNew = EnvironmentChecker.decodeString("");
        } else {
            if (Integer.parseInt(value) < 0) {
                valNew = SimUtils.decode("");
            } else if (Integer.parseInt(value) >= 100) {
                valNew = EnvironmentChecker.decodeString("");
            } else {
                valNew = value;
            }
        }

        sessionValue = valNew;
        PririRaLog.d(
                SimUtils.decode(""),
                EnvironmentChecker.decodeString("") + sessionValue
        );
    }

    public String getStatusText() {
        return statusText;
    }

    @Override
    @NonNull
    public String toString() {
        // Joins decoded labels with root, config and extras values in a fixed order. Missing
        // values appear as "null", and the getDataTag call also writes a debug log line.
        return SimUtils.decode("") + getRootValueF()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getRootValueK()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getRootValueI2()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getRootValueI()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getConfigValueJ()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getConfigValueC2()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getConfigValueB()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getConfigValueJ2()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getConfigValueB2()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getConfigValueD()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getConfigValueC()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getDataTag()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getSessionValue()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getConfigValueL()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getConfigValueL2()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getConfigValueM()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getExtraValueH()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getExtraValueA()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getExtraValueE2()
                + EnvironmentChecker.decodeString("") + SimUtils.decode("") + EnvironmentChecker.decodeString("") + getExtraValueK2()
                + SimUtils.decode("") + EnvironmentChecker.decodeString("") + SimUtils.decode("") + getExtraValueE();
    }

    /**
     * Each config getter reads one decoded key and returns null offline or when decryption
     * produced no config.
     */
    public String getConfigValueB() {
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    public String getConfigValueC() {
        return getConfigString(SimUtils.decode(""));
    }

    public String getConfigValueD() {
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    /**
     * Extras getters return null unless root, config and extras all parsed.
     */
    public String getExtraValueE() {
        return getExtraString(SimUtils.decode(""));
    }

    public String getConfigValueB2() {
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    public String getConfigValueC2() {
        return getConfigString(SimUtils.decode(""));
    }

    public String getConfigValueD2() {
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    public String getExtraValueE2() {
        return getExtraString(SimUtils.decode(""));
    }

    public String getExtraValueA() {
        return getExtraString(SimUtils.decode(""));
    }

    public String getExtraValueK2() {
        return getExtraString(SimUtils.decode(""));
    }

    /**
     * Root getters depend only on the root JSON, so they still return values when decryption
     * failed.
     */
    public String getRootValueF() {
        return getRootString(EnvironmentChecker.decodeString(""));
    }

    public String getRootValueI() {
        return getRootString(SimUtils.decode(""));
    }

    public String getRootValueI2() {
        return getRootString(EnvironmentChecker.decodeString(""));
    }

    public String getConfigValueJ() {
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    public String getConfigValueJ2() {
        return getConfigString(SimUtils.decode(""));
    }

    public String getRootValueK() {
        return getRootString(SimUtils.decode(""));
    }

    public String getConfigValueL() {
        return getConfigString(SimUtils.decode(""));
    }

    public String getConfigValueL2() {
        return getConfigString(EnvironmentChecker.decodeString(""));
    }

    public String getConfigValueM() {
        return getConfigString(SimUtils.decode(""));
    }

    public String getExtraValueH() {
        return getExtraString(EnvironmentChecker.decodeString(""));
    }
}
