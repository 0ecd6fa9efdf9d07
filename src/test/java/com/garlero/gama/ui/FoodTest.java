/*
 * Walks the food flow across four screens, each built by Robolectric from the Intent that the
 * previous screen recorded. The path runs through FoodActivity's categories and keyword search,
 * then FoodMerchantListActivity for one category, then FoodMainMerchantActivity's menu, whose plus
 * and minus buttons fill a cart written to Realm. It ends at OrdersActivity, which prices delivery
 * and places the order. The second test opens a merchant's menu under its own user id first, then
 * checks that search results come back reordered, with a recent section first and a row holder
 * that lays out its section label again when reused. The helpers read adapter counts and scroll
 * rows into view before reading them.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.OrdersDetail;
import com.garlero.gama.storage.SharedPreferencesProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The food screen's categories and search, a category's merchants, a merchant's menu, the
 * chosen quantities as the cart and its order through OrdersActivity.
 */
public class FoodTest extends GamaTestBase {

    @Test
    public void searchThenOrderFromACategoryMerchant() throws Exception {
        grantAll();
        setLocation(-6.2, 106.8);
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class,
                new Intent().putExtra("product_id", 5)).setup().get();
        RecyclerView categories = food.findViewById(R.id.rvCategory);
        // count reads the adapter's item count, so this waits for the category answer to be bound,
        // not for rows to be laid out.
        await(() -> count(categories) == 4);
        assertEquals(Arrays.asList("Nasi", "Mie & Bakso", "Minuman", "Roti & Kue"), texts(categories, R.id.tvCategoryName));

        // Foods, then merchants, within 10 km, nearest first (the Bogor merchant is out of reach).
        EditText search = food.findViewById(R.id.etSearch);
        search.setText("nasi");
        // The search is sent by the enter key event on the field.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView filter = food.findViewById(R.id.rvFilter);
        // Seven results: five foods, then two merchants.
        await(() -> count(filter) == 7);
        assertEquals(View.GONE, categories.getVisibility());
        assertEquals(Arrays.asList("Nasi Goreng Kampung", "Nasi Uduk Ayam", "Nasi Rames", "Nasi Rendang",
                "Nasi Ayam Pop", "Warung Nasi Bu Sri", "Nasi Padang Sederhana"), texts(filter, R.id.tvFilterName));
        assertEquals("nasi", servers.customer().received("searchMerchant").get(0).get("keyword"));

        // Clearing the field brings the categories back at once, with no request to wait for.
        search.setText("");
        assertEquals(View.VISIBLE, categories.getVisibility());
        row(categories, 0).findViewById(R.id.flChoose).performClick();
        // The merchant list is built from the Intent that the category tap recorded, so its extras
        // are exactly what the food screen sent.
        FoodMerchantListActivity merchants = Robolectric.buildActivity(FoodMerchantListActivity.class,
                shadowOf(food).getNextStartedActivity()).setup().get();
        RecyclerView list = merchants.findViewById(R.id.rvList);
        await(() -> count(list) == 2);
        assertEquals(Arrays.asList("Warung Nasi Bu Sri", "Nasi Padang Sederhana"), texts(list, R.id.tvFilterName));
        // Category row 0 is sent as category_id 1.
        assertEquals("1", servers.customer().received("getMerchantByCategory").get(0).get("category_id"));

        row(list, 0).findViewById(R.id.llChoose).performClick();
        // Choosing a merchant also finishes the merchant list, besides starting the menu screen.
        assertTrue(merchants.isFinishing());
        FoodMainMerchantActivity merchant = Robolectric.buildActivity(FoodMainMerchantActivity.class,
                shadowOf(merchants).getNextStartedActivity()).setup().get();
        LinearLayout menu = merchant.findViewById(R.id.llMenu);
        // Seven children: two section headers, which are plain TextViews, and five food rows; the
        // loop below tells them apart by type.
        await(() -> menu.getChildCount() == 7);
        assertEquals("Warung Nasi Bu Sri", text(merchant, R.id.tvMerchantName));
        assertEquals("0.6 km", text(merchant, R.id.tvMerchantDistance));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            rows.add(row instanceof TextView ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.tvFoodName)).getText().toString());
        }
        assertEquals(Arrays.asList("Makanan", "Nasi Goreng Kampung", "Nasi Uduk Ayam", "Nasi Rames",
                "Minuman", "Es Teh Manis", "Jus Alpukat"), rows);
        // With nothing chosen yet, the cart bar is hidden.
        assertEquals(View.GONE, merchant.findViewById(R.id.llCart).getVisibility());

        // Cart trace: row 1 plus twice gives 2, row 2 plus then minus returns to 0, and row 5 plus
        // gives 1, so 3 items in all. At 20000 each, the first food makes 40000, so the 45000
        // total puts the drink at 5000.
        menu.getChildAt(1).findViewById(R.id.tvPlus).performClick();
        menu.getChildAt(1).findViewById(R.id.tvPlus).performClick();
        menu.getChildAt(2).findViewById(R.id.tvPlus).performClick();
        menu.getChildAt(2).findViewById(R.id.tvMinus).performClick();
        menu.getChildAt(5).findViewById(R.id.tvPlus).performClick();
        assertEquals("3 item", text(merchant, R.id.tvCartQty));
        assertEquals("Rp 45.000", text(merchant, R.id.tvCartTotal));

        merchant.findViewById(R.id.btPesan).performClick();
        // Pressing order writes one OrdersDetail per food with a non-zero quantity, which is why
        // the food that was added and removed again is absent.
        RealmResults<OrdersDetail> cart = Realm.getDefaultInstance().where(OrdersDetail.class).findAll();
        assertEquals(2, cart.size());
        assertEquals("1101", cart.get(0).getMenuId());
        assertEquals(2, cart.get(0).getQty());
        assertEquals("20000", cart.get(0).getPrice());
        assertEquals("Es Teh Manis", cart.get(1).getMenuName());
        // Each cart entry carries the merchant id, here 101, the merchant chosen from the list.
        assertEquals("101", cart.get(1).getMerchantId());
        Intent order = shadowOf(merchant).getNextStartedActivity();
        assertEquals(OrdersActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(5, order.getIntExtra("product_id", 0));

        // OrdersActivity's food section: the cart's cost, and delivery along the route from the
        // merchant to the customer (647 m, priced as 1 km at noon: the minimum 9000).
        servers.customer().setClock(Clock.fixed(Instant.parse("2024-05-15T05:00:00Z"), ZoneId.of("Asia/Jakarta")));
        // The clock is fixed before OrdersActivity is built, because the screen asks for the
        // delivery price while it starts.
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class, order).setup().get();
        // The food cost is shown at once from the cart, while delivery needs the route answer,
        // hence the wait on the total.
        assertEquals("45.000", text(orders, R.id.tvCostValueFood));
        await(() -> !text(orders, R.id.tvTotalPriceValueFood).isEmpty());
        assertEquals("9.000", text(orders, R.id.tvDeliveryValueFood));
        // 54.000 is the cart's 45.000 plus delivery's 9.000.
        assertEquals("54.000", text(orders, R.id.tvTotalPriceValueFood));

        orders.findViewById(R.id.btPesan).performClick();
        await(() -> servers.customer().received("getPlaceOrder").size() == 1);
        Map<String, String> placed = servers.customer().received("getPlaceOrder").get(0);
        assertEquals("5", placed.get("id_product"));
        // total_amount carries only the delivery charge of 9000, not the 54000 shown; the food
        // items travel separately in detail_order.
        assertEquals("9000", placed.get("total_amount"));
        // The origin is the merchant's position, and the destination is the phone's, -6.2 as set
        // by setLocation.
        assertEquals("-6.205", placed.get("lattitude_origin"));
        assertEquals("-6.2", placed.get("lattitude_desti"));
        List<Map<String, Object>> items = new Gson().fromJson(placed.get("detail_order"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        assertEquals(2, items.size());
        assertEquals("1101", items.get(0).get("menu_id"));
        assertEquals(2.0, items.get(0).get("qty"));
        assertEquals("1103", items.get(1).get("menu_id"));
        // The waiting screen starts only after the place-order answer, so it is awaited separately
        // from the request.
        await(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(WaitingOrdersActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    /** A merchant whose menu the customer opened comes first, in the recent section. */
    @Test
    public void merchantsOpenedBeforeComeFirst() throws Exception {
        // A user id of its own lets the wait below pick out this test's menu request.
        SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).setUserID("food-recent");
        grantAll();
        setLocation(-6.2, 106.8);
        // Opening the menu screen for merchant 103 is what records the visit; the activity itself
        // is not kept.
        Robolectric.buildActivity(FoodMainMerchantActivity.class, new Intent().putExtra("merchant_id", "103")
                .putExtra("product_id", 5).putExtra("latitude", -6.2).putExtra("longitude", 106.8)
                .putExtra("distance", "3400")).setup();
        // The menu request carries customer_id, so waiting for one with this user's id means the
        // server has recorded the visit before the search is made.
        await(() -> servers.customer().received("getMerchantMenu").stream().anyMatch(p -> "food-recent".equals(p.get("customer_id"))));

        FoodActivity food = Robolectric.buildActivity(FoodActivity.class,
                new Intent().putExtra("product_id", 5)).setup().get();
        EditText search = food.findViewById(R.id.etSearch);
        search.setText("nasi");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView filter = food.findViewById(R.id.rvFilter);
        await(() -> count(filter) == 7);
        // The same seven results as in the first test, reordered, and the first two form the
        // recent section.
        assertEquals(Arrays.asList("Nasi Rendang", "Nasi Ayam Pop", "Nasi Goreng Kampung", "Nasi Uduk Ayam",
                "Nasi Rames", "Nasi Padang Sederhana", "Warung Nasi Bu Sri"), texts(filter, R.id.tvFilterName));
        // The recent section's first row shows its label; the other section starts after a gap.
        assertEquals(View.VISIBLE, row(filter, 0).findViewById(R.id.tvType).getVisibility());
        assertEquals(View.INVISIBLE, row(filter, 2).findViewById(R.id.tvType).getVisibility());
        // A row holder that held the gap, reused for the recent label, shows the whole label.
        RecyclerView.Adapter adapter = filter.getAdapter();
        // Creating one holder and binding it to position 2 and then to position 0 reproduces
        // recycling: the label must get its size back after a row that showed the gap.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(filter, 0);
        adapter.bindViewHolder(reused, 2);
        adapter.bindViewHolder(reused, 0);
        View label = reused.itemView.findViewById(R.id.tvType);
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A height above 10 px shows the label was laid out with its text rather than kept at the
        // gap's size.
        assertTrue(label.getMeasuredHeight() > 10);
    }

    private static int count(RecyclerView list) {
        // Returns -1 before an adapter is set, so a wait for a count never matches early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at a position, scrolled into view as a user would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and idling create the row's holder; without them,
        // findViewHolderForAdapterPosition returns null for off-screen positions.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Reads every adapter position, scrolling to each one, so the result includes rows beyond
        // the screen.
        for (int i = 0; i < count(list); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
