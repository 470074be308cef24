package app.core;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The child window of the tap-to-pay page: its pages load in the child itself. */
public class PopupWebViewClient extends WebViewClient {
    public final TapPayWebChromeClient chromeClient;
    public final Context context;

    public PopupWebViewClient(TapPayWebChromeClient chromeClient, Context context) {
        this.chromeClient = chromeClient;
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
