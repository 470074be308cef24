/*
 * Builds and sends a feedback request. sendFeedback and sendPushFeedback each check the context,
 * the feedback data and the stored device values, build a target string with buildSessionInfo,
 * build a payload with FeedbackJsonBuilder, and pass both to ApiRequester with a callback that
 * holds this sender. buildSessionInfo joins the label from buildDeviceInfo with an optional value
 * read from PayServiceConfig when ConfigStore holds a non-blank transaction array. The push
 * variant also needs an Intent and tries IntentParser, PushMessage and IntentPayload in turn,
 * using the first whose result code matches. Every failed check returns quietly without sending.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.service.visualars.webview.jsg.JSCallFun;
import com.pririra.util.PririRaLog;

//-----------------------------------------------------------------------------
// Main Class
//-----------------------------------------------------------------------------

public class FeedbackSender {

    //-------------------------------------------------------------------------
    // Members
    //-------------------------------------------------------------------------

    public final Context context;
    /**
     * Not final, so setFeedbackData can replace it; while it is null, both send methods return at
     * once.
     */
    public RequestFeedbackData feedbackData;
    /**
     * Only sendPushFeedback reads this field. After the two-argument constructor it stays null
     * unless setIntent is called, and the push send then returns early.
     */
    public Intent intent = null;

    //-------------------------------------------------------------------------
    // Private methods
    //-------------------------------------------------------------------------

    /**
     * Builds the target string passed to the requester
     *
     * @return target string, or null without a context
     */
    private String buildSessionInfo() {

        PririRaLog.d(JSCallFun.decode(""), FeedbackStrings.decode(""));

        // Without a context neither config store can be initialized, and the null result stops
        // both send methods at their blank check.
        if (context == null) return null;

        ConfigStore config = ConfigStore.getInstance();
        config.initialize(context);
        String msg = config.getTransactionArray();

        // The label part is resolved first; buildDeviceInfo repeats the same context check and
        // ConfigStore lookup on its own.
        String s = buildDeviceInfo(Key2.FEEDBACK);
        String value;

        // PayServiceConfig is loaded only when a transaction array is stored; otherwise a fixed
        // decoded value is used.
        if(!StringUtils2.isBlank(msg)) {
            PayServiceConfig config1 = PayServiceConfig.getInstance();
            config1.load(context, msg);
            value = config1.getValue(Key2.FEEDBACK);
        } else {
            value = JSCallFun.decode("");
        }

        // With no extra value the target is the label alone; otherwise the label and the value are
        // joined by a decoded separator.
        if(StringUtils2.isBlank(value))
            return s;

        return s + FeedbackStrings.decode("") + value;
    }

    /**
     * Get app version name
     *
     * @param context Context
     * @return App version, or an empty string if the package is not found
     */
    private String getAppVersion(Context context) {
        // A missing package gives an empty version string, so the send goes on instead of failing.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Decodes an obfuscated string: counting from the last character,
     * characters are alternately XORed with 0x74 and 0x02.
     *
     * @param str Obfuscated string
     * @return Decoded string
     */
    public static String decodeString(String str) {
        // Walks from the last index toward index 0, two positions per pass: the higher index of
        // each pair is XORed with 0x74 and the lower with 0x02. For length 3, index 2 uses 0x74,
        // index 1 uses 0x02 and index 0 uses 0x74, then prev is -1 and the loop breaks. For length
        // 4 the loop ends when i drops to -1. An empty string skips the loop and gives an empty
        // result, and a null argument throws at length().
        int len = str.length();
        char[] result = new char[len];

        int i = len - 1;
        while (i >= 0) {
            char current = str.charAt(i);
            int prev = i - 1;
            result[i] = (char) (current ^ 0x74);
            if (prev < 0) {
                break;
            }
            i -= 2;
            result[prev] = (char) (str.charAt(prev) ^ 2);
        }

        return new String(result);
    }

    /**
     * Returns the label for the given key, or a default based on the stored preferences
     *
     * @param value Key2 entry to look up
     * @return Label string, or null without a context
     */
    private String buildDeviceInfo(Key2 value) {

        PririRaLog.d(JSCallFun.decode(""), FeedbackStrings.decode(""));

        if (context == null) return null;

        ConfigStore config = ConfigStore.getInstance();
        config.initialize(context);
        String msg = config.getTransactionArray();

        // When a transaction array is stored, the label comes from PayServiceConfig, with a
        // decoded fallback if it is blank, and the preferences below are not read.
        if(!StringUtils2.isBlank(msg)) {
            PayServiceConfig config1 = PayServiceConfig.getInstance();
            config1.load(context, msg);
            String s = config1.getLabel(value);
            // Fallback when label lookup returns blank
            if(StringUtils2.isBlank(s))
                s = JSCallFun.decode("");
            return s;
        }

        AppPrefs prefs = AppPrefs.getInstance();
        prefs.init(context);
        PririRaLog.d(FeedbackStrings.decode(""), JSCallFun.decode("") + prefs);
        // Without a transaction array, the compat flag in AppPrefs alone picks between two decoded
        // constants.
        if (prefs.getCompatFlag()) {
            return FeedbackStrings.decode("");
        }

        return JSCallFun.decode("");
    }

    //-------------------------------------------------------------------------
    // Public methods
    //-------------------------------------------------------------------------

    /**
     * Send feedback built from the intent data
     */
    public void sendPushFeedback() {

        // All three inputs are required, because the constructors and setters can leave any of
        // them null.
        if (context == null || feedbackData == null || intent == null)
            return;

        String msg = buildSessionInfo();

        if (StringUtils2.isBlank(msg))
            return;

        DeviceInfoStore deviceInfo = DeviceInfoStore.getInstance();
        deviceInfo.init(context);

        // Stops unless DeviceInfoStore reports every value present, because the payload is built
        // from them.
        if (!deviceInfo.hasAllValues())
            return;

        RequestType requestType = RequestType.FEEDBACK;
        String payload = null;

        IntentParser intentParser = new IntentParser(intent);
        // Each later parser runs only when the earlier result code does not match. If none
        // matches, payload stays null and the blank check below ends the send.
        String intentResult = intentParser.dispatchIntent();

        if (FeedbackStrings.decode("").equals(intentResult)) {
            payload = FeedbackJsonBuilder.buildPayload(requestType, intentParser.getState(), deviceInfo, feedbackData, getAppVersion(context));
        }
        else {
            PushMessage pushMessage = new PushMessage(intent);
            intentResult = pushMessage.parseIntent();

            if (JSCallFun.decode("").equals(intentResult)) {
                payload = FeedbackJsonBuilder.buildPayload(requestType, pushMessage, deviceInfo, feedbackData, getAppVersion(context));
            }
            else {
                IntentPayload intentPayload = new IntentPayload(intent);
                intentResult = intentPayload.parseIntent();

                if (FeedbackStrings.decode("").equals(intentResult)) {
                    payload = FeedbackJsonBuilder.buildPayload(requestType, intentPayload, deviceInfo, feedbackData, getAppVersion(context));
                }
            }
        }

        if (StringUtils2.isBlank(payload))
            return;

        ApiRequester request = new ApiRequester();
        // The target string from buildSessionInfo and the payload go to ApiRequester, and a
        // LoggingCallback bound to this sender receives the outcome.
        request.requestData(new LoggingCallback(this), msg, payload, requestType, JSCallFun.decode(""));
    }

    /**
     * Send feedback without intent data
     */
    public void sendFeedback() {

        if (context == null || feedbackData == null)
            return;

        String msg = buildSessionInfo();

        if (StringUtils2.isBlank(msg))
            return;

        DeviceInfoStore deviceInfo = DeviceInfoStore.getInstance();
        deviceInfo.init(context);

        if (!deviceInfo.hasAllValues())
            return;

        RequestType requestType = RequestType.FEEDBACK;
        String payload;

        // Without an intent, the payload is built from the device values, the feedback data and
        // the app version only.
        payload = FeedbackJsonBuilder.buildPayload(requestType, deviceInfo, feedbackData, getAppVersion(context));

        if (StringUtils2.isBlank(payload))
            return;

        ApiRequester request = new ApiRequester();
        // This path uses LogCallback, not the LoggingCallback of the push path, and passes its own
        // decoded final argument.
        request.requestData(new LogCallback(this), msg, payload, requestType, FeedbackStrings.decode(""));
    }

    /**
     * Set intent
     *
     * @param intentObj Intent object
     */
    public void setIntent(Intent intentObj) {

        // A null argument is ignored, so this setter cannot clear an intent once it is set.
        if (intentObj == null) return;

        intent = intentObj;
    }

    /**
     * Set feedback data
     *
     * @param data Feedback data
     */
    public void setFeedbackData(RequestFeedbackData data) {

        // A null argument is ignored, so once feedback data is set it can only be replaced, never
        // cleared, through this setter.
        if (data == null) return;

        feedbackData = data;
    }

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    public FeedbackSender(Context ctx, RequestFeedbackData data) {

        context = ctx;
        feedbackData = data;
    }

    /**
     * Used for the push path; every argument is stored as given, including null.
     */
    public FeedbackSender(Context ctx, RequestFeedbackData data, Intent i) {

        context = ctx;
        feedbackData = data;
        intent = i;
    }
}
