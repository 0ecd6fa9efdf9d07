/*
 * Opens NotFoundDriverActivity directly for an order id and presses its try-again button. For an
 * order placed through the REST client and set to stage 1 on the server, the screen asks
 * getOrderInfo for that order, finishes, and starts OrdersActivity with action TRY_AGAIN, the same
 * order id and product 32. For an id the server does not know, the screen stays open, starts
 * nothing and shows no message. orderInfoRequests counts the recorded getOrderInfo calls, so a
 * wait can tell when a new one has arrived.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.rest.REST_Controller;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * No driver took the order; "try again" reads the order back and offers it again in the
 * order screen (action TRY_AGAIN).
 */
public class NotFoundDriverActivityTest extends GamaTestBase {

    private NotFoundDriverActivity notFound(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotFoundDriverActivity.class)
                .putExtra("order_id", orderId).putExtra("product_id", 32);
        return Robolectric.buildActivity(NotFoundDriverActivity.class, intent).setup().get();
    }

    private static int orderInfoRequests() {
        return servers.customer().received("getOrderInfo").size();
    }

    @Test
    public void tryAgainReloadsTheOrderAndOffersItAgain() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("id_product", "32");
        params.put("lattitude_origin", "-6.2");
        params.put("longitude_origin", "106.8");
        // The order is placed on the server first, so try-again has a real order to read back.
        String orderId = REST_Controller.CLIENT.getPlaceOrder(params).execute().body().getOrder_id();
        servers.customer().setStage(orderId, "1", null);
        NotFoundDriverActivity screen = notFound(orderId);

        screen.findViewById(R.id.btTryAgain).performClick();
        await(screen::isFinishing);

        List<Map<String, String>> asked = servers.customer().received("getOrderInfo");
        // The list may also hold earlier calls, and the last one must be for this order.
        assertEquals(orderId, asked.get(asked.size() - 1).get("order_id"));
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("TRY_AGAIN", again.getStringExtra("action"));
        assertEquals(orderId, again.getStringExtra("order_id"));
        assertEquals(32, again.getIntExtra("product_id", 0));
    }

    @Test
    public void unknownOrderStaysOnTheScreen() {
        // The server was never given this id, so it answers not found.
        NotFoundDriverActivity screen = notFound("999999");
        int before = orderInfoRequests();

        screen.findViewById(R.id.btTryAgain).performClick();
        // Waiting for both the request and the closed loading dialog means the answer has been
        // handled before the screen's state is checked.
        await(() -> orderInfoRequests() > before && !screen.pDialog.isShowing());

        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // the server's "not found" (status 0) gives no message: the last dialog is the closed loading one
        assertSame(screen.pDialog, ShadowDialog.getLatestDialog());
    }
}
