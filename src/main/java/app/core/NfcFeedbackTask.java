/*
 * setFeedbackData must run before submitFeedback, which otherwise returns without sending.
 * submitFeedback looks up the feedback address and loads the device info. It builds the payload
 * from the request type, the parsed launch intent, the device info and the feedback data, and
 * posts it through ApiRequester, whose callback only logs. A missing input, from a null context to
 * an empty address or payload, stops the send without any report.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.pririra.network.dto.RequestNfcFeedbackData;
import com.pririra.network.dto.ResponseModelData;
import com.pririra.util.PririRaLog;

/**
 * One step report of the tap-to-pay flow: the eight feedback fields, with the launch intent's data and the device's,
 * posted as FeedbackPayloadBuilder's JSON to the feedback address of the remote config (as FeedbackSender does).
 */
public class NfcFeedbackTask {
    public final Context context;
    public final Intent intent;
    public RequestNfcFeedbackData feedbackData;

    public NfcFeedbackTask(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public void setFeedbackData(String feedbackType, String logType, String logName, String logStep,
                                String resultCode, String reasonCode, String remark, String additionalData) {
        feedbackData = new RequestNfcFeedbackData(feedbackType, logType, logName, logStep, resultCode, reasonCode, remark, additionalData);
    }

    public void submitFeedback() {
        if (context == null || intent == null || feedbackData == null) return;
        String url = feedbackUrl();
        if (StringUtils2.isBlank(url)) return;
        DeviceInfoStore deviceInfo = DeviceInfoStore.getInstance();
        deviceInfo.init(context);
        // The send goes on only when hasAllValues answers true; an incomplete device record sends
        // nothing.
        if (!deviceInfo.hasAllValues()) return;
        RequestType requestType = RequestType.JSON;
        // A new IntentPayload wraps the launch intent, so its extras are parsed afresh for each
        // submission; the last argument is passed as null.
        String payload = FeedbackPayloadBuilder.buildPayload(requestType, new IntentPayload(intent), deviceInfo, feedbackData, null);
        if (StringUtils2.isBlank(payload)) return;
        new ApiRequester().requestData(new ResponseCallback() {
            @Override
            public void onResponse(ResponseModelData response, String code) {
                PririRaLog.i(decode(""), decode("") + code);
            }

            @Override
            public void onComplete() {
                PririRaLog.i(decode(""), decode(""));
            }
        }, url, payload, requestType, decode(""));
    }

    /**
     * An empty stored transaction config gives null. Otherwise the config is loaded into
     * PayServiceConfig and its FEEDBACK label is the address.
     */
    private String feedbackUrl() {
        ConfigStore config = ConfigStore.getInstance();
        config.initialize(context);
        String msg = config.getTransactionArray();
        if (StringUtils2.isBlank(msg)) return null;
        PayServiceConfig serviceConfig = PayServiceConfig.getInstance();
        serviceConfig.load(context, msg);
        return serviceConfig.getLabel(Key2.FEEDBACK);
    }
}
