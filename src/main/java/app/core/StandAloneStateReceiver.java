package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;
import com.pririra.util.PririRaLog;

/** The stand-alone screen's progress receiver (as TapPayResultReceiver is TapPayActivity's): the step goes to the page. */
public class StandAloneStateReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;

    private StandAloneStateReceiver(TapPayStandAloneActivity activity) {
        this.activity = activity;
    }

    public StandAloneStateReceiver(TapPayStandAloneActivity activity, ReceiverAccessTag tag) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int progress = intent.getIntExtra(KeyStrings.decode(""), 1);
        PririRaLog.d(TapPayStandAloneActivity.TAG, KeyStrings.decode("") + progress);
        TapPayStandAloneActivity.postStatus(activity, String.valueOf(progress));
    }
}
