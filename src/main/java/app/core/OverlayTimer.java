/*
 * CountDownTimer that, when its time runs out, tears down the overlay web views held by
 * OverlayManager; each tick only logs.
 */
package app.core;

import android.os.CountDownTimer;
import android.view.View;

import com.pririra.util.PririRaLog;

public class OverlayTimer extends CountDownTimer {

    public OverlayTimer(long millis, long interval) {
        super(millis, interval);
    }

    @Override
    public void onFinish() {
        PririRaLog.d(ValueHolder.decodeString(""),
            RequestBuilder.unmaskString(""));

        // Removes the inner WebView from the web layout before the block below clears that layout,
        // so this block must run first.
        if (OverlayManager.getWebView() != null) {
            PririRaLog.d(ValueHolder.decodeString(""),
                RequestBuilder.unmaskString(""));

            OverlayManager.getWebView().setVisibility(View.GONE);
            OverlayManager.getWebLayout().removeView(OverlayManager.getWebView());
            OverlayManager.setWebView(null);
        }

        // The container is removed from the window manager before the references are cleared, and
        // each of the four references is set to null so a later check sees the overlay as gone.
        if (OverlayManager.getWebContainer() != null) {
            PririRaLog.d(ValueHolder.decodeString(""),
                RequestBuilder.unmaskString(""));

            OverlayManager.getClientWebView().setVisibility(View.GONE);
            OverlayManager.getWebWindowManager().removeView(OverlayManager.getWebContainer());
            OverlayManager.setWebLayout(null);
            OverlayManager.setWebContainer(null);
            OverlayManager.setClientWebView(null);
            OverlayManager.setWebWindowManager(null);
        }
    }

    /**
     * Runs on every interval and only writes a debug log entry.
     */
    @Override
    public void onTick(long millis) {
        PririRaLog.d(ValueHolder.decodeString(""),
                RequestBuilder.unmaskString(""));
    }
}
