package com.pririra.service.callquest.infopush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import app.core.FeedbackJsonBuilder2;
import app.core.LockCloseReceiver;
import app.core.LockServiceReceiver2;
import com.pririra.util.PririRaLog;
import unnamed.StringDecoder;

/**
 * The info push's lock screen (API 26+): shown over the keyguard while the phone is locked or dark when an
 * order arrives (InfoPushManager.launchLockScreen). When the user unlocks (LockCloseReceiver) or the push is
 * asked for (LockServiceReceiver2), the order goes on to the popup (IPEServicePopUp) and this screen closes.
 */
public class IPELockServiceActivity extends Activity {
    public Intent pushIntent;
    public LockCloseReceiver closeReceiver;
    public LockServiceReceiver2 serviceReceiver;
    public boolean registered = false;
    public boolean pushDispatched = false;

    /** Hands the order, with the intent and start time it came with, to the info-push popup (once). */
    public static void dispatchPushFor(IPELockServiceActivity activity) {
        if (activity.pushDispatched || activity.pushIntent == null || activity.pushIntent.getExtras() == null) return;
        activity.pushDispatched = true;
        Intent popup = new Intent(activity.getApplicationContext(), IPEServicePopUp.class);
        popup.putExtras(activity.pushIntent.getExtras());
        popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.getApplicationContext().startActivity(popup);
    }

    public static void unregisterFor(IPELockServiceActivity activity) {
        if (!activity.registered) return;
        activity.registered = false;
        try {
            activity.unregisterReceiver(activity.closeReceiver);
            activity.unregisterReceiver(activity.serviceReceiver);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        pushIntent = getIntent();
        closeReceiver = new LockCloseReceiver(this, null);
        serviceReceiver = new LockServiceReceiver2(this, null);
        registerReceiver(closeReceiver, new IntentFilter(StringDecoder.decode("")), Context.RECEIVER_EXPORTED);
        registerReceiver(serviceReceiver, new IntentFilter(FeedbackJsonBuilder2.unscramble("")), Context.RECEIVER_EXPORTED);
        registered = true;
    }

    @Override
    public void onDestroy() {
        unregisterFor(this);
        super.onDestroy();
    }
}
