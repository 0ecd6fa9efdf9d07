/*
 * Feeds hand-built RemoteMessage data maps straight into onMessageReceived of a service
 * Robolectric creates, then reads the effects from SharedPreferencesProvider and the shadow
 * NotificationManager. Each notification's content PendingIntent is unwrapped to its saved intent
 * to check the target screen and extras.
 */
package com.garlero.gama.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.ui.MainActivity;
import com.garlero.gama.ui.OrdersActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A push with stage, order_id, id_product and alert stores the order and its stage and
 * shows one notification whose tap opens the stage's screen; a push without alert does nothing.
 */
public class MyFirebaseMessagingServiceTest extends GamaTestBase {


    /**
     * Every push carries order 3001 and product 12; only stage and alert vary, and a null alert
     * leaves the key out instead of sending an empty value.
     */
    private void push(String stage, String alert) {
        Map<String, String> data = new HashMap<>();
        data.put("stage", stage);
        data.put("order_id", "3001");
        data.put("id_product", "12");
        if (alert != null) {
            data.put("alert", alert);
        }
        // The service is created but not bound; the message is handled on the calling thread, so
        // its effects can be checked as soon as this returns.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("gama", data, null));
    }

    private List<Notification> notifications() {
        // Lists the notifications still posted, so a notification replaced under the same id
        // counts once.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void pushStoresTheOrderAndNotifies() {
        push("2", "Pengemudi ditemukan");
        assertEquals("3001", SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getOrderId());
        assertEquals("2", SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getStage());
        assertEquals(1, notifications().size());
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(OrdersActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("3001", tap.getStringExtra("order_id"));
        // The push carries id_product as the string "12", but the tap's intent holds it as the int
        // extra product_id.
        assertEquals(12, tap.getIntExtra("product_id", 0));

        // The order is done: the notification is replaced, its tap opens home, which says so.
        push("4", "Pesanan selesai");
        assertEquals("4", SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getStage());
        assertEquals(1, notifications().size());
        tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Opening home with the tap's intent shows a dialog whose message names order 3001.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals("Pesanan 3001 telah selesai.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void pushWithoutAlertDoesNothing() {
        push("2", null);
        // The stage keeps its empty default, so the push was dropped before any preference was
        // written, not just before the notification.
        assertEquals("", SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getStage());
        assertTrue(notifications().isEmpty());
    }
}
