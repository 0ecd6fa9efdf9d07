package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A box order. The box types' screen opens the order screen on the tapped type; the
 * pick-up comes from GPS, the destination from the centre pin; the route's whole km price the
 * trip; carriers, insurance and a promo code change the price; the pick-up may be set for a later
 * day and time; Pesan places the order and opens the waiting screen.
 */
public class BoxOrderActivityTest extends GamaTestBase {

    /** Monas lies 4.1 km from the GPS point (-6.2, 106.8): a route of 5 whole km. */
    private static final LatLng MONAS = new LatLng(-6.175392, 106.827153);
    /** 5 km at noon (rates.json): Box Kecil (31) 25000 + 5 x 3000, Box Sedang (32) its minimum. */
    private static final int SMALL_TRIP = 40000, MEDIUM_TRIP = 90000;

    private BoxVehicleActivity types;
    private Intent orderIntent;

    /**
     * The server's clock at noon (Jakarta) of the device's today: outside the busy hours, so the
     * prices carry no surcharge, and a pick-up tomorrow is in the server's future.
     */
    @Before
    public void noonOnTheServer() {
        ZoneId jakarta = ZoneId.of("Asia/Jakarta");
        servers.customer().setClock(Clock.fixed(LocalDate.now().atTime(12, 0).atZone(jakarta).toInstant(), jakarta));
    }

    /** The box types' screen, a tap on a row, and the order screen it opens with the GPS pick-up. */
    private BoxOrderActivity openBoxOrder(int row) throws Exception {
        grantAll();
        setLocation(-6.2, 106.8);
        types = Robolectric.buildActivity(BoxVehicleActivity.class, new Intent().putExtra("product_id", 3)).setup().get();
        RecyclerView list = types.findViewById(R.id.rvList);
        await(() -> list.getChildCount() == 3);
        list.getChildAt(row).findViewById(R.id.llChoose).performClick();
        orderIntent = shadowOf(types).getNextStartedActivity();
        BoxOrderActivity screen = Robolectric.buildActivity(BoxOrderActivity.class, orderIntent).setup().get();
        await(() -> !text(screen, R.id.tvStartLocation).isEmpty());
        return screen;
    }

    /** The user pans the map to the point and taps the centre pin in destination mode. */
    private void pinDestination(BoxOrderActivity screen, LatLng point) {
        click(screen, R.id.tvEndLocation);
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map))
                .getGoogleMap().moveCamera(CameraUpdateFactory.newLatLng(point));
        click(screen, R.id.llPinCenterPoint);
        await(() -> ((ViewGroup) screen.findViewById(R.id.llHarga)).getChildCount() == 1);
    }

    /** A tap; the main looper then runs, as between two taps of a user (ButterKnife debounces). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String price(BoxOrderActivity screen) {
        View row = ((ViewGroup) screen.findViewById(R.id.llHarga)).getChildAt(0);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tvPrice)).getText().toString();
    }

    /** Waits until the price row shows the amount (the responses of earlier taps may come first). */
    private static void awaitPrice(BoxOrderActivity screen, int amount) {
        String expected = Utils.formatNumber(amount);
        await(() -> expected.equals(price(screen)) && !screen.pDialog.isShowing());
        assertEquals(expected, price(screen));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void enter(EditText field) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** Pesan: the order goes to the server and the waiting screen opens. */
    private static Intent placeOrder(BoxOrderActivity screen) {
        click(screen, R.id.btPesan);
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent waiting = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaitingOrdersActivity.class.getName(), waiting.getComponent().getClassName());
        return waiting;
    }

    /** The params of the last request of that method the server received. */
    private static Map<String, String> last(String method) {
        List<Map<String, String>> sent = servers.customer().received(method);
        return sent.get(sent.size() - 1);
    }

    private static boolean messageShown() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && !(d instanceof ProgressDialog) && d.isShowing();
    }

    @Test
    public void orderOfTheChosenTypeIsPlacedAndClosesOnStage999() throws Exception {
        BoxOrderActivity screen = openBoxOrder(1);
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tabs)).getSelectedTabPosition());
        assertEquals("Biaya +25.000 per pengangkut", text(screen, R.id.tvKetentuanAngkutTambahan));
        // the geocoder's address of the GPS point (Gelora Bung Karno is the nearest place)
        assertEquals("Jl. Pintu Satu Senayan, Tanah Abang, Jakarta Pusat, DKI Jakarta", text(screen, R.id.tvStartLocation));

        pinDestination(screen, MONAS);
        assertEquals("Gambir, Jakarta Pusat, DKI Jakarta", text(screen, R.id.tvEndLocation));
        assertEquals("5.0 km", text(screen, R.id.tvKm));
        assertEquals("108", last("getPrice").get("key_id"));
        awaitPrice(screen, MEDIUM_TRIP);

        ((EditText) screen.findViewById(R.id.etNamaBarang)).setText("Dokumen");
        Intent waiting = placeOrder(screen);
        Map<String, String> order = last("getPlaceOrder");
        assertEquals("32", order.get("id_product"));
        assertEquals("5", order.get("total_km"));
        assertEquals("" + MEDIUM_TRIP, order.get("total_amount"));
        assertEquals("1", order.get("tipe_pemesanan"));
        assertEquals("Dokumen", order.get("nama_detail_barang"));
        assertEquals("DKI Jakarta", order.get("kota"));

        assertEquals(SharedPreferencesProvider.getInstance(screen).getOrderId(), waiting.getStringExtra("order_id"));
        assertFalse(waiting.getStringExtra("order_id").isEmpty());
        assertEquals("Box Sedang", waiting.getStringExtra("product_name"));

        // the waiting screen found a driver (or none) and returns stage 999: both screens close
        shadowOf(screen).receiveResult(waiting, Activity.RESULT_OK, new Intent().putExtra("stage", "999"));
        assertTrue(screen.isFinishing());
        Intent back = shadowOf(screen).getResultIntent();
        assertEquals("999", back.getStringExtra("stage"));
        shadowOf(types).receiveResult(orderIntent, shadowOf(screen).getResultCode(), back);
        assertTrue(types.isFinishing());
    }

    @Test
    public void carriersInsuranceAndPromoRepriceAndTravelWithTheOrder() throws Exception {
        BoxOrderActivity screen = openBoxOrder(1);
        pinDestination(screen, MONAS);

        // two carriers, then one less
        click(screen, R.id.cbBongkarMuat);
        click(screen, R.id.ivMaxBongkarMuat);
        click(screen, R.id.ivMaxBongkarMuat);
        click(screen, R.id.ivMinBongkarMuat);
        assertEquals("1", text(screen, R.id.tvValueBongkarMuat));
        awaitPrice(screen, MEDIUM_TRIP + 25000);

        // insurance: the second option of Box Sedang (5.000.000 insured at 0.4 %)
        click(screen, R.id.cbAsuransi);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btGantiOpsiAsuransi).getVisibility());
        chooseInsurance(screen, 1).findViewById(R.id.btSelesai).performClick();
        assertEquals("32", last("getInsurance").get("id_tipe_box"));
        assertFalse(popup().isShowing());
        assertEquals("20.000", text(screen, R.id.tvAsuransiValue));
        assertTrue(text(screen, R.id.tvAsuransiHingga).endsWith(" 5.000.000"));
        awaitPrice(screen, MEDIUM_TRIP + 20000 + 25000);

        // promo code, sent by Enter
        EditText promo = screen.findViewById(R.id.etPromoCode);
        promo.setText("GAMAHEMAT");
        enter(promo);
        awaitPrice(screen, MEDIUM_TRIP - 10000 + 20000 + 25000);
        assertEquals("GAMAHEMAT", last("validasiPromo").get("kode_promo"));

        placeOrder(screen);
        Map<String, String> order = last("getPlaceOrder");
        assertEquals("1", order.get("jml_tambahan_tenaga"));
        assertEquals("25000.0", order.get("total_jasa_angkut"));
        assertEquals("20000", order.get("asuransi"));
        assertEquals("" + (MEDIUM_TRIP - 10000), order.get("total_amount"));
    }

    /** The insurance popup, with its options shown; one is tapped. */
    private static View chooseInsurance(BoxOrderActivity screen, int option) {
        click(screen, R.id.btGantiOpsiAsuransi);
        await(() -> popup() != null && popup().isShowing());
        RecyclerView options = popup().getContentView().findViewById(R.id.rvList);
        await(() -> options.getChildCount() == 3);
        tap(options, option);
        return popup().getContentView();
    }

    @Test
    public void insuranceCancelUnchecksInsuranceAndKeepsTheCarriers() throws Exception {
        BoxOrderActivity screen = openBoxOrder(0);
        pinDestination(screen, MONAS);
        click(screen, R.id.cbBongkarMuat);
        click(screen, R.id.ivMaxBongkarMuat);
        click(screen, R.id.cbAsuransi);
        // 5.000.000 insured at 0.5 %, then that choice cancelled when the popup opens again
        chooseInsurance(screen, 2).findViewById(R.id.btSelesai).performClick();
        awaitPrice(screen, SMALL_TRIP + 15000 + 25000);
        chooseInsurance(screen, 2).findViewById(R.id.btBatal).performClick();

        assertFalse(popup().isShowing());
        assertFalse(((CheckBox) screen.findViewById(R.id.cbAsuransi)).isChecked());
        assertEquals("0", text(screen, R.id.tvAsuransiValue));
        assertTrue(((CheckBox) screen.findViewById(R.id.cbBongkarMuat)).isChecked());
        assertEquals("1", text(screen, R.id.tvValueBongkarMuat));
        awaitPrice(screen, SMALL_TRIP + 15000);
        placeOrder(screen);
        assertEquals("0", last("getPlaceOrder").get("asuransi"));
        assertEquals("1", last("getPlaceOrder").get("jml_tambahan_tenaga"));
    }

    @Test
    public void promoBeforeTheDestinationAndAnotherTypeArePricedAndSent() throws Exception {
        BoxOrderActivity screen = openBoxOrder(0);
        EditText promo = screen.findViewById(R.id.etPromoCode);
        promo.setText("GAMAHEMAT");
        enter(promo);
        await(() -> !servers.customer().received("validasiPromo").isEmpty() && !screen.pDialog.isShowing());
        pinDestination(screen, MONAS);
        awaitPrice(screen, SMALL_TRIP - 10000);

        // Box Sedang: its price for the same route and promo
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        awaitPrice(screen, MEDIUM_TRIP - 10000);
        assertEquals("32", last("getPrice").get("id_product"));

        // pick-up later, its popup closed with Back before a time is set: immediate pick-up again
        click(screen, R.id.cbAmbilNanti);
        popup().dismiss();
        assertTrue(((CheckBox) screen.findViewById(R.id.cbAmbilSekarang)).isChecked());
        // immediate pick-up, tapped again, stays chosen
        click(screen, R.id.cbAmbilSekarang);
        assertTrue(((CheckBox) screen.findViewById(R.id.cbAmbilSekarang)).isChecked());

        placeOrder(screen);
        Map<String, String> order = last("getPlaceOrder");
        assertEquals("32", order.get("id_product"));
        assertEquals("" + (MEDIUM_TRIP - 10000), order.get("total_amount"));
        assertEquals("GAMAHEMAT", order.get("voucher_code"));
        assertEquals("1", order.get("tipe_pemesanan"));
    }

    @Test
    public void withoutAnAddressForThePickUpPesanSendsNothing() throws Exception {
        DeviceGeocoder.noAddress = true;
        BoxOrderActivity screen = openBoxOrder(0);
        assertEquals("Waiting for Location", text(screen, R.id.tvStartLocation));
        pinDestination(screen, MONAS);
        awaitPrice(screen, SMALL_TRIP);

        click(screen, R.id.btPesan);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(servers.customer().received("getPlaceOrder").isEmpty());
    }

    @Test
    public void rejectedPromoIsClearedAndTheServersMessageShown() throws Exception {
        BoxOrderActivity screen = openBoxOrder(0);
        pinDestination(screen, MONAS);
        awaitPrice(screen, SMALL_TRIP);

        EditText promo = screen.findViewById(R.id.etPromoCode);
        promo.setText("MERDEKA17");
        enter(promo);
        await(BoxOrderActivityTest::messageShown);

        assertEquals("Kode promo MERDEKA17 tidak berlaku hari ini",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", promo.getText().toString());
        assertEquals(Utils.formatNumber(SMALL_TRIP), price(screen));
    }

    @Test
    public void pickUpLaterRefusesAPastTimeAndSendsTheChosenDayAndTime() throws Exception {
        // A past time of today: an hour ago, or 00:00 in the day's first hour (none in its first minute).
        LocalTime now = LocalTime.now();
        LocalTime past = now.getHour() >= 1 ? now.minusHours(1) : LocalTime.MIDNIGHT;
        assumeTrue("no minute of today has passed yet", past.plusMinutes(1).isBefore(now));
        BoxOrderActivity screen = openBoxOrder(0);
        pinDestination(screen, MONAS);

        click(screen, R.id.cbAmbilNanti);
        await(() -> popup() != null && popup().isShowing());
        View dates = popup().getContentView();
        TimePicker time = dates.findViewById(R.id.tvTime);

        // that past time is refused, the popup stays
        dates.findViewById(R.id.tvToday).performClick();
        time.setHour(past.getHour());
        time.setMinute(past.getMinute());
        dates.findViewById(R.id.btSelesai).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.validation_current_time), shadowOf(refused).getMessage().toString());
        assertTrue(popup().isShowing());
        refused.dismiss();

        // tomorrow at 10:30 (after the server's noon of today, so it takes the order)
        dates.findViewById(R.id.tvTommorow).performClick();
        time.setHour(10);
        time.setMinute(30);
        dates.findViewById(R.id.btSelesai).performClick();
        assertFalse(popup().isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPickDate).getVisibility());
        assertEquals("10:30", text(screen, R.id.tvTime));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(tomorrow.getTime()), text(screen, R.id.tvDate));

        placeOrder(screen);
        Map<String, String> order = last("getPlaceOrder");
        assertEquals("2", order.get("tipe_pemesanan"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()), order.get("tgl_pengambilan"));
        assertEquals("10:30:00", order.get("jam_pengambilan"));
    }
}
