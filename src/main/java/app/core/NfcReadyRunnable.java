/*
 * Loads into TapPayActivity's web view a URL made of decoded text wrapped around the activity's
 * struct data, so the page receives that data.
 */
package app.core;

import com.pririra.service.tappay.view.TapPayActivity;

/** Tells TapPayActivity's page that the card reader is starting. */
public class NfcReadyRunnable implements Runnable {
    public final TapPayActivity activity;

    public NfcReadyRunnable(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without a web view there is nowhere to load, so the task does nothing.
        if (TapPayActivity.getWebView(activity) == null) {
            return;
        }
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.decode("") + TapPayActivity.getStructData(activity) + KeyStrings.decode(""));
    }
}
