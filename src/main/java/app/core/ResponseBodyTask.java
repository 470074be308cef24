/*
 * Loads into the stand-alone screen's web view a URL of decoded pieces around the activity's last
 * message, reporting success to the page.
 */
package app.core;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** The stand-alone payment went through: the page's callback hears it. */
public class ResponseBodyTask implements Runnable {
    public final TapPayCallbackAdapter owner;

    public ResponseBodyTask(TapPayCallbackAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The task does nothing when the screen's web view is already gone.
        if (TapPayStandAloneActivity.getWebView(owner.activity) == null) {
            return;
        }
        TapPayStandAloneActivity.getWebView(owner.activity).loadUrl(KeyStrings.decode("")
                + TapPayStandAloneActivity.getLastMessage(owner.activity) + KeyStrings.decode(""));
    }
}
