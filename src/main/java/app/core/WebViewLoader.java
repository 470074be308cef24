package app.core;

import android.webkit.WebView;

public class WebViewLoader implements Runnable {

    @Override
    public void run() {
        WebView webView = MessageDispatcher.getWebView();
        if (webView != null) {
            webView.loadUrl(FeedbackPayloadBuilder.decode(""));
        }
    }
}
