/*
 * Sends TapPayActivity's tag data and the NFC adapter's enabled flag to the page. It does this by
 * loading a URL built from decoded pieces, and it logs the flag first.
 */
package app.core;

import com.pririra.service.tappay.view.TapPayActivity;
import com.pririra.util.PririRaLog;

/** After the NFC settings screen: tells TapPayActivity's page the tag request and whether NFC is now on. */
public class PaymentPageLoader implements Runnable {
    public final TapPayActivity activity;

    public PaymentPageLoader(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The web view, the adapter and the tag data are all needed to build the URL, so a null in
        // any of them ends the task.
        if (TapPayActivity.getWebView(activity) == null || TapPayActivity.getAdapter(activity) == null || TapPayActivity.getTagData(activity) == null) {
            return;
        }
        // The enabled state is logged under TapPayActivity.TAG before the page hears it.
        PririRaLog.d(TapPayActivity.TAG, KeyStrings.decode("") + TapPayActivity.getAdapter(activity).isEnabled());
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.decode("") + TapPayActivity.getTagData(activity)
                + KeyStrings.decode("") + TapPayActivity.getAdapter(activity).isEnabled() + KeyStrings.decode(""));
    }
}
