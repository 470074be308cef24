/*
 * Controls how the embedded WebView handles popups, console output and alert dialogs. Console
 * messages are logged with their level and source. Alerts appear as long toasts that replace any
 * toast still on screen. New-window requests either launch an external activity for the link under
 * the last touch, or, for dialog windows, host a fresh script-enabled WebView inside an Android
 * Dialog with its own clients.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.pririra.util.PririRaLog;

public class TapPayWebChromeClient extends WebChromeClient {
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null.
     */
    public Context context;
    public Toast toast;

    public TapPayWebChromeClient() {
        super();
    }

    public TapPayWebChromeClient(final Context context) {
        this.context = context;
    }

    public static Context getContext(final TapPayWebChromeClient webChromeClient) {
        return webChromeClient.context;
    }

    @Override
    public void onCloseWindow(final WebView webView) {
        webView.setVisibility(View.GONE);
        webView.destroy();
        super.onCloseWindow(webView);
    }

    @Override
    public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, consoleMessage.message());
        sb.append('\n').append(consoleMessage.messageLevel()).append('\n').append(consoleMessage.sourceId());
        PririRaLog.d(PayloadBuilder.decodeXor(""), sb.toString());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public boolean onCreateWindow(final WebView webView, final boolean isDialog, final boolean isUserGesture, final Message message) {
        final WebView childView = new WebView(webView.getContext());
        final WebSettings settings = childView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        // For a non-dialog request the child WebView is configured but not placed in any layout.
        // The link comes from the parent's hit-test result, not from the new window's own URL.
        if (isDialog == false) {
            String extra = webView.getHitTestResult().getExtra();
            webView.getContext().startActivity(new Intent(PayloadBuilder.decodeXor(""), Uri.parse(extra)));
        } else {
            final Dialog dialog = new Dialog(webView.getContext());
            dialog.setContentView(childView);
            dialog.show();
            dialog.setOnKeyListener(new BackKeyListener(this, childView));
            Context context = webView.getContext();
            childView.setWebViewClient(new PopupWebViewClient(this, context));
            childView.setWebChromeClient(new CloseAwareWebClient(this, dialog));
        }
        childView.setDownloadListener(new ExternalDownloadListener(this));
        // The child view goes back through the WebViewTransport in the message, and sendToTarget
        // delivers it. Returning true tells WebView that a window was created.
        Object obj = message.obj;
        ((WebView.WebViewTransport) obj).setWebView(childView);
        message.sendToTarget();
        return true;
    }

    @Override
    public boolean onJsAlert(final WebView webView, final String url, final String msg, final JsResult jsResult) {
        if (this.toast != null) {
            this.toast.cancel();
        }
        PririRaLog.d(PhoneStateMonitor2.decode(""), msg);
        this.toast = Toast.makeText(this.context, msg, Toast.LENGTH_LONG);
        this.toast.show();
        // Confirming the result at once lets the page's alert() call return without waiting for a
        // user click.
        jsResult.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(final WebView webView, final int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }
}
