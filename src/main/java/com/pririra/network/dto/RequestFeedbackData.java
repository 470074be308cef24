package com.pririra.network.dto;

import android.content.Context;

public class RequestFeedbackData {
    public static String decode(Object... parts) {
        return unnamed.StringDecoder.PLACEHOLDER;
    }

    public final Context context;
    public String serviceClass;
    public String feedbackCode;
    public String ipeOrder;
    public String occuredException;
    public boolean usePrevTraceID;

    public RequestFeedbackData(Context context) {
        this.context = context;
    }

    public RequestFeedbackData(Context context, String serviceClass, String feedbackCode) {
        this.context = context;
        this.serviceClass = serviceClass;
        this.feedbackCode = feedbackCode;
    }

    public String getServiceClass() { return serviceClass; }
    public void setServiceClass(String serviceClass) { this.serviceClass = serviceClass; }
    public String getFeedbackCode() { return feedbackCode; }
    public void setFeedbackCode(String feedbackCode) { this.feedbackCode = feedbackCode; }
    public String getIPEOrder() { return ipeOrder; }
    public void setIPEOrder(String ipeOrder) { this.ipeOrder = ipeOrder; }
    public void setIPEOrder(int ipeOrder) { this.ipeOrder = String.valueOf(ipeOrder); }
    public String getOccuredException() { return occuredException; }
    public void setOccuredException(String occuredException) { this.occuredException = occuredException; }
    public void setUsePrevTraceID(boolean use) { this.usePrevTraceID = use; }

    /** The trace id of the last feedback, when this one continues it. */
    public String getPrevTraceID() {
        if (!usePrevTraceID || context == null) return null;
        return context.getSharedPreferences(context.getPackageName() + ".pririra_feedback", Context.MODE_PRIVATE)
                .getString("traceId", null);
    }

    /** Keeps the trace id of a pushed message for the feedback that follows it. */
    public void savePrevTraceID(String traceId) {
        if (context == null) return;
        context.getSharedPreferences(context.getPackageName() + ".pririra_feedback", Context.MODE_PRIVATE)
                .edit().putString("traceId", traceId).apply();
    }
}
