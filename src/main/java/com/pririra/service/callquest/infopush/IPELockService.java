/*
 * Holds an order in a started service until IpeLockReceiver fires. dispatchPushFor copies the held
 * intent's extras into a new IPEServicePopUp activity, and unregisterFor drops the receiver.
 * onStartCommand registers the receiver only once per instance, but each later start replaces the
 * held intent, so the popup gets the most recent order.
 */
package com.pririra.service.callquest.infopush;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.core.IpeLockReceiver;
import app.core.NfcFeedbackTask;
import com.pririra.util.PririRaLog;

/**
 * The info push's lock-screen wait before API 26: a service that keeps the order until the receiver
 * (IpeLockReceiver) hears the phone unlocked, then hands it to the popup (IPEServicePopUp) and stops.
 */
public class IPELockService extends Service {
    public Intent pushIntent;
    public IpeLockReceiver lockReceiver;

    /**
     * Does nothing without a held intent with extras. NEW_TASK is needed because the popup is
     * started from the application context, which has no task of its own.
     */
    public static void dispatchPushFor(IPELockService service) {
        if (service.pushIntent == null || service.pushIntent.getExtras() == null) return;
        Intent popup = new Intent(service.getApplicationContext(), IPEServicePopUp.class);
        popup.putExtras(service.pushIntent.getExtras());
        popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        service.getApplicationContext().startActivity(popup);
    }

    /**
     * A receiver that is already unregistered only logs the exception. The field is cleared either
     * way, so a second call returns at once.
     */
    public static void unregisterFor(IPELockService service) {
        if (service.lockReceiver == null) return;
        try {
            service.unregisterReceiver(service.lockReceiver);
        } catch (Exception e) {
            PririRaLog.printStackTrace(e);
        }
        service.lockReceiver = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        pushIntent = intent;
        // The guard keeps repeated starts from registering a second receiver.
        if (lockReceiver == null) {
            lockReceiver = new IpeLockReceiver(this, null);
            registerReceiver(lockReceiver, new IntentFilter(NfcFeedbackTask.decode("")), Context.RECEIVER_EXPORTED);
        }
        // If the process is killed, the service is not recreated, so a lost order is not
        // redelivered.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterFor(this);
        super.onDestroy();
    }
}
