/*
 * Runnable that passes a result to the page shown in the TapPayStandAloneActivity's WebView. It
 * loads a URL built from decoded pieces, the activity's last message, and response code C600 with
 * its message.
 */
package app.core;

import android.webkit.WebView;

import com.velderia.cellfie.entry.data.ResponseCode;
import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.service.visualars.webview.jsg.JSCallFun;

public class ResultPageLoader implements Runnable {

    public final CellfieEntryBridge activity;

    @Override
    public void run() {
        // Returns without doing anything while the activity has no WebView.
        if (TapPayStandAloneActivity.getWebView(this.activity.activity) == null) {
            return;
        }
        
        WebView webView = TapPayStandAloneActivity.getWebView(this.activity.activity);
        
        // Passes the C600 response code and its message to the page callback
        webView.loadUrl(
            JSCallFun.decode("")
            + TapPayStandAloneActivity.getLastMessage(this.activity.activity)
            + WebStrings.decode("")
            + ResponseCode.C600
            + JSCallFun.decode("")
            + ResponseCode.C600.getMessage()
            + WebStrings.decode(""));
    }

    public ResultPageLoader(CellfieEntryBridge bridge) {
        this.activity = bridge;
    }
}
