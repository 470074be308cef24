package app.core;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririra.service.visualars.webview.WVLayout;

/**
 * The call-time web overlay's page client: once the page has loaded, a call result kept for it
 * (PendingCallStore) goes to the page; a page that fails to load hands the overlay's kept data back.
 */
public class LayoutWebViewClient extends WebViewClient {
    public final WVLayout layout;

    public LayoutWebViewClient(WVLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PendingCallStore.markReady();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && WVLayout.listenerOf(layout) != null) {
            WVLayout.listenerOf(layout).onStop2();
        }
    }
}
