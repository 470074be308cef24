/*
 * Static fields hold a single shared window. Each constructor overwrites context, intent and the
 * handler state and sets active, so the most recently built dispatcher owns them. Messages sent to
 * state run dispatch on the main thread, which maps the what code to a PageActionCallback method;
 * applyBackup re-sends kept data as code 2. show adds the WebView as an application overlay and
 * loads origin, the move methods update its layout params, and the static dispatch writes a
 * javascript URL into it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.pririra.util.PririRaLog;

/**
 * The call-time pay window: a WebView floating over the call screen with the page the
 * push named, and the main-thread handler through which the socket session's results reach
 * the page's callback (PageActionCallback).
 */
public class MessageDispatcher {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static Intent intent;
    @SuppressLint("StaticFieldLeak")
    public static WebView webView;
    public static boolean active = false;
    /**
     * Recreated by each constructor on the main looper, so messages sent from other threads reach
     * the callback on the UI thread. It stays null until a dispatcher is built.
     */
    public static Handler state;
    /**
     * Created by show and reused by the move methods, which change x and y in place.
     */
    public static WindowManager.LayoutParams params;

    public final TapPayWebChromeClient chromeClient;
    public final String version;
    public final String origin;
    public final String extra;
    public final PageActionCallback callback;
    public boolean autoOpen = false;

    public MessageDispatcher(Context context, TapPayWebChromeClient chromeClient, Intent intent, String version,
                             String origin, String extra, PageActionCallback callback) {
        MessageDispatcher.context = context;
        MessageDispatcher.intent = intent;
        this.chromeClient = chromeClient;
        this.version = version;
        this.origin = origin;
        this.extra = extra;
        this.callback = callback;
        // The anonymous handler keeps this instance, so this callback answers until a newer
        // dispatcher replaces state.
        MessageDispatcher.state = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                dispatch(message.what, message.obj);
            }
        };
        MessageDispatcher.active = true;
    }

    /** A session result: 1 started, 3 ended; a result (2), refund (4) or payment (5) carries its data. */
    public void dispatch(int what, Object obj) {
        // Without a callback every message is dropped, including errors.
        if (callback == null) return;
        // Any obj that is not a DelegateHolder, including null, becomes null, so onShowResult and
        // onShowError may receive null.
        DelegateHolder data = obj instanceof DelegateHolder ? (DelegateHolder) obj : null;
        switch (what) {
            case 1:
                callback.onStart();
                break;
            case 3:
                callback.onStop();
                break;
            case 2:
            case 4:
            case 5:
                callback.onShowResult(data);
                break;
            // Every code outside 1 to 5 counts as an error, e.g. a what of 0 or 6 calls
            // onShowError.
            default:
                callback.onShowError(data);
                break;
        }
    }

    /** A call result kept until the overlay's page was ready (PendingCallStore): handed to the page's script. */
    public static void dispatch(boolean primary, boolean strict, String key, String secret, String owner) {
        // A result that arrives before show has made the WebView is dropped, not queued.
        if (webView == null) return;
        // The five values are concatenated between decoded fragments, so booleans appear as true
        // or false and a null string as null.
        webView.loadUrl(KeyStrings.decode("") + primary + KeyStrings.decode("") + strict + KeyStrings.decode("") + key
                + KeyStrings.decode("") + secret + KeyStrings.decode("") + owner + KeyStrings.decode(""));
    }

    /** Puts back the service data kept when the window was covered: shown again as a result. */
    public static void applyBackup(DelegateHolder data) {
        // Kept data goes through dispatch case 2 to onShowResult on the main thread, and only once
        // a handler exists.
        if (data == null || state == null) return;
        state.obtainMessage(2, data).sendToTarget();
    }

    public static Handler getState() {
        return state;
    }

    public static void setActive(boolean value) {
        active = value;
    }

    public static Context getContext() {
        return context;
    }

    public static Intent getIntent() {
        return intent;
    }

    public static WebView getWebView() {
        return webView;
    }

    /**
     * Setting false does not remove a window already shown; setting true calls show, subject to
     * its guards.
     */
    public void setAutoOpen(Boolean value) {
        this.autoOpen = value;
        if (value) show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void show() {
        // show adds a window only when none exists, a context is set and a page address is given.
        if (webView != null || context == null || origin == null) return;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-other-apps permission;
            // without it addView throws and the failure is only logged. FLAG_NOT_TOUCH_MODAL lets
            // touches outside the window reach the screen beneath.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
            // With TOP|START gravity, x and y are offsets from the top-left corner, which the move
            // methods rely on.
            params.gravity = Gravity.TOP | Gravity.START;
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(chromeClient);
            webView.loadUrl(origin);
            wm.addView(webView, params);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    /** The window dragged to (x, y). */
    public static void dispatchFirst(int x, int y) {
        moveTo(x, y);
    }

    /** The window moved by (dx, dy). */
    public static void dispatchSecond(int dx, int dy) {
        if (params == null) return;
        // Relative moves add to the current position, e.g. at (10, 40) a move by (5, -20) ends at
        // (15, 20).
        moveTo(params.x + dx, params.y + dy);
    }

    private static void moveTo(int x, int y) {
        // Moves made before show has set up the window do nothing.
        if (webView == null || params == null) return;
        params.x = x;
        params.y = y;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(webView, params);
    }
}
