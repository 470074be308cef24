package app.core;

import com.pririra.service.tappay.view.TapPayActivity;

/** Shows a text on TapPayActivity's page through its script. */
public class TextDisplayRunnable implements Runnable {
    public final TapPayActivity activity;
    public final String text;

    public TextDisplayRunnable(TapPayActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (TapPayActivity.getWebView(activity) == null) {
            return;
        }
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.decode("") + text + KeyStrings.decode(""));
    }
}
