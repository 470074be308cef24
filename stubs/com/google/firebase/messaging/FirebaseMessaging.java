// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Messaging is not served by the registry):
// the current registration token (set when FirebaseMessagingService delivers a new token; absent until then, so
// getToken() fails as it does without a registration), deleteToken(), and upstream send(), kept in a list.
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

    void setToken(String token) {
        this.token = token;
    }

    public Task<String> getToken() {
        String t = token;
        if (t == null) return Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
        return Tasks.forResult(t);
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
