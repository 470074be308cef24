package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/** The stand-alone screen's network-state receiver (registered while it is resumed): a lost connection is told to the page. */
public class NetworkStateReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    public NetworkStateReceiver(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!KeyStrings.isNetworkConnected(context)) {
            TapPayStandAloneActivity.postStatus(activity, KeyStrings.decode(""));
        }
    }
}
