/*
 * One service entry read from JSON, where type and url default to null and order defaults to 0.
 */
package app.core;

import org.json.JSONObject;

public class ServiceItem {

    public final String type;
    public final int order;
    public final String url;

    public ServiceItem(JSONObject item) {
        type = item.optString("type", null);
        order = item.optInt("order", 0);
        url = item.optString("url", null);
    }

    @Override
    public String toString() {
        // Renders as type@order url, so type "a", order 2 and url "b" give "a@2 b", and null
        // fields print as null.
        return type + "@" + order + " " + url;
    }
}
