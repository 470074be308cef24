package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayActivity;

/** TapPayActivity's network-state receiver (registered while it is resumed): a lost connection is told to the page. */
public class TapPayReceiver extends BroadcastReceiver {
    public final TapPayActivity activity;

    public TapPayReceiver(TapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!KeyStrings.isNetworkConnected(context)) {
            TapPayActivity.showMessage(activity, KeyStrings.decode(""));
        }
    }
}
