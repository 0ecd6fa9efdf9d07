/*
 * Drives OrdersActivity against the server in four cases, each starting from device(), which
 * grants permissions, fixes the phone's location and fixes the server's clock. In the first, a new
 * ride is priced from a destination picked on the map, discounted by an accepted promo and placed.
 * In the second, a rejected promo is cleared with the server's message and the price is kept. In
 * the third, an order opened with action TRY_AGAIN is placed again under a new id from its stored
 * points. In the fourth, a running order fills the driver card, moves the driver marker on each 10
 * s tick, opens the contact and payment popups, and stops polling once paused.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A ride ordered on OrdersActivity (promo, then the waiting screen), a running order
 * (driver card, tracking every 10 s while shown, contact and payment popups), and the branches the
 * screen rests on: a rejected promo and an order offered again (TRY_AGAIN). (The food cart's
 * order through this screen is FoodTest's.)
 */
public class OrdersActivityTest extends GamaTestBase {

    /**
     * Destination for the map-picked rides; the placed order echoes its latitude as
     * lattitude_desti.
     */
    static final LatLng GBK = new LatLng(-6.218335, 106.802216);

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen starts with permissions, location and clock
        // already set.
        device();
    }

    /** Permissions granted, the phone in Jakarta, the server's clock at noon. */
    static void device() throws Exception {
        grantAll();
        setLocation(-6.2, 106.8);
        // 12:00 in Jakarta: outside the busy hours, so no surcharge
        servers.customer().setClock(Clock.fixed(Instant.parse("2025-05-05T05:00:00Z"), ZoneId.of("Asia/Jakarta")));
    }

    static void click(View v) {
        v.performClick();
        // Idling the main looper after the click runs whatever the click posted, so callers can
        // check its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent intent(Class<?> screen, int productId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("product_id", productId);
    }

    /** The user taps the destination, pans the map to the point and taps the pin. */
    static void pickDestination(OrdersActivity a, LatLng point) {
        // The start field is filled asynchronously, so the destination is picked only once that
        // field names the city and the start point is settled.
        await(() -> a.tvStartLocation.getText().toString().contains("DKI Jakarta"));
        click(a.tvEndLocation);
        ((SupportMapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map)).getGoogleMap()
                .moveCamera(CameraUpdateFactory.newLatLng(point));
        click(a.llPinCenterPoint);
    }

    /** The price row's amount; "" while a route is asked for. */
    static String price(OrdersActivity a) {
        View row = a.llHarga.getChildAt(0);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tvPrice)).getText().toString();
    }

    static void enter(TextView field, String text) {
        field.setText(text);
        // The enter key event follows the text, as when a user submits the field.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static Map<String, String> lastOrder(int before) {
        // before is the count taken just ahead of the action, so this returns the request that
        // action caused, not an older one.
        await(() -> servers.customer().received("getPlaceOrder").size() > before);
        List<Map<String, String>> orders = servers.customer().received("getPlaceOrder");
        return orders.get(orders.size() - 1);
    }

    /** A waiting screen was opened for the order just placed; its "999" closes the order screen. */
    static void assertWaitsAndCloses(Activity a, Map<String, String> order) {
        // peek leaves the recorded Intent in place, so the next line can take it.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent waiting = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(WaitingOrdersActivity.class.getName(), waiting.getComponent().getClassName());
        // product_id is compared as text, since the order map holds strings and the Intent holds
        // an int.
        assertEquals(order.get("id_product"), "" + waiting.getIntExtra("product_id", 0));
        // Feeding back RESULT_OK with stage 999 runs the screen's result handling directly,
        // without building the waiting screen.
        shadowOf(a).receiveResult(waiting, Activity.RESULT_OK, new Intent().putExtra("stage", "999"));
        assertTrue(a.isFinishing());
    }

    /** btHubungi's popup dials and texts driver 11; returns the popup's view. */
    static View contactsDriver(Activity a, View btHubungi) {
        click(btHubungi);
        // The popup is found through the application shadow's latest popup window.
        View contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(contact.findViewById(R.id.btTelpon));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081200000011", dial.getDataString());
        click(contact.findViewById(R.id.btSms));
        assertEquals("sms:081200000011", shadowOf(a).getNextStartedActivity().getDataString());
        return contact;
    }

    /**
     * more holds name and value pairs, so it must have an even length; a pair whose name is
     * already set replaces that field.
     */
    static String placeOrder(String product, String... more) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("id_product", product);
        p.put("jemputan", "Bundaran HI");
        p.put("tujuan", "Blok M Square");
        p.put("lattitude_origin", "-6.194966");
        p.put("longitude_origin", "106.823059");
        p.put("lattitude_desti", "-6.244322");
        p.put("longitude_desti", "106.800423");
        p.put("total_km", "6.0");
        p.put("amount", "20000");
        p.put("total_amount", "15000");
        for (int i = 0; i < more.length; i += 2) {
            p.put(more[i], more[i + 1]);
        }
        // Placed synchronously through the REST client, so the test has a server-side order id
        // before any screen opens.
        return REST_Controller.CLIENT.getPlaceOrder(p).execute().body().getOrder_id();
    }

    @Test
    public void rideIsPricedWithPromoAndOrdered() {
        OrdersActivity a = Robolectric.buildActivity(OrdersActivity.class, intent(OrdersActivity.class, 1)).setup().get();
        pickDestination(a, GBK);
        // The single price row appears once the route answer is in.
        await(() -> a.llHarga.getChildCount() == 1);
        // about 2.05 km straight: 3 whole km, Gama Ojek 4000 + 3 x 2000
        assertEquals("3.0 km", a.tvKm.getText().toString());
        assertEquals(Utils.formatNumber(10000), price(a));

        enter(a.etPromoCode, "KIRIM5RB");
        // The accepted code takes 5000 off, so 10000 becomes 5000, and the price row changes once
        // the server answers.
        await(() -> price(a).equals(Utils.formatNumber(5000)));
        int before = servers.customer().received("getPlaceOrder").size();
        click(a.btPesanNow);
        Map<String, String> order = lastOrder(before);
        assertEquals("1", order.get("id_product"));
        assertEquals("KIRIM5RB", order.get("voucher_code"));
        // amount keeps the price before the promo, and total_amount keeps the price after it.
        assertEquals("10000", order.get("amount"));
        assertEquals("5000", order.get("total_amount"));
        assertEquals("DKI Jakarta", order.get("kota"));
        // The destination is sent as the double's string form, so it matches GBK exactly.
        assertEquals("" + GBK.latitude, order.get("lattitude_desti"));
        assertWaitsAndCloses(a, order);
    }

    @Test
    public void rejectedPromoIsClearedWithTheServersMessage() {
        OrdersActivity a = Robolectric.buildActivity(OrdersActivity.class, intent(OrdersActivity.class, 1)).setup().get();
        pickDestination(a, GBK);
        await(() -> a.llHarga.getChildCount() == 1);
        enter(a.etPromoCode, "MERDEKA17");
        // The screen empties the promo field when the server rejects the code, and the wait ends
        // on that.
        await(() -> a.etPromoCode.getText().length() == 0);
        assertEquals("Kode promo MERDEKA17 tidak berlaku hari ini",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The price stays at the undiscounted 10000.
        assertEquals(Utils.formatNumber(10000), price(a));
    }

    @Test
    public void orderWithoutDriverIsOfferedAgain() throws Exception {
        String orderId = placeOrder("1");
        servers.customer().setStage(orderId, "1", null);
        Intent intent = intent(OrdersActivity.class, 1).putExtra("order_id", orderId).putExtra("action", "TRY_AGAIN");
        OrdersActivity a = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        // With TRY_AGAIN, the price row appears with no destination picked, built from the stored
        // order's points.
        await(() -> a.llHarga.getChildCount() == 1);
        assertEquals(View.VISIBLE, a.btPesan.getVisibility());

        int before = servers.customer().received("getPlaceOrder").size();
        // This branch places the order through btPesan.
        click(a.btPesan);
        Map<String, String> order = lastOrder(before);
        // The new order reuses the stored origin and destination from placeOrder's fixed fields.
        assertEquals("-6.194966", order.get("lattitude_origin"));
        assertEquals("-6.244322", order.get("lattitude_desti"));
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        // The waiting screen is given the new order's id, not the old one.
        assertNotEquals(orderId, shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("order_id"));
    }

    @Test
    public void runningOrderFollowsTheDriverWhileShown() throws Exception {
        String orderId = placeOrder("4", "nama_detail_barang", "Dokumen", "nama_penerima", "Rina");
        // Stage 2 with driver 11 gives a running order with an assigned driver, whose phone number
        // the contact popup is checked against later.
        servers.customer().setStage(orderId, "2", "11");
        ActivityController<OrdersActivity> controller = Robolectric.buildActivity(OrdersActivity.class,
                intent(OrdersActivity.class, 4).putExtra("order_id", orderId)).setup();
        OrdersActivity a = controller.get();
        // Waiting for markerDriver means the first tracking answer has been applied before the
        // card is read.
        await(() -> a.markerDriver != null);
        assertEquals("Budi Santoso", a.tvNamaDriver.getText().toString());
        // The vehicle line joins model and plate with a newline.
        assertEquals("Honda Beat\nB 3121 KJT", a.tvTipeMobil.getText().toString());
        assertEquals("Dokumen", a.tvNamaItem.getText().toString());
        assertEquals("Rina", a.tvDiterimaOleh.getText().toString());
        assertEquals("Bundaran HI", a.tvStartLocation.getText().toString());

        // the driver comes a step closer to the pick-up at each 10 s tick
        double first = a.markerDriver.getPosition().latitude;
        // Advancing the looper's clock by 10 s runs the posted poll, but its answer arrives
        // asynchronously, hence the await that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> a.markerDriver.getPosition().latitude != first);

        contactsDriver(a, a.btHubungi);

        click(a.tvFinalPrice);
        PopupWindow payment = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The payment popup shows the order's total_amount of 15000 as the normal price, and a
        // discount of 5000, the gap to placeOrder's amount of 20000.
        assertEquals(Utils.formatNumber(15000), ((TextView) payment.getContentView().findViewById(R.id.tvHargaNormal)).getText().toString());
        assertEquals("- " + Utils.formatNumber(5000), ((TextView) payment.getContentView().findViewById(R.id.tvPromoDiskon)).getText().toString());

        // paused, the screen polls no more: 10 s pass with nothing of the poll left on the main
        // looper, no new request, the marker where it was (the last tick's answer came before)
        controller.pause();
        int calls = servers.customer().received("getTrackDriver").size();
        LatLng shown = a.markerDriver.getPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(a.mHandler.hasCallbacks(a.pollTrackDriver));
        assertEquals(calls, servers.customer().received("getTrackDriver").size());
        assertEquals(shown, a.markerDriver.getPosition());
    }
}
