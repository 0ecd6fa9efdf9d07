package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.rest.REST_Controller;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 10 on the send screen: the price of a running order opens the payment detail popup with the
 * order's price, promo discount and km.
 */
public class SendOrdersPaymentDetailTest extends GamaTestBase {

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void priceOfARunningOrderOpensItsPaymentDetail() throws Exception {
        grantAll();
        setLocation(-6.2, 106.8);
        Map<String, String> params = new HashMap<>();
        params.put("id_product", "4");
        params.put("lattitude_origin", "-6.218335");
        params.put("longitude_origin", "106.802216");
        params.put("lattitude_desti", "-6.175392");
        params.put("longitude_desti", "106.827153");
        params.put("total_km", "6");
        params.put("amount", "20000");
        params.put("total_amount", "15000");
        String orderId = REST_Controller.CLIENT.getPlaceOrder(params).execute().body().getOrder_id();
        servers.customer().setStage(orderId, "2", "11");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendOrdersActivity.class)
                .putExtra("product_id", 4).putExtra("order_id", orderId);
        SendOrdersActivity send = Robolectric.buildActivity(SendOrdersActivity.class, intent).setup().get();
        await(() -> send.tvNamaDriver.getText().toString().equals("Budi Santoso"));
        assertEquals("6 km", send.tvKm.getText().toString());

        send.tvFinalPrice.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("15.000", text(popup, R.id.tvHargaNormal));
        assertEquals("- 5.000", text(popup, R.id.tvPromoDiskon));
        assertEquals("6 km", text(popup, R.id.tvKm));
        assertEquals("15.000", text(popup, R.id.tvHargaKm));
        popup.getContentView().findViewById(R.id.ivClosePopup).performClick();
        assertFalse(popup.isShowing());
    }
}
