package com.garlero.gama.ui;

import static com.garlero.gama.ui.OrdersActivityTest.click;
import static com.garlero.gama.ui.OrdersActivityTest.contactsDriver;
import static com.garlero.gama.ui.OrdersActivityTest.intent;
import static com.garlero.gama.ui.OrdersActivityTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * On the send screen (product 4), a running order fills the driver card, follows the
 * driver every 10 s while shown, offers the contact and payment popups, and a push reloads the
 * order (stage 8) or closes the screen (any stage but 7 and 8).
 */
public class SendOrdersRunningOrderTest extends GamaTestBase {

    /** Opens the running order on a device set up as OrdersActivityTest's, once the driver shows. */
    private static ActivityController<SendOrdersActivity> open(String orderId) throws Exception {
        OrdersActivityTest.device();
        ActivityController<SendOrdersActivity> c = Robolectric.buildActivity(SendOrdersActivity.class,
                intent(SendOrdersActivity.class, 4).putExtra("order_id", orderId)).setup();
        await(() -> c.get().markerDriver != null);
        return c;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void runningOrderFollowsTheDriverWhileShown() throws Exception {
        String orderId = placeOrder("4", "note_origin", "Lobi utara", "note_dest", "Titip satpam");
        servers.customer().setStage(orderId, "2", "11");
        ActivityController<SendOrdersActivity> controller = open(orderId);
        SendOrdersActivity a = controller.get();
        assertEquals("Budi Santoso", a.tvNamaDriver.getText().toString());
        assertEquals("Honda Beat\nB 3121 KJT", a.tvTipeMobil.getText().toString());
        assertEquals("Bundaran HI", a.tvStartLocation.getText().toString());
        assertEquals("Blok M Square", a.tvEndLocation.getText().toString());
        assertEquals("15.000", a.tvFinalPrice.getText().toString());
        assertEquals("Lobi utara", a.etNoteStart.getText().toString());
        assertEquals(View.VISIBLE, a.etNoteEnd.getVisibility());

        // at the 10 s tick the screen asks for the driver again and the marker comes a step closer
        int tracked = servers.customer().received("getTrackDriver").size();
        LatLng first = a.markerDriver.getPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> !a.markerDriver.getPosition().equals(first));
        assertEquals(tracked + 1, servers.customer().received("getTrackDriver").size());
        assertEquals("11", servers.customer().received("getTrackDriver").get(tracked).get("id_driver"));

        View contact = contactsDriver(a, a.btHubungi);
        assertEquals("Budi Santoso", text(contact, R.id.tvNamaDriver));

        click(a.tvFinalPrice);
        PopupWindow payment = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(payment.isShowing());
        assertEquals("15.000", text(payment.getContentView(), R.id.tvHargaNormal));
        assertEquals("- 5.000", text(payment.getContentView(), R.id.tvPromoDiskon));
        assertEquals("6.0 km", text(payment.getContentView(), R.id.tvKm));
        assertEquals("15.000", text(payment.getContentView(), R.id.tvHargaKm));
        click(payment.getContentView().findViewById(R.id.ivClosePopup));
        assertFalse(payment.isShowing());

        // paused, the screen polls no more: 10 s pass with no new request and the marker unmoved
        controller.pause();
        int calls = servers.customer().received("getTrackDriver").size();
        LatLng shown = a.markerDriver.getPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(a.mHandler.hasCallbacks(a.pollTrackDriver));
        assertEquals(calls, servers.customer().received("getTrackDriver").size());
        assertEquals(shown, a.markerDriver.getPosition());
    }

    @Test
    public void pushReloadsTheOrderOnTripAndClosesItWhenDone() throws Exception {
        String orderId = placeOrder("4");
        servers.customer().setStage(orderId, "2", "11");
        SendOrdersActivity a = open(orderId).get();
        assertTrue(a.btBatalkan.isEnabled());

        // MyFirebaseMessagingService posts no SendOrdersActivity.ListenerFireBase, so the event
        // is posted on the default bus here as the service posts its own
        int infos = servers.customer().received("getOrderInfo").size();
        servers.customer().setStage(orderId, "8", null);
        EventBus.getDefault().post(new SendOrdersActivity.ListenerFireBase("8", orderId));
        await(() -> !a.btBatalkan.isEnabled());
        assertEquals(infos + 1, servers.customer().received("getOrderInfo").size());
        assertEquals(orderId, servers.customer().received("getOrderInfo").get(infos).get("order_id"));
        assertFalse(a.isFinishing());

        servers.customer().setStage(orderId, "4", null);
        EventBus.getDefault().post(new SendOrdersActivity.ListenerFireBase("4", orderId));
        assertTrue(a.isFinishing());
    }
}
