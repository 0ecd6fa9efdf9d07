/*
 * Two tests cover the send flow, and both start from the same state. setUp prepares the device as
 * OrdersActivityTest does, and homeAndOffice replaces all stored AddressCust rows with exactly two
 * in one Realm transaction. The first test walks the whole flow: markers, a touch on the office
 * row, price, then the second screen built from the intent started for result. It goes on through
 * the form, the promo, the order request fields, and finally the result handed back to the first
 * screen. The second test makes the geocoder return no address and checks that Next starts
 * nothing.
 */
package com.garlero.gama.ui;

import static com.garlero.gama.ui.OrdersActivityTest.assertWaitsAndCloses;
import static com.garlero.gama.ui.OrdersActivityTest.click;
import static com.garlero.gama.ui.OrdersActivityTest.enter;
import static com.garlero.gama.ui.OrdersActivityTest.intent;
import static com.garlero.gama.ui.OrdersActivityTest.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.utils.Utils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import io.realm.Realm;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A send order. SendOrdersActivity (product 4) offers the stored addresses, shows the
 * nearby drivers, routes and prices the trip; SendFromOrdersActivity adds sender, receiver, item
 * and promo and places the order, then the waiting screen's "999" closes both.
 */
public class SendOrdersActivityTest extends GamaTestBase {

    /**
     * Builds an unmanaged AddressCust and copies it into Realm. It must run inside an open
     * transaction, as homeAndOffice provides.
     */
    private static void address(Realm realm, String tipe, double lat, double lng, String note) {
        AddressCust address = new AddressCust();
        address.setTipe(tipe);
        address.setLattitude(lat);
        address.setLongitude(lng);
        address.setNote(note);
        realm.copyToRealm(address);
    }

    /**
     * Sends a down and an up event to the row's parent at the row's centre. This way the list's
     * own touch handling picks the row from the coordinates. getX and getY are relative to the
     * parent, so a row at y=100 with height 80 is hit at y=140. The up comes 50 ms after the down,
     * which keeps it a short tap well under the long-press timeout.
     */
    private static void tap(View row) {
        View list = (View) row.getParent();
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Before
    public void setUp() throws Exception {
        OrdersActivityTest.device();
    }

    /** The customer's home and office, stored by the start. */
    private static void homeAndOffice() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Earlier rows are deleted first, so the history list holds only these two and row index 1
        // is always the office.
        realm.delete(AddressCust.class);
        address(realm, "1", -6.1925, 106.8165, "");
        // Only the office has a note, which is why picking it later fills etNoteEnd with "Lobi
        // utara".
        address(realm, "2", -6.1877, 106.8226, "Lobi utara");
        realm.commitTransaction();
    }

    @Test
    public void sendOrderIsCompletedAndPlaced() throws Exception {
        homeAndOffice();
        SendOrdersActivity send = Robolectric.buildActivity(SendOrdersActivity.class, intent(SendOrdersActivity.class, 4)).setup().get();
        GoogleMap map = ((SupportMapFragment) send.getSupportFragmentManager().findFragmentById(R.id.map)).getGoogleMap();
        // Both conditions are needed: the start address comes from geocoding, and the markers come
        // from the driver request and the pick-up.
        await(() -> send.tvStartLocation.getText().toString().contains("DKI Jakarta") && map.getMarkers().size() == 3);
        int drivers = 0;
        // Only markers whose title starts with "Driver" are counted, so the third marker is left
        // out of the count of two.
        for (Marker m : map.getMarkers()) {
            drivers += m.getTitle() != null && m.getTitle().startsWith("Driver") ? 1 : 0;
        }
        assertEquals(2, drivers);  // the two Gama Send drivers within 5 km
        assertEquals(View.VISIBLE, send.flHistoryLocation.getVisibility());
        await(() -> send.rvList.getChildCount() == 2);

        tap(send.rvList.getChildAt(1));  // the office
        await(() -> send.tvFinalPrice.getVisibility() == View.VISIBLE);
        assertEquals("Lobi utara", send.etNoteEnd.getText().toString());
        // about 2.85 km straight: 3 whole km, Gama Send 5000 + 3 x 2500
        assertEquals("3.0 km", send.tvKm.getText().toString());
        assertEquals(Utils.formatNumber(12500), send.tvFinalPrice.getText().toString());
        // a trip not yet ordered has no payment details to show
        click(send.tvFinalPrice);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        click(send.btNext);
        // The started intent is kept because the same object is handed back to receiveResult at
        // the end.
        Intent next = shadowOf(send).getNextStartedActivityForResult().intent;
        assertEquals(SendFromOrdersActivity.class.getName(), next.getComponent().getClassName());
        SendFromOrdersActivity from = Robolectric.buildActivity(SendFromOrdersActivity.class, next).setup().get();
        // The second screen shows whole kilometres without the decimal used on the first screen.
        assertEquals("3 km", from.tvKm.getText().toString());
        from.etNamaPengirim.setText("Andi");
        from.etTelpPengirim.setText("081311112222");
        from.etNamaPenerima.setText("Rina");
        from.etTelpPenerima.setText("081333334444");
        from.etDeskripsi.setText("Dokumen kontrak");
        enter(from.etPromoCode, "KIRIM5RB");
        // The promo lowers 12500 by 5000, so the first price row must read 7500.
        await(() -> ((TextView) from.llHarga.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString()
                .equals(Utils.formatNumber(7500)));

        // The request count is taken before the click so lastOrder can pick out the request this
        // click produced.
        int before = servers.customer().received("getPlaceOrder").size();
        click(from.btPesan);
        Map<String, String> order = lastOrder(before);
        assertEquals("4", order.get("id_product"));
        assertEquals("Andi", order.get("nama_pengirim"));
        assertEquals("081311112222", order.get("no_kontak_pengirim"));
        assertEquals("Rina", order.get("nama_penerima"));
        assertEquals("081333334444", order.get("no_kontak_penerima"));
        assertEquals("Dokumen kontrak", order.get("nama_detail_barang"));
        assertEquals("KIRIM5RB", order.get("voucher_code"));
        // amount keeps the undiscounted 12500, while total_amount carries the 7500 left after the
        // promo.
        assertEquals("12500", order.get("amount"));
        assertEquals("7500", order.get("total_amount"));
        assertEquals("Lobi utara", order.get("note_dest"));
        assertWaitsAndCloses(from, order);

        // the "999" SendFromOrdersActivity hands back closes the send screen too
        shadowOf(send).receiveResult(next, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(from).getResultCode());
        assertTrue(send.isFinishing());
    }

    @Test
    public void withoutAnAddressForThePickUpNextStaysOnTheScreen() throws Exception {
        // The flag is set before the activity is built, since the pick-up address is looked up
        // during setup.
        DeviceGeocoder.noAddress = true;
        homeAndOffice();
        SendOrdersActivity send = Robolectric.buildActivity(SendOrdersActivity.class, intent(SendOrdersActivity.class, 4)).setup().get();
        // With no address, the start label keeps its waiting text, while the stored addresses
        // still load.
        await(() -> send.tvStartLocation.getText().toString().equals("Waiting for Location") && send.rvList.getChildCount() == 2);
        tap(send.rvList.getChildAt(1));
        await(() -> send.tvFinalPrice.getVisibility() == View.VISIBLE);

        click(send.btNext);
        // A null intent here means no activity was started for result at all.
        assertNull(shadowOf(send).getNextStartedActivityForResult());
    }
}
