package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Fetches the push token for the SDK (Singletons4 holds the one instance); TokenReceiver stores it
 * (no launch data) or hands it on, then tells the handler.
 */
public class FcmTokenThread extends Thread {
    public Context context;
    public Handler handler;
    public Intent launchData;

    public static Context getContext(FcmTokenThread thread) { return thread.context; }

    public static Handler getHandler(FcmTokenThread thread) { return thread.handler; }

    public static Intent getLaunchData(FcmTokenThread thread) { return thread.launchData; }

    @Override
    public void run() {
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenReceiver(this));
    }
}
