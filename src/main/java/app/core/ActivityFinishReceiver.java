/*
 * Broadcast receiver tied to one TapPayStandAloneActivity instance, so that any broadcast
 * delivered to it closes that activity.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pririra.service.tappay.view.TapPayStandAloneActivity;

/**
 * Receiver that finishes the given activity whenever it receives a broadcast.
 */
public class ActivityFinishReceiver extends BroadcastReceiver {
    public final TapPayStandAloneActivity activity;
    public ActivityFinishReceiver(TapPayStandAloneActivity activity){
        this.activity=activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // The context and intent are ignored, so every delivery finishes the activity, whatever
        // its action or extras.
        this.activity.finish();
    }
}
