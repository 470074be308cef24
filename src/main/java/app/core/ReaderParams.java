/*
 * Wraps a JSONObject and reads fixed keys through typed getters that do not throw: optString gives
 * an empty string for an absent key, optInt gives 0 and optBoolean gives false.
 */
package app.core;

import org.json.JSONObject;

/** The card-reader parameters of a tap-to-pay page (the JSON TapPayActivity gets), in PayOn.nfcReader's order. */
public class ReaderParams {
    /**
     * The object is held by reference, and each getter reads it on every call, so later changes to
     * the object show through.
     */
    public final JSONObject json;

    public ReaderParams(JSONObject json) {
        this.json = json;
    }

    public String getReaderType() { return json.optString(KeyStrings.decode("")); }
    public String getName() { return json.optString(KeyStrings.decode("")); }
    public String getTitle() { return json.optString(KeyStrings.decode("")); }
    /**
     * A missing or non-numeric value gives 0, which cannot be told apart from a real zero.
     */
    public int getServiceId() { return json.optInt(KeyStrings.decode("")); }
    public int getMerchantId() { return json.optInt(KeyStrings.decode("")); }
    public int getTerminalId() { return json.optInt(KeyStrings.decode("")); }
    public String getOrderId() { return json.optString(KeyStrings.decode("")); }
    public String getAmount() { return json.optString(KeyStrings.decode("")); }
    public int getTax() { return json.optInt(KeyStrings.decode("")); }
    /**
     * This getter reads a boolean, and several others read ints, so the JSON type follows the opt
     * call used rather than the getter name.
     */
    public boolean getProductName() { return json.optBoolean(KeyStrings.decode("")); }
    public int getUserId() { return json.optInt(KeyStrings.decode("")); }
    public int getOption() { return json.optInt(KeyStrings.decode("")); }
    public int getCallbackUrl() { return json.optInt(KeyStrings.decode("")); }
    public int getExtraData() { return json.optInt(KeyStrings.decode("")); }
}
