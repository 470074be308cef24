/*
 * Builds the JSON body of a report request: two fixed fields, the caller's parameter string and a
 * timestamp made by joining a formatted date and a formatted time. report() is the only public
 * entry and builds a body only for RequestType.REPORT.
 */
package app.core;

import com.pririra.util.PririRaLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class ReportBuilder {

    /**
     * Returns null for null params or for any exception while building, so callers must handle
     * null.
     */
    private static String buildReport(String params) {

        if (params == null)
            return null;

        JSONObject postObj = new JSONObject();
        try {
            PririRaLog.d(RecordData.decode(""),
                    SimUtils.decode("") + params);

            PririRaLog.d(RecordData.decode(""),
                    SimUtils.decode(""));

            postObj.put(RecordData.decode(""), SimUtils.decode(""));
            postObj.put(RecordData.decode(""), SimUtils.decode(""));
            postObj.put(RecordData.decode(""), params);

            // date part followed by time part
            Date time = new Date(System.currentTimeMillis());
            // Both formats use the default locale and time zone, and both format the same Date, so
            // date and time come from one instant.
            DateFormat sdfDate = new SimpleDateFormat(SimUtils.decode(""));
            DateFormat sdfTime = new SimpleDateFormat(RecordData.decode(""));
            String dateString = sdfDate.format(time);
            String timeString = sdfTime.format(time);
            String oDateTime = dateString + timeString;
            // The timestamp field is added only when the joined string is not blank; otherwise the
            // body carries just the three earlier fields.
            if (!StringUtils2.isBlank(oDateTime))
                postObj.put(SimUtils.decode(""), oDateTime);

            PririRaLog.i(
                    RecordData.decode(""),
                    SimUtils.decode("") + postObj);

            PririRaLog.d(
                    RecordData.decode("")
                    , SimUtils.decode("") + postObj);

            return postObj.toString();

        } catch(Exception e) {
            return null;
        }
    }

    // Alternating XOR decoding, walking from the end of the string
    public static String decode(String encoded) {
        // Processes characters from the end, XORing the last with 31 and the one before with 49,
        // alternately; applying it twice returns the input.
        int index = encoded.length();
        char[] chars = new char[index];
        --index;
        while(index >= 0) {
            chars[index] = ((char)(encoded.charAt(index) ^ 31));
            --index;
            if(index < 0) {
                break;
            }

            chars[index] = ((char)(encoded.charAt(index) ^ 49));
            --index;
        }

        return new String(chars);
    }

    /**
     * Every other request type gets null without building anything.
     */
    public static String report(RequestType requestType, String param) {
        return requestType == RequestType.REPORT ? ReportBuilder.buildReport(param) : null;
    }
}
