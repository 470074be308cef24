/*
 * Implements PageActionCallback by logging page events and, for retry, stop and start, acting
 * through a SecurityLaunchChecker. Retry shows its floating window, and stop sets that window to
 * open automatically; both do nothing when SecurityLaunchChecker.getFloatingWindow returns null.
 * Start logs and then resets the checker's state. Error, result and toggle events are only logged,
 * with the delegate text or flag appended to a prefix.
 */
package app.core;

import com.pririra.network.dto.RequestFeedbackData;
import com.pririra.util.PririRaLog;

public class TapPayCallbackImpl implements PageActionCallback {
    public final SecurityLaunchChecker unscrambledTapPayActivityWebViewFloatingWindow;

    public TapPayCallbackImpl(final SecurityLaunchChecker unscrambledTapPayActivityWebViewFloatingWindow) {
        this.unscrambledTapPayActivityWebViewFloatingWindow = unscrambledTapPayActivityWebViewFloatingWindow;
    }

    @Override
    public void onRetry() {
        PririRaLog.d(RequestFeedbackData.decode(""), RequestBuilder.unmaskString(""));
        // The window is fetched again after the null check rather than kept in a local. This
        // relies on getFloatingWindow returning the same object on both calls.
        if (SecurityLaunchChecker.getFloatingWindow(this.unscrambledTapPayActivityWebViewFloatingWindow) == null) {
            return;
        }
        SecurityLaunchChecker.getFloatingWindow(this.unscrambledTapPayActivityWebViewFloatingWindow).show();
    }

    @Override
    public void onStop() {
        if (SecurityLaunchChecker.getFloatingWindow(this.unscrambledTapPayActivityWebViewFloatingWindow) == null) {
            return;
        }
        SecurityLaunchChecker.getFloatingWindow(this.unscrambledTapPayActivityWebViewFloatingWindow).setAutoOpen(Boolean.TRUE);
    }

    @Override
    public void onShowError(final DelegateHolder delegateHolder) {
        // A null holder logs a fixed message and returns before any delegate is read; the same
        // guard is repeated in onShowResult.
        if (delegateHolder == null) {
            PririRaLog.d(RequestFeedbackData.decode(""), RequestBuilder.unmaskString(""));
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, RequestBuilder.unmaskString(""));
        sb.append(delegateHolder.getDelegate().toString());
        PririRaLog.d(RequestFeedbackData.decode(""), sb.toString());
    }

    @Override
    public void onStart() {
        PririRaLog.d(RequestFeedbackData.decode(""), RequestBuilder.unmaskString(""));
        SecurityLaunchChecker.resetState(this.unscrambledTapPayActivityWebViewFloatingWindow);
    }

    @Override
    public void onShowResult(final DelegateHolder delegateHolder) {
        if (delegateHolder == null) {
            PririRaLog.d(RequestFeedbackData.decode(""), RequestBuilder.unmaskString(""));
            return;
        }
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, RequestBuilder.unmaskString(""));
        sb.append(delegateHolder.getDelegate().toString());
        PririRaLog.d(RequestFeedbackData.decode(""), sb.toString());
    }

    @Override
    public void onToggle(final boolean b) {
        final StringBuilder sb = new StringBuilder();
        sb.insert(0, RequestBuilder.unmaskString(""));
        // StringBuilder.append(boolean) writes the flag as the text true or false.
        sb.append(b);
        PririRaLog.d(RequestFeedbackData.decode(""), sb.toString());
    }
}
