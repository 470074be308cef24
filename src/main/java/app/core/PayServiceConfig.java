package app.core;

import android.content.Context;

import com.pririra.util.PririRaLog;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayServiceConfig {
    public final static String KEY_CARD_TYPE = DelegateHolder.decode("");
    public final static String KEY_CARD_ENABLED = SessionHolder.decode("");
    public final static String KEY_CARD_LABEL = DelegateHolder.decode("");
    public final static String KEY_CARD_HINT = SessionHolder.decode("");
    public final static String KEY_CARD_VALUE = DelegateHolder.decode("");
    public Context context;
    public JSONArray jsonItems;
    public String[] names;
    public String[] labels;
    public String[] values;
    public String[] hints;

    public static PayServiceConfig getInstance() {
        return SharedHolder.getInstance();
    }

    private void parseItems() {
        if (this.jsonItems != null && this.context != null) {
            int length = this.jsonItems.length();
            this.names = new String[length];
            this.labels = new String[length];
            this.values = new String[length];
            this.hints = new String[length];
            
            for (int i = 0; i < length; i++) {
                try {
                    JSONObject obj = this.jsonItems.getJSONObject(i);
                    this.names[i] = this.optString(obj, DelegateHolder.decode(""));
                    this.labels[i] = this.optString(obj, SessionHolder.decode(""));
                    this.values[i] = this.optString(obj, DelegateHolder.decode(""));
                    this.hints[i] = this.optString(obj, SessionHolder.decode(""));
                } catch (Exception e) {
                    PririRaLog.ExceptionErrorInfo(this.context, DelegateHolder.decode("") + e.getMessage());
                }
            }
        }
    }

    private String optString(JSONObject obj, String key) {
        if (obj != null && this.context != null) {
            if (!obj.has(key))
                return null;
                
            try {
                return obj.getString(key);
            } catch (Exception e) {
                PririRaLog.ExceptionErrorInfo(this.context, DelegateHolder.decode("") + e.getMessage());
                return null;
            }
        }
        return null;
    }

    // Maps a Key2 value to the name of its config entry
    private String keyFor(Key2 key) {
        if (key == Key2.BASIC) {
            return SessionHolder.decode("");
        }
        if (key == Key2.STANDARD) {
            return DelegateHolder.decode("");
        }
        if (key == Key2.EXTENDED) {
            return SessionHolder.decode("");
        }
        if (key == Key2.PREMIUM) {
            return DelegateHolder.decode("");
        }
        if (key == Key2.LIMITED) {
            return SessionHolder.decode("");
        }
        if (key == Key2.SHARED) {
            return DelegateHolder.decode("");
        }
        if (key == Key2.LOCAL) {
            return SessionHolder.decode("");
        }
        if (key == Key2.GLOBAL) {
            return DelegateHolder.decode("");
        }
        if (key == Key2.INTERNAL) {
            return SessionHolder.decode("");
        }
        if (key == Key2.EXTERNAL) {
            return DelegateHolder.decode("");
        }
        if (key == Key2.DIRECT) {
            return SessionHolder.decode("");
        }
        if (key == Key2.CUSTOM) {
            return DelegateHolder.decode("");
        }
        if (key == Key2.SPECIAL) {
            return SessionHolder.decode("");
        }
        return DelegateHolder.decode("");
    }

    private int findIndex(Key2 k) {
        if (this.names == null || this.names.length == 0) {
            return -1;
        }
        String key = this.keyFor(k);
        int idx = Arrays.asList(this.names).indexOf(key);
        if (idx < 0 && !k.equals(Key2.CUSTOM)) {
            idx = this.indexOfDefault();
        }
        return idx;
    }

    private int indexOfDefault() {
        return Arrays.asList(this.names).indexOf(SessionHolder.decode(""));
    }

    public String getValue(Key2 key) {
        if (this.names == null || this.names.length == 0) {
            return null;
        }
        int idx = this.findIndex(key);
        if (idx < 0) {
            if (key.equals(Key2.CUSTOM)) {
                return SessionHolder.decode("");
            }
            if (key.equals(Key2.SPECIAL)) {
                return DelegateHolder.decode("");
            }
            return null;
        }
        
        String val = this.values[idx];
        if (StringUtils2.isBlank(val)) {
            switch (key) {
                case GLOBAL:
                case BASIC:
                    val = SessionHolder.decode("");
                    break;
                case STANDARD:
                    val = DelegateHolder.decode("");
                    break;
                case CUSTOM:
                    val = DelegateHolder.decode("");
                    break;
                case SHARED:
                case LOCAL:
                    val = SessionHolder.decode("");
                    break;
                case GENERAL:
                    val = SessionHolder.decode("");
                    break;
                case DIRECT:
                    val = DelegateHolder.decode("");
                    break;
                case SPECIAL:
                    val = SessionHolder.decode("");
                    break;
                default:
                    val = "";
                    break;
            }
        }
        
        return val;
    }

    public String getLabel(Key2 key) {
        if (this.names == null || this.names.length == 0) {
            return null;
        }
        int idx = this.findIndex(key);
        if (idx < 0) {
            return null;
        }
        return this.labels[idx];
    }

    public String getLabelAt(int idx) {
        if (this.names == null || this.names.length == 0) {
            return null;
        }
        return this.labels[idx];
    }

    public String getHint(Key2 key) {
        if (this.names == null || this.names.length == 0) {
            return null;
        }
        int idx = this.findIndex(key);
        if (idx < 0) {
            return null;
        }
        return this.hints[idx];
    }

    public void load(Context ctx, String json) {
        if (json == null || ctx == null) {
            return;
        }
        this.context = ctx;
        
        try {
            this.jsonItems = new JSONArray(json);
            this.parseItems();
        } catch (Exception e) {
            this.jsonItems = null;
        }
    }
}
