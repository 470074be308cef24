// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging is not served by the
// registry). It delivers what FCM would, when the service is started with one of FCM's intents:
// action "com.google.android.c2dm.intent.RECEIVE" (or "com.google.firebase.MESSAGING_EVENT") with the message as
// string extras -> onMessageReceived; action "com.google.firebase.messaging.NEW_TOKEN" with extra "token" -> the
// token is stored for FirebaseMessaging.getToken() and handed to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_NEW_TOKEN.equals(action)) {
                String token = intent.getStringExtra(EXTRA_TOKEN);
                FirebaseMessaging.getInstance().setToken(token);
                onNewToken(token);
            } else if (ACTION_RECEIVE.equals(action) || ACTION_MESSAGING_EVENT.equals(action)) {
                Bundle extras = intent.getExtras();
                onMessageReceived(RemoteMessage.fromExtras(extras != null ? extras : new Bundle()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }
}
