package com.pririra.network.dto;

/** The eight fields of one tap-to-pay step report (NfcFeedbackTask), read by FeedbackPayloadBuilder. */
public class RequestNfcFeedbackData {
    public final String feedbackType;
    public final String logType;
    public final String logName;
    public final String logStep;
    public final String resultCode;
    public final String reasonCode;
    public final String remark;
    public final String additionalData;

    public RequestNfcFeedbackData(String feedbackType, String logType, String logName, String logStep,
                                  String resultCode, String reasonCode, String remark, String additionalData) {
        this.feedbackType = feedbackType;
        this.logType = logType;
        this.logName = logName;
        this.logStep = logStep;
        this.resultCode = resultCode;
        this.reasonCode = reasonCode;
        this.remark = remark;
        this.additionalData = additionalData;
    }

    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public String getFeedbackType() { return feedbackType; }
    public String getLogType() { return logType; }
    public String getLogName() { return logName; }
    public String getLogStep() { return logStep; }
    public String getResultCode() { return resultCode; }
    public String getReasonCode() { return reasonCode; }
    public String getRemark() { return remark; }
    public String getAdditionalData() { return additionalData; }
}
