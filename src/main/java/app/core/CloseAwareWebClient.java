package app.core;

import android.app.Dialog;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The child window's chrome client: window.close() from the page closes the dialog holding it. */
public class CloseAwareWebClient extends WebChromeClient {
    public final TapPayWebChromeClient chromeClient;
    public final Dialog dialog;

    public CloseAwareWebClient(TapPayWebChromeClient chromeClient, Dialog dialog) {
        this.chromeClient = chromeClient;
        this.dialog = dialog;
    }

    @Override
    public void onCloseWindow(WebView window) {
        dialog.dismiss();
        window.destroy();
    }
}
