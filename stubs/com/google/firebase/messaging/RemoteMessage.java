// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Messaging is not served by the registry):
// a data message (from, message id, data map, optional notification part) and its Builder; only the members the code calls.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final String to;
    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    RemoteMessage(String from, String to, String messageId, Map<String, String> data, Notification notification) {
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    /** A received message as FCM hands it over in its intent extras: "from", "google.message_id",
     *  "gcm.notification.title"/"gcm.notification.body", every other string extra is data. */
    static RemoteMessage fromExtras(Bundle extras) {
        Map<String, String> data = new LinkedHashMap<>();
        String title = null;
        String body = null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String)) continue;
            // Unlike Firebase, which keeps every google.- and gcm.-prefixed extra, message_type
            // and collapse_key out of getData, this stub leaves out only from, google.message_id
            // and the two notification keys, so any other such string becomes data.
            if (key.equals("from") || key.equals("google.message_id")) continue;
            if (key.equals("gcm.notification.title")) { title = (String) value; continue; }
            if (key.equals("gcm.notification.body")) { body = (String) value; continue; }
            data.put(key, (String) value);
        }
        Notification n = (title != null || body != null) ? new Notification(title, body) : null;
        // The to field of a received message is always null here, while Firebase reads it from the
        // google.to extra.
        return new RemoteMessage(extras.getString("from"), null, extras.getString("google.message_id"), data, n);
    }

    public Map<String, String> getData() { return data; }

    public String getFrom() { return from; }

    public String getTo() { return to; }

    public String getMessageId() { return messageId; }

    public Notification getNotification() { return notification; }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }
    }

    public static class Builder {
        private final String to;
        private String messageId;
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String to) { this.to = to; }

        public Builder setMessageId(String messageId) { this.messageId = messageId; return this; }

        public Builder addData(String key, String value) { data.put(key, value); return this; }

        public Builder setData(Map<String, String> values) { data.clear(); data.putAll(values); return this; }

        public RemoteMessage build() { return new RemoteMessage(null, to, messageId, data, null); }
    }
}
