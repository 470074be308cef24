package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pririra.util.PririRaLog;

/** The info-push web popup: a WebView laid over the screen, loading the order's content URL. */
public class WebViewController2 {
    public final Context context;
    public final Intent launchIntent;
    public final String sender;
    public String contentUrl;
    public String title;
    public int popupPosition = -1;
    public boolean autoOpen = false;
    public WebView webView;

    public WebViewController2(Context context, Intent launchIntent, String sender) {
        this.context = context;
        this.launchIntent = launchIntent;
        this.sender = sender;
    }

    public void setContentUrl(String contentUrl) { this.contentUrl = contentUrl; }

    public void setPopupPosition(int popupPosition) { this.popupPosition = popupPosition; }

    public void setTitle(String title) { this.title = title; }

    public void setAutoOpen(boolean autoOpen) { this.autoOpen = autoOpen; }

    @SuppressLint("SetJavaScriptEnabled")
    public void show() {
        if (webView != null || contentUrl == null) return;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = popupPosition < 0 ? Gravity.CENTER : Gravity.TOP;
            if (popupPosition > 0) params.y = popupPosition;
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(contentUrl);
            wm.addView(webView, params);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    public void dismiss() {
        if (webView == null) return;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(webView);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    public void release() {
        dismiss();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
