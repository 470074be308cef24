/*
 * Runnable that asks the device's NFC adapter whether NFC is present and enabled and passes both
 * results, along with the stored payload, to the activity's WebView as a URL to load.
 */
package app.core;

import android.nfc.NfcAdapter;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.service.visualars.webview.jsg.JSCallFun;

public class NfcStatusRunnable implements Runnable {

    /*******************************************************************************
     *  V A R I A B L E S
     ******************************************************************************/
    public final TapPayStandAloneActivity activity;
    public final String payload;

    public NfcStatusRunnable(TapPayStandAloneActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Both the WebView and the context are looked up on every use, so this runs only when the
        // activity still has both.
        if (TapPayStandAloneActivity.getWebView(this.activity) == null)
            return;

        if (TapPayStandAloneActivity.getAppContext(this.activity) == null)
            return;

        // A null payload makes the run a no-op, so the WebView gets no call at all.
        if (this.payload != null) {
            JSCallFun.decode("");
            EnvironmentChecker.decodeString("");

            // With no adapter both values stay false; isEnabled() is only asked when an adapter
            // exists.
            boolean isNfcAvaiable = false;
            boolean isNfcEnabled = false;
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(TapPayStandAloneActivity.getAppContext(this.activity));
            if (nfcAdapter != null) {
                isNfcAvaiable = true;
                JSCallFun.decode("");

                isNfcEnabled = nfcAdapter.isEnabled();
            }

            // The URL is built from fixed pieces with the payload, the availability flag and the
            // enabled flag inserted in that order, the booleans appended as "true" or "false".
            TapPayStandAloneActivity.getWebView(this.activity)
                    .loadUrl(new StringBuilder()
                            .insert(0, EnvironmentChecker.decodeString(""))
                            .append(this.payload)
                            .append(JSCallFun.decode(""))
                            .append(isNfcAvaiable)
                            .append(EnvironmentChecker.decodeString(""))
                            .append(isNfcEnabled)
                            .append(JSCallFun.decode("")).toString());
        }
    }
}
