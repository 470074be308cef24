/*
 * Parses a JSON string once at construction and serves string fields by fixed key, with each
 * getter answering null when its key is absent.
 */
package app.core;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceConfig {

    /** One modern-mode frame from the call-time server: its JSON fields, read by name. */
    public final Context context;
    public final String appKey;
    public final JSONObject root;

    /**
     * Throws JSONException when the text does not parse as a JSON object, so every instance has a
     * root.
     */
    public ServiceConfig(Context context, String json, String appKey) throws JSONException {
        this.context = context;
        this.appKey = appKey;
        this.root = new JSONObject(json);
    }

    /**
     * A present value that is not a string comes back in its string form, so a number 5 returns
     * "5".
     */
    public String getName() { return root.optString("name", null); }
    public String getTitle() { return root.optString("title", null); }
    public String getLabel() { return root.optString("label", null); }
    public String getHost() { return root.optString("host", null); }
    public String getRegionPath() { return root.optString("regionPath", null); }
    public String getRegionEndpointAlt() { return root.optString("regionEndpointAlt", null); }
    public String getRegionLabel() { return root.optString("regionLabel", null); }
    public String getDataSubtitle() { return root.optString("dataSubtitle", null); }
    public String getDataTitle() { return root.optString("dataTitle", null); }
    public String getInfoTitle() { return root.optString("infoTitle", null); }
    public String getInfoSubtitle() { return root.optString("infoSubtitle", null); }
    public String getInfoDescription() { return root.optString("infoDescription", null); }
    /**
     * The count comes back as text, so a caller needing a number must parse it.
     */
    public String getInfoCount() { return root.optString("infoCount", null); }
}
