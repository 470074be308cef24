// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging is not served by the registry):
// there is no FCM backend, so the registration token is made on this device (or set when FirebaseMessagingService
// delivers a new token) and kept until deleteToken(); upstream send() is kept in a list.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;
    private final List<RemoteMessage> sent = new ArrayList<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    synchronized void setToken(String token) {
        this.token = token;
    }

    public Task<String> getToken() {
        synchronized (this) {
            if (token == null) token = java.util.UUID.randomUUID().toString();
            return Tasks.forResult(token);
        }
    }

    public Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }

    public void send(RemoteMessage message) {
        synchronized (sent) {
            sent.add(message);
        }
    }

    /** Upstream messages sent so far (what FCM would forward to the app server). */
    public List<RemoteMessage> getSentMessages() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
