package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/** TapPayActivity's local receiver of a result callback: its text is shown on the page. */
public class TapPayCallbackReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public TapPayCallbackReceiver(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.displayText(intent.getStringExtra(IntentKeys.decode("")));
    }
}
