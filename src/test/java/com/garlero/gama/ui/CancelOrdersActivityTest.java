/*
 * Exercises CancelOrdersActivity from start to end. cancelScreen runs the splash screen to
 * completion, places a real order through the REST client, and opens the cancel screen for that
 * order with tipe 2. The tests pick a reason by sending touch events to the list, then inspect
 * what the server recorded for cancelOrder. In one test the screen must finish. In the other, the
 * order is first moved to stage 8 on the server, and the test expects the server's refusal in a
 * dialog with the screen left open.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.rest.REST_Controller;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cancel screen lists the customer's cancel reasons the start stored in Realm; a
 * tapped reason cancels the order at the server and closes the screen.
 */
public class CancelOrdersActivityTest extends GamaTestBase {

    private CancelOrdersActivity cancelScreen() throws Exception {
        grantAll();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Waiting for isFinishing makes sure the splash screen's start-up work has completed
        // before an order is placed.
        await(splash::isFinishing);

        Map<String, String> order = new HashMap<>();
        order.put("id_product", "1");
        order.put("lattitude_origin", "-6.2");
        order.put("longitude_origin", "106.8");
        // A synchronous execute() returns an order id that the server knows, so the later
        // cancelOrder request can be matched against it.
        String orderId = REST_Controller.CLIENT.getPlaceOrder(order).execute().body().getOrder_id();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelOrdersActivity.class)
                .putExtra("tipe", 2).putExtra("order_id", orderId);
        CancelOrdersActivity screen = Robolectric.buildActivity(CancelOrdersActivity.class, intent).setup().get();
        // Idling the main looper runs the posted work that lays out the reason rows, so callers
        // can read list children right away.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Taps a row by sending a down event and an up event, 50 ms apart, at the row's centre through
     * the RecyclerView's own touch dispatch.
     */
    private void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // getX and getY are the row's offsets inside the list, so adding half the size gives its
        // centre in list coordinates; for example, a row at y=200 with height 100 is hit at y=250.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private String text(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tvStatusCancel)).getText().toString();
    }

    @Test
    public void tappedReasonCancelsTheOrder() throws Exception {
        CancelOrdersActivity screen = cancelScreen();
        RecyclerView list = screen.findViewById(R.id.rvList);
        assertEquals(3, list.getChildCount());  // the active reasons of tipe 2
        assertEquals("Saya menunggu terlalu lama", text(list, 2));

        tap(list, 2);
        await(screen::isFinishing);
        // The list may hold earlier calls, and the last recorded one is the call this tap sent.
        List<Map<String, String>> sent = servers.customer().received("cancelOrder");
        Map<String, String> cancel = sent.get(sent.size() - 1);
        assertEquals(screen.getIntent().getStringExtra("order_id"), cancel.get("order_id"));
        // The third row's reason goes out as id_status 3, and the screen's tipe extra goes out as
        // the string 2.
        assertEquals("3", cancel.get("id_status"));
        assertEquals("2", cancel.get("tipe"));
    }

    @Test
    public void orderOnItsTripStaysAndShowsTheServersMessage() throws Exception {
        CancelOrdersActivity screen = cancelScreen();
        // Setting the order's server-side stage to 8 before the tap makes the cancel request come
        // back refused.
        servers.customer().setStage(screen.getIntent().getStringExtra("order_id"), "8", null);
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Counting the earlier cancelOrder calls lets the wait below tell when this tap's request
        // has reached the server.
        int before = servers.customer().received("cancelOrder").size();

        tap(list, 0);
        // Both conditions are needed: the request must have arrived, and the latest dialog must be
        // the message rather than the loading ProgressDialog.
        await(() -> servers.customer().received("cancelOrder").size() > before
                && ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals("Pesanan tidak dapat dibatalkan lagi",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}
