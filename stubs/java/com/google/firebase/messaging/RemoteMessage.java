// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): made from a
// Bundle as FCM delivers it: "from" is the sender, keys "gcm.notification.body"/"gcm.notification.title"
// (or "gcm.n.") form the notification, other "google."/"gcm." keys and "collapse_key",
// "message_type" are FCM's own; every other key is a data pair.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** Null unless the message has a notification part. */
    public Notification getNotification() {
        String body = notificationValue("body");
        String title = notificationValue("title");
        return body == null && title == null ? null : new Notification(title, body);
    }

    private String notificationValue(String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
