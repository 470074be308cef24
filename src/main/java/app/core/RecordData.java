/*
 * Wraps the payment record's JSONObject with typed getters over fixed keys. Absent keys give an
 * empty string, 0 or false, depending on the opt call, and never an exception.
 */
package app.core;

import org.json.JSONObject;

/** The payment record of a stand-alone tap-to-pay page (KeyStrings.parseRecord), in PayOn.nfcReader's order. */
public class RecordData {
    /**
     * Unlike ReaderParams, this field is not final, so the wrapped object can be replaced after
     * construction and the getters read whatever it holds at that time.
     */
    public JSONObject json;

    public RecordData(JSONObject json) {
        this.json = json;
    }

    /**
     * decode ignores its arguments and returns unnamed.StringDecoder.PLACEHOLDER.
     */
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public String getServiceId() { return json.optString(KeyStrings.decode("")); }
    public String getMerchantId() { return json.optString(KeyStrings.decode("")); }
    public String getMerchantKey() { return json.optString(KeyStrings.decode("")); }
    public int getTerminalId() { return json.optInt(KeyStrings.decode("")); }
    public int getOrderId() { return json.optInt(KeyStrings.decode("")); }
    /**
     * The amount is read with optInt: a missing key gives 0, and a value of 12.7 comes back as 12.
     */
    public int getAmount() { return json.optInt(KeyStrings.decode("")); }
    public String getProductName() { return json.optString(KeyStrings.decode("")); }
    public String getCustomerId() { return json.optString(KeyStrings.decode("")); }
    public int getPhoneNumber() { return json.optInt(KeyStrings.decode("")); }
    /**
     * optBoolean answers false when the key is absent.
     */
    public boolean getCurrency() { return json.optBoolean(KeyStrings.decode("")); }
    public int getTaxAmount() { return json.optInt(KeyStrings.decode("")); }
    public int getInstallment() { return json.optInt(KeyStrings.decode("")); }
    public int getReturnUrl() { return json.optInt(KeyStrings.decode("")); }
    public int getExtraData() { return json.optInt(KeyStrings.decode("")); }
}
