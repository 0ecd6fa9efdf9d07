// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging): a push as
// a test builds it: the sender, the data pairs and, optionally, a notification body.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** notificationBody null: a data-only message, whose getNotification() is null. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
