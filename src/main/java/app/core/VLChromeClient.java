/*
 * WebChromeClient for the visual link WebView: it opens links that ask for new windows in another
 * activity and passes page load progress to the view's loading state and progress value.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pririra.service.callquest.visualLink.VLWebView;

public class VLChromeClient extends WebChromeClient {

    public final VLWebView webView;

    public VLChromeClient(VLWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        // For an image wrapped in a link, the link address is read through requestFocusNodeHref;
        // for other hit types the hit's extra value is used.
        WebView.HitTestResult result = view.getHitTestResult();
        String data = "";
        if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            try {
                Message message = new Message();
                // The Handler is created on the calling thread, which needs a Looper.
                message.setTarget(new Handler());
                view.requestFocusNodeHref(message);
                data = message.getData().getString(SimUtils.decode(""));

            } catch (NullPointerException e) {
                return false;
            }

        } else {
            data = result.getExtra();
        }

        if (StringUtils2.isBlank(data))
            return false;

        view.getContext().startActivity(
                new Intent(SimUtils.decode(""), Uri.parse(data)));

        // False is returned on every path, so the WebView never opens its own new window; the link
        // goes only to the started activity.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 only the loading flag is cleared and setProgress is skipped, so the last progress
        // value stored stays below 100.
        if (newProgress > 99) {
            VLWebView.setLoading(this.webView, false);
            return;
        }

        // Loading is switched on only when progress is exactly 10; other values below 100 just
        // update the progress.
        if (newProgress == 10)
            VLWebView.setLoading(this.webView, true);

        VLWebView.setProgress(this.webView, newProgress);
    }
}
