/*
 * Builds encrypted feedback request payloads from device data, feedback data and one optional
 * source object: phone info, intent payload or push message. Each public buildPayload overload
 * proceeds only for RequestType.FEEDBACK and hands its arguments to the matching private
 * buildJson. Each buildJson fills a JSONObject with the same core fields and then adds the fields
 * of its own source object. Some fields are passed through CryptoUtil.encrypt with flag false
 * before insertion, and the finished JSON string goes through CryptoUtil.encrypt again with flag
 * true. A null result means a type other than FEEDBACK, a missing argument, or an exception inside
 * the build; decodeXor is a standalone helper that none of these methods call.
 */
package app.core;

import unnamed.StringDecoder;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class FeedbackJsonBuilder {
    /**
     * Applied to the earlier character of each pair that decodeXor walks, which are indices
     * length-2, length-4 and so on.
     */
    private static final byte MASK_PRIMARY = 0x05;
    /**
     * Applied to the last character and to every second character before it; for an odd length
     * this includes index 0.
     */
    private static final byte MASK_SECONDARY = 0x65;

    /**
     * Decodes a string by XOR-ing its characters alternately with 0x65 and 0x05,
     * starting from the last character.
     */
    public static String decodeXor(String input) {
        // toCharArray returns a new array, so the input string is left as it is; a null input
        // throws NullPointerException here.
        char[] data = input.toCharArray();
        // Steps two indices per pass, one in the body and one in the header. For length 5, indices
        // 4, 2 and 0 get 0x65, and 3 and 1 get 0x05. For length 4, indices 3 and 1 get 0x65, and 2
        // and 0 get 0x05. An empty input skips the loop and returns an empty string.
        for (int i = data.length - 1; i >= 0; i--) {
            data[i] = (char) (data[i] ^ MASK_SECONDARY);
            if (i - 1 >= 0) {
                data[i - 1] = (char) (data[i - 1] ^ MASK_PRIMARY);
                i--;
            } else {
                // Reached only after index 0 has taken MASK_SECONDARY on an odd-length input. With
                // i at 0 there is no earlier character to pair with.
                break;
            }
        }
        return new String(data);
    }

    /**
     * Builds the encrypted feedback request with phone info; returns null unless the type is FEEDBACK.
     */
    public static String buildPayload(RequestType type, PhoneInfoCache phoneInfo, DeviceInfoStore deviceInfo, RequestFeedbackData feedbackData, String exception) {
        // A null type compares unequal here, so it also returns null, and the other arguments are
        // never examined.
        if (type == RequestType.FEEDBACK) {
            return buildJson(deviceInfo, phoneInfo, feedbackData, exception);
        }
        return null;
    }

    /**
     * Builds the encrypted feedback request with intent data; returns null unless the type is FEEDBACK.
     */
    public static String buildPayload(RequestType type, IntentPayload intentPayload, DeviceInfoStore deviceInfo, RequestFeedbackData feedbackData, String exception) {
        if (type == RequestType.FEEDBACK) {
            return buildJson(deviceInfo, intentPayload, feedbackData, exception);
        }
        return null;
    }

    /**
     * Builds the encrypted feedback request with push message data; returns null unless the type is FEEDBACK.
     */
    public static String buildPayload(RequestType type, PushMessage pushMessage, DeviceInfoStore deviceInfo, RequestFeedbackData feedbackData, String exception) {
        if (type == RequestType.FEEDBACK) {
            return buildJson(deviceInfo, pushMessage, feedbackData, exception);
        }
        return null;
    }

    /**
     * Builds the encrypted feedback request with device data only; returns null unless the type is FEEDBACK.
     */
    public static String buildPayload(RequestType type, DeviceInfoStore deviceInfo, RequestFeedbackData feedbackData, String exception) {
        // This variant carries no source object, so its private builder fills the source-specific
        // slots itself.
        if (type == RequestType.FEEDBACK) {
            return buildJson(deviceInfo, feedbackData, exception);
        }
        return null;
    }

    /**
     * Device-only variant. It encrypts an empty string and stores an empty string where the other
     * variants put source-specific values. It also generates a date-time trace value, which the
     * other variants do not add.
     */
    private static String buildJson(DeviceInfoStore deviceInfo, RequestFeedbackData feedbackData, String exception) {
        JSONObject jsonobj = null;
        String encryptedjson = null;
        // Null device or feedback data returns null before any logging or JSON work.
        if (deviceInfo == null || feedbackData == null) {
            return null;
        }
        jsonobj = new JSONObject();
        // Any exception from logging, a JSON put, encryption or date formatting is caught here. It
        // leaves encryptedjson null, so callers get the same null as for missing input.
        try {
            // These log calls run before any field is written. They print the device ID, SIM
            // number and region as they are, before encryption.
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode(""));
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getDeviceId());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getSimNumber());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getRegion());
            // The first entry is a constant pair from the two decoders and does not depend on the
            // inputs.
            jsonobj.put(StringDecoder.decode(""), TextDecoder.decode(""));
            // Carrier name, device ID, SIM number and region are each passed through
            // CryptoUtil.encrypt with flag false before insertion. The whole object then goes
            // through it once more at the end.
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getCarrierName(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            // An empty string is encrypted in the slot where the other variants encrypt screen
            // size, intent timestamp or push message URL.
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt("", TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getDeviceId(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getSimNumber(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getRegion(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            // The network name is stored without the per-field encryption.
            jsonobj.put(StringDecoder.decode(""), deviceInfo.getNetworkName());
            // An empty string takes the slot where the other variants put the phone number or
            // intent token.
            jsonobj.put(TextDecoder.decode(""), "");
            jsonobj.put(StringDecoder.decode(""), feedbackData.getServiceClass());
            jsonobj.put(TextDecoder.decode(""), feedbackData.getFeedbackCode());
            String prevTraceId = feedbackData.getPrevTraceID();
            // This optional value is added only when StringUtils2.isBlank returns false, so a
            // missing value leaves the key out instead of writing an empty entry.
            if (!StringUtils2.isBlank(prevTraceId)) {
                jsonobj.put(StringDecoder.decode(""), prevTraceId);
            }
            // One Date feeds both formatters, so the date and time parts come from a single clock
            // reading. New SimpleDateFormat instances are made on each call.
            Date date = new Date(System.currentTimeMillis());
            DateFormat format = new SimpleDateFormat(TextDecoder.decode(""));
            DateFormat timeformat = new SimpleDateFormat(StringDecoder.decode(""));
            String logdt = format.format(date);
            String logtm = timeformat.format(date);
            // The trace value joins the formatted date, a decoded separator and the formatted
            // time.
            String traceId = logdt + TextDecoder.decode("") + logtm;
            if (!StringUtils2.isBlank(traceId)) {
                jsonobj.put(StringDecoder.decode(""), traceId);
            }

            // The order and the recorded exception from feedbackData follow the same skip-if-blank
            // rule.
            String order = feedbackData.getIPEOrder();
            if (!StringUtils2.isBlank(order)) {
                jsonobj.put(TextDecoder.decode(""), order);
            }
            String error = feedbackData.getOccuredException();
            if (!StringUtils2.isBlank(error)) {
                jsonobj.put(StringDecoder.decode(""), error);
            }

            // The exception text passed by the caller is added separately from the one carried in
            // feedbackData, and only when it is not blank.
            if (!StringUtils2.isBlank(exception)) {
                jsonobj.put(TextDecoder.decode(""), exception);
            }
            // Logs the complete JSON before the final encryption.
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + jsonobj);
            // The whole object is serialised and encrypted with flag true. This is the only place
            // encryptedjson gets a value.
            encryptedjson = CryptoUtil.encrypt(jsonobj.toString(), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), true);
        } catch (Exception e) {
        }
        // Returns null when the try block threw before or during the final encryption.
        return encryptedjson;
    }

    /**
     * Phone-info variant. It also requires phoneInfo to be non-null and adds the screen size, the
     * phone number and an optional OS version. It generates no trace value.
     */
    private static String buildJson(DeviceInfoStore deviceInfo, PhoneInfoCache phoneInfo, RequestFeedbackData feedbackData, String exception) {
        JSONObject jsonobj = null;
        String encryptedjson = null;
        if (deviceInfo == null || feedbackData == null || phoneInfo == null) {
            return null;
        }
        jsonobj = new JSONObject();
        try {
            // Logs the screen size along with the device fields.
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + phoneInfo.getScreenSize());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getDeviceId());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getSimNumber());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getRegion());
            jsonobj.put(StringDecoder.decode(""), TextDecoder.decode(""));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getCarrierName(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            // The screen size is encrypted per field, like the device identifiers.
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(phoneInfo.getScreenSize(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getDeviceId(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getSimNumber(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getRegion(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), deviceInfo.getNetworkName());
            // The phone number is stored without per-field encryption.
            jsonobj.put(TextDecoder.decode(""), phoneInfo.getPhoneNumber());

            jsonobj.put(StringDecoder.decode(""), feedbackData.getServiceClass());
            jsonobj.put(TextDecoder.decode(""), feedbackData.getFeedbackCode());
            String prevTraceId = feedbackData.getPrevTraceID();
            if (!StringUtils2.isBlank(prevTraceId)) {
                jsonobj.put(StringDecoder.decode(""), prevTraceId);
            }

            // The OS version is optional and is skipped when blank.
            String osVersion= phoneInfo.getOsVersion();
            if(!StringUtils2.isBlank(osVersion)){
                jsonobj.put(TextDecoder.decode(""),osVersion);
            }

            String order = feedbackData.getIPEOrder();
            if (!StringUtils2.isBlank(order)) {
                jsonobj.put(StringDecoder.decode(""), order);
            }
            String error = feedbackData.getOccuredException();
            if (!StringUtils2.isBlank(error)) {
                jsonobj.put(TextDecoder.decode(""), error);
            }

            if (!StringUtils2.isBlank(exception)) {
                jsonobj.put(StringDecoder.decode(""), exception);
            }

            PririRaLog.i(TextDecoder.decode(""), StringDecoder.decode("") + jsonobj);
            // Final encryption with flag true; on any earlier exception this line is skipped and
            // null is returned.
            encryptedjson = CryptoUtil.encrypt(jsonobj.toString(), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), true);
        } catch (Exception e) {
        }
        return encryptedjson;
    }

    /**
     * Intent variant. It also requires intentPayload to be non-null and adds the timestamp, the
     * token and an optional callback ID. It generates no trace value.
     */
    private static String buildJson(DeviceInfoStore deviceInfo,IntentPayload intentPayload, RequestFeedbackData feedbackData, String exception) {
        JSONObject jsonobj = null;
        String encryptedjson = null;
        if (deviceInfo == null || feedbackData == null || intentPayload == null) {
            return null;
        }
        jsonobj = new JSONObject();
        try {
            PririRaLog.i(TextDecoder.decode(""), StringDecoder.decode("") + intentPayload.getTimestamp());
            PririRaLog.i(TextDecoder.decode(""), StringDecoder.decode("") + deviceInfo.getDeviceId());
            PririRaLog.i(TextDecoder.decode(""), StringDecoder.decode("") + deviceInfo.getSimNumber());
            PririRaLog.i(TextDecoder.decode(""), StringDecoder.decode("") + deviceInfo.getRegion());
            jsonobj.put(TextDecoder.decode(""), StringDecoder.decode(""));
            jsonobj.put(TextDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getCarrierName(), StringDecoder.decode(""), TextDecoder.decode(""),
                    StringDecoder.decode(""), false));
            // The intent timestamp is encrypted per field in the slot the other variants use for
            // their own source value.
            jsonobj.put(TextDecoder.decode(""), CryptoUtil.encrypt(intentPayload.getTimestamp(), StringDecoder.decode(""), TextDecoder.decode(""),
                    StringDecoder.decode(""), false));
            jsonobj.put(TextDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getDeviceId(), StringDecoder.decode(""), TextDecoder.decode(""),
                    StringDecoder.decode(""), false));
            jsonobj.put(TextDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getSimNumber(), StringDecoder.decode(""), TextDecoder.decode(""),
                    StringDecoder.decode(""), false));
            jsonobj.put(TextDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getRegion(), StringDecoder.decode(""), TextDecoder.decode(""),
                    StringDecoder.decode(""), false));
            jsonobj.put(TextDecoder.decode(""), deviceInfo.getNetworkName());
            // The intent token is stored without per-field encryption.
            jsonobj.put(StringDecoder.decode(""), intentPayload.getToken());
            jsonobj.put(TextDecoder.decode(""), feedbackData.getServiceClass());
            jsonobj.put(StringDecoder.decode(""), feedbackData.getFeedbackCode());
            String prevTraceId = feedbackData.getPrevTraceID();
            if (!StringUtils2.isBlank(prevTraceId)) {
                jsonobj.put(TextDecoder.decode(""), prevTraceId);
            }
            // The callback ID is optional and is written only when StringUtils2.isBlank returns
            // false.
            String callbackid=intentPayload.getCallbackId();
            if(!StringUtils2.isBlank(callbackid)){
                jsonobj.put(StringDecoder.decode(""),callbackid);
            }
            String order = feedbackData.getIPEOrder();
            if (!StringUtils2.isBlank(order)) {
                jsonobj.put(TextDecoder.decode(""), order);
            }
            String error = feedbackData.getOccuredException();
            if (!StringUtils2.isBlank(error)) {
                jsonobj.put(StringDecoder.decode(""), error);
            }
            if (!StringUtils2.isBlank(exception)) {
                jsonobj.put(TextDecoder.decode(""), exception);
            }
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + jsonobj);
            // Encrypts the serialised JSON with flag true; the result, or null on failure, is
            // returned below.
            encryptedjson = CryptoUtil.encrypt(jsonobj.toString(), StringDecoder.decode(""), TextDecoder.decode(""), StringDecoder.decode(""), true);
        } catch (Exception e) {
        }
        return encryptedjson;
    }
    /**
     * Push variant. It also requires pushMessage to be non-null and adds the message URL, the
     * phone number and an optional category. It generates no trace value.
     */
    private static String buildJson(DeviceInfoStore deviceInfo,PushMessage pushMessage, RequestFeedbackData feedbackData, String exception) {
        JSONObject jsonobj = null;
        String encryptedjson = null;
        if (deviceInfo == null || feedbackData == null || pushMessage == null) {
            return null;
        }
        jsonobj = new JSONObject();
        try {
            // Logs the push message URL before any field is written.
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + pushMessage.getMessageUrl());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getDeviceId());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getSimNumber());
            PririRaLog.i(StringDecoder.decode(""), TextDecoder.decode("") + deviceInfo.getRegion());
            jsonobj.put(StringDecoder.decode(""), TextDecoder.decode(""));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getCarrierName(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            // The message URL is encrypted per field, in the same slot the other variants use for
            // their source value.
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(pushMessage.getMessageUrl(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getDeviceId(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getSimNumber(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), CryptoUtil.encrypt(deviceInfo.getRegion(), TextDecoder.decode(""), StringDecoder.decode(""),
                    TextDecoder.decode(""), false));
            jsonobj.put(StringDecoder.decode(""), deviceInfo.getNetworkName());
            // The push message's phone number is stored without per-field encryption.
            jsonobj.put(TextDecoder.decode(""), pushMessage.getPhoneNumber());
            jsonobj.put(StringDecoder.decode(""), feedbackData.getServiceClass());
            jsonobj.put(TextDecoder.decode(""), feedbackData.getFeedbackCode());
            String prevTraceId = feedbackData.getPrevTraceID();
            if (!StringUtils2.isBlank(prevTraceId)) {
                jsonobj.put(StringDecoder.decode(""), prevTraceId);
            }
            // The category is optional and is added only when not blank.
            String category=pushMessage.getCategory();
            if(!StringUtils2.isBlank(category)){
                jsonobj.put(TextDecoder.decode(""),category);
            }
            String order = feedbackData.getIPEOrder();
            if (!StringUtils2.isBlank(order)) {
                jsonobj.put(StringDecoder.decode(""), order);
            }
            String error = feedbackData.getOccuredException();
            if (!StringUtils2.isBlank(error)) {
                jsonobj.put(TextDecoder.decode(""), error);
            }
            if (!StringUtils2.isBlank(exception)) {
                jsonobj.put(StringDecoder.decode(""), exception);
            }
            PririRaLog.i(TextDecoder.decode(""), StringDecoder.decode("") + jsonobj);
            // The final encryption of the full object uses flag true, as in the other variants.
            encryptedjson = CryptoUtil.encrypt(jsonobj.toString(), TextDecoder.decode(""), StringDecoder.decode(""), TextDecoder.decode(""), true);
        } catch (Exception e) {
        }
        // Returns null if pushMessage handling, a put or encryption threw inside the try.
        return encryptedjson;
    }
}
