/*
 * Parses JSON response bodies into ResponseModelData and ResponseModelPublicKeyData with org.json.
 * Each parser also copies the resultCode it read into this object's own field, so getResultCode
 * reports the most recent parse. A missing key becomes null through optString's fallback argument.
 * Malformed JSON makes either parser return null instead of throwing.
 */
package com.pririra.network.dto;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.core.ServiceItem;

public class ResponseServiceDataJsonData {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public static String unscramble(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    /**
     * Holds the last resultCode read by either parser, and keeps its old value when the body
     * itself is not valid JSON.
     */
    public String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    /** Reads {resultCode, clientID, mngNumber, serviceData[]} and keeps the raw answer under prefKey's name. */
    public ResponseModelData parseJSONData(String body, String prefKey) {
        try {
            JSONObject root = new JSONObject(body);
            resultCode = root.optString("resultCode", null);
            ResponseModelData data = new ResponseModelData();
            data.clientID = root.optString("clientID", null);
            data.mngNumber = root.optString("mngNumber", null);
            JSONArray list = root.optJSONArray("serviceData");
            // serviceData stays null, not empty, when the key is absent or not an array; an empty
            // array gives an empty list.
            if (list != null) {
                data.serviceData = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    // getJSONObject throws when an element is not an object, which discards the
                    // whole result and returns null even though resultCode was already stored.
                    data.serviceData.add(new ServiceItem(list.getJSONObject(i)));
                }
            }
            return data;
        } catch (JSONException e) {
            return null;
        }
    }

    /** Reads {UUID, resultCode, resultDesc}. */
    public ResponseModelPublicKeyData parseJSOPublicKeyData(String body) {
        try {
            JSONObject root = new JSONObject(body);
            ResponseModelPublicKeyData data = new ResponseModelPublicKeyData();
            data.uuid = root.optString("UUID", null);
            data.resultCode = root.optString("resultCode", null);
            data.resultDesc = root.optString("resultDesc", null);
            // Unlike parseJSONData, resultCode is stored here only after every field has been
            // read.
            resultCode = data.resultCode;
            return data;
        } catch (JSONException e) {
            return null;
        }
    }
}
