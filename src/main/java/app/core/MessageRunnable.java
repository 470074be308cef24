/*
 * Does nothing when the activity has no WebView. Otherwise the message is wrapped between two
 * decoded fragments and loaded into the page as a URL, then passed to the activity's speak.
 */
package app.core;

import com.pririra.service.tappay.view.TapPayActivity;

/** Hands a message to TapPayActivity's page script and speaks it. */
public class MessageRunnable implements Runnable {
    public final TapPayActivity activity;
    public final String message;

    public MessageRunnable(TapPayActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if (TapPayActivity.getWebView(activity) == null) {
            return;
        }
        TapPayActivity.getWebView(activity).loadUrl(KeyStrings.decode("") + message + KeyStrings.decode(""));
        activity.speak(message);
    }
}
