/*
 * The waiting helper builds the screen for order and product 1 named "Gama Ojek". The push helper
 * feeds a data message through MyFirebaseMessagingService.onMessageReceived, as a received push
 * would arrive. The assertClosedWith999 helper checks that the screen finishes with RESULT_OK and
 * the stage extra "999". The first test shows that a push for another order id changes nothing
 * before the matching push acts.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.storage.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The waiting screen reacts to a push for its own order only: a driver stage opens the
 * running order, stage 1 the no-driver screen; either way it returns stage "999" and closes.
 */
public class WaitingOrdersActivityTest extends GamaTestBase {

    private WaitingOrdersActivity waiting(String orderId) {
        // The product id and name passed here are what the title check and the started intent's
        // product_id read back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitingOrdersActivity.class)
                .putExtra("order_id", orderId).putExtra("product_id", 1).putExtra("product_name", "Gama Ojek");
        return Robolectric.buildActivity(WaitingOrdersActivity.class, intent).setup().get();
    }

    private void push(String stage, String orderId) {
        Map<String, String> data = new HashMap<>();
        data.put("stage", stage);
        data.put("order_id", orderId);
        data.put("id_product", "1");
        data.put("alert", "stage " + stage);
        // A new service is created for each push, so no state carries over between messages.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("gama", data, null));
    }

    private void assertClosedWith999(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("999", shadowOf(activity).getResultIntent().getStringExtra("stage"));
    }

    @Test
    public void driverFoundOpensTheRunningOrder() {
        WaitingOrdersActivity waiting = waiting("2001");
        assertTrue(((TextView) waiting.findViewById(R.id.tvTitleWaiting)).getText().toString().contains("Gama Ojek"));

        push("2", "2999");  // another order's driver
        assertFalse(waiting.isFinishing());
        // Nothing was started, which shows the push for the other order was ignored entirely.
        assertNull(shadowOf(waiting).getNextStartedActivity());

        push("2", "2001");
        Intent started = shadowOf(waiting).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2001", started.getStringExtra("order_id"));
        // The running order receives the product id 1 from the waiting screen's own extra.
        assertEquals(1, started.getIntExtra("product_id", 0));
        assertClosedWith999(waiting);
    }

    @Test
    public void noDriverOpensNotFound() {
        WaitingOrdersActivity waiting = waiting("2002");
        // Stage 1 is the no-driver stage, so this push sends the screen to NotFoundDriverActivity
        // rather than the running order.
        push("1", "2002");
        Intent started = shadowOf(waiting).getNextStartedActivity();
        assertEquals(NotFoundDriverActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2002", started.getStringExtra("order_id"));
        assertClosedWith999(waiting);
    }
}
