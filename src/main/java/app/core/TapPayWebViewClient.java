package app.core;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pririra.service.tappay.view.TapPayActivity;

/** TapPayActivity's page client: links stay in the page's WebView; a load error is reported through the activity's notify. */
public class TapPayWebViewClient extends WebViewClient {
    public final TapPayActivity activity;

    public TapPayWebViewClient(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            activity.notify(KeyStrings.decode("") + error.getErrorCode(), String.valueOf(error.getDescription()));
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
