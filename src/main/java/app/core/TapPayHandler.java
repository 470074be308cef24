package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** The stand-alone screen's answer from ConfigFetchThread: with the config fetched (or not), the deep-linked page loads. */
public class TapPayHandler extends Handler {
    public final TapPayStandAloneActivity activity;

    public TapPayHandler(TapPayStandAloneActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        if (message.what == 6000 || message.what == 4000) {
            if (TapPayStandAloneActivity.getWebView(activity) == null || TapPayStandAloneActivity.getDeepLinkTarget(activity) == null) {
                return;
            }
            TapPayStandAloneActivity.getWebView(activity).loadUrl(TapPayStandAloneActivity.getDeepLinkTarget(activity));
        }
    }
}
