/*
 * Holds a visual-link web screen's loading flag, progress, ready flag, serviceClass, ipeOrder and
 * feedback intent, exposed through static accessors that take the activity instance.
 */
package com.pririra.service.callquest.visualLink;

import android.app.Activity;
import android.content.Intent;

public class VLWebView extends Activity {
    public boolean loading = false;
    public int progress = 0;
    public boolean ready = false;
    public String serviceClass = null;
    public String ipeOrder = null;
    public Intent feedbackIntent = null;

    public static void setLoading(VLWebView activity, boolean loading) {
        activity.loading = loading;
    }

    public static void setProgress(VLWebView activity, int progress) {
        activity.progress = progress;
    }

    public static boolean isReady(VLWebView activity) {
        return activity.ready;
    }

    public static String getServiceClass(VLWebView activity) {
        return activity.serviceClass;
    }

    /**
     * True for any non-null ipeOrder, including an empty string.
     */
    public static boolean hasIpeOrder(VLWebView activity) {
        return activity.ipeOrder != null;
    }

    public static String getIpeOrder(VLWebView activity) {
        return activity.ipeOrder;
    }

    /**
     * Returns the stored Intent, not a URL string; it is null until feedbackIntent is assigned.
     */
    public static Intent getFeedbackUrl(VLWebView activity) {
        return activity.feedbackIntent;
    }
}
