/*
 * Loads one merchant's menu for the customer's position and draws it as rows with plus and minus
 * buttons. It then turns the chosen quantities into the Realm cart before opening the order
 * screen. The quantities live on the Food objects of listFood, which initCart sums for the bottom
 * bar and btPesan reads to write the cart, so the menu reply must have arrived before either runs.
 * The customer's coordinates come from the intent and are passed on unchanged. A stage "999"
 * result from the order screen closes this one.
 */
package com.garlero.gama.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlero.gama.R;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.object.Food;
import com.garlero.gama.retrofit.object.FoodCategory;
import com.garlero.gama.retrofit.object.OrdersDetail;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetMerchantMenu;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.DummyData;
import com.garlero.gama.utils.Utils;
import com.garlero.gama.utils.UtilsDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A merchant's menu, one group per FoodCategory (DummyData.getFood), with a quantity per food.
 * btPesan writes the chosen foods as the cart (OrdersDetail in Realm, replacing the previous cart)
 * and opens OrdersActivity, whose food section orders it.
 */
public class FoodMainMerchantActivity extends ActivityFramework {

    @BindView(R.id.tvMerchantName) TextView tvMerchantName;
    @BindView(R.id.tvMerchantAddress) TextView tvMerchantAddress;
    @BindView(R.id.tvMerchantHours) TextView tvMerchantHours;
    @BindView(R.id.tvMerchantDistance) TextView tvMerchantDistance;
    @BindView(R.id.llMenu) LinearLayout llMenu;
    @BindView(R.id.llCart) LinearLayout llCart;
    @BindView(R.id.tvCartQty) TextView tvCartQty;
    @BindView(R.id.tvCartTotal) TextView tvCartTotal;
    @BindView(R.id.btPesan) Button btPesan;
    ProgressDialog pDialog;
    private String merchant_id;
    private int product_id;
    private double latitude;
    private double longitude;
    /**
     * The whole menu reply, kept because btPesan needs the merchant's coordinates after the menu
     * has been drawn.
     */
    private ApiGetMerchantMenu merchantMenu;
    /**
     * The foods whose qty fields hold the current choice. initCart and btPesan both read
     * quantities from here, not from the rows.
     */
    private List<Food> listFood;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_main_merchant);
        ButterKnife.bind(this);
        // btPesan writes through mRealm, so initRealm runs before any button can be pressed.
        initRealm();
        initHeader(mActivity);
        initStart();
    }

    public void initStart() {
        merchant_id = getIntent().getStringExtra("merchant_id");
        product_id = getIntent().getIntExtra("product_id", 0);
        // Missing coordinates default to 0.0 and are sent as that value.
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // The distance comes in whole metres and is shown in km, e.g. "1250" as "1.3 km".
        tvMerchantDistance.setText(getResources().getString(R.string.food_distance,
                String.format(Locale.US, "%.1f", Integer.parseInt(getIntent().getStringExtra("distance")) / 1000.0)));
        initTitleHead(getResources().getString(R.string.title_trans_food));

        // The menu request starts at once, and listFood and merchantMenu stay null until it
        // succeeds.
        LoadMenu();
    }

    public void LoadMenu() {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        // Request 505 sends the merchant and the customer's position. The coordinates go under
        // lattitude and longitude as their Double text.
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("merchant_id", "" + merchant_id);
        parameters.put("customer_id", "" + SharedPreferencesProvider.getInstance(mActivity).getUserID());
        parameters.put("lattitude", "" + latitude);
        parameters.put("longitude", "" + longitude);
        parameters.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        parameters.put("key_signature", "YOUR_KEY_SIGNATURE_505");
        parameters.put("key_id", "505");

        Call<ApiGetMerchantMenu> call = REST_Controller.CLIENT.getMerchantMenu(parameters);
        call.enqueue(new Callback<ApiGetMerchantMenu>() {
            @Override
            public void onResponse(Call<ApiGetMerchantMenu> call, Response<ApiGetMerchantMenu> response) {
                if (response.isSuccessful()) {
                    // Status 1 stores the reply and draws it. Any other status shows the message
                    // and leaves the menu empty.
                    switch (response.body().getStatus()) {
                        case 1:
                            pDialog.dismiss();
                            merchantMenu = response.body();
                            initMenu();
                            break;

                        default:
                            pDialog.dismiss();
                            UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                            break;
                    }
                } else {
                    ApiBasic errorResponse = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetMerchantMenu> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic errorResponse = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
            }
        });
    }

    /**
     * One header row per menu group, then a row per food of that group with - qty +. getFood sets
     * every quantity back to 0.
     */
    public void initMenu() {
        tvMerchantName.setText(merchantMenu.getMerchant().getMerchant_name());
        tvMerchantAddress.setText(merchantMenu.getMerchant().getAddress());
        tvMerchantHours.setText(getResources().getString(R.string.food_hours,
                merchantMenu.getMerchant().getStart_operation(), merchantMenu.getMerchant().getEnd_operation()));
        listFood = merchantMenu.getListFood();

        LayoutInflater linf = LayoutInflater.from(mActivity);
        // Cleared first, so a repeat call draws the menu once instead of appending a second copy.
        llMenu.removeAllViews();
        for (FoodCategory category : merchantMenu.getListFoodCategory()) {
            // Inflated against llMenu to get its layout params but not attached yet; addView
            // places it in order.
            View categoryRow = linf.inflate(R.layout.layout_food_menu_category_row, llMenu, false);
            ((TextView) categoryRow.findViewById(R.id.tvMenuCategory)).setText(category.getName());
            llMenu.addView(categoryRow);

            // Each category header is followed by that category's foods, in the order getFood
            // returns them.
            for (final Food food : DummyData.getFood(category, listFood)) {
                View foodRow = linf.inflate(R.layout.layout_food_menu_row, llMenu, false);
                ((TextView) foodRow.findViewById(R.id.tvFoodName)).setText(food.getFoodName());
                ((TextView) foodRow.findViewById(R.id.tvFoodPrice)).setText(getResources().getString(R.string.food_price,
                        Utils.formatNumber(food.getPrice())));
                final TextView tvQty = foodRow.findViewById(R.id.tvQty);
                tvQty.setText("" + food.getQty());
                foodRow.findViewById(R.id.tvPlus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The change is made on the Food object itself, which is what initCart and
                        // btPesan read; the TextView only mirrors it.
                        food.setQty(food.getQty() + 1);
                        tvQty.setText("" + food.getQty());
                        initCart();
                    }
                });
                foodRow.findViewById(R.id.tvMinus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantities never go below 0, so a tap at 0 does nothing.
                        if (food.getQty() > 0) {
                            food.setQty(food.getQty() - 1);
                            tvQty.setText("" + food.getQty());
                            initCart();
                        }
                    }
                });
                llMenu.addView(foodRow);
            }
        }
        // Runs once after drawing, so the bar matches the starting quantities and is hidden while
        // they are all 0.
        initCart();
    }

    /**
     * The bar at the bottom shows the count of chosen items and their cost; it hides at 0.
     */
    public void initCart() {
        // For example, 2 of a food priced "15000" and 1 priced "8000" give qty 3 and total 2×15000
        // + 8000 = 38000. Prices arrive as text and must parse as whole numbers.
        int qty = 0;
        int total = 0;
        for (Food food : listFood) {
            qty += food.getQty();
            total += food.getQty() * Integer.parseInt(food.getPrice());
        }
        tvCartQty.setText(getResources().getString(R.string.food_cart_qty, qty));
        tvCartTotal.setText(getResources().getString(R.string.food_price, Utils.formatNumber(total)));
        llCart.setVisibility(qty > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * btPesan sits in llCart, so it is reached with at least one food chosen. The chosen foods
     * replace the cart in Realm, one OrdersDetail per food with its quantity and unit price, and
     * OrdersActivity opens with the merchant as the pick-up point and the customer's point as the
     * destination.
     */
    @OnClick(R.id.btPesan)
    public void btPesan() {
        // The delete and the inserts share one transaction, so the old cart is replaced in a
        // single commit. Realm allows writes only inside a transaction.
        mRealm.beginTransaction();
        mRealm.delete(OrdersDetail.class);
        // Cart ids count the chosen foods from 1 in listFood order. If the 2nd and 5th foods are
        // chosen, they get ids "1" and "2".
        int no = 0;
        for (Food food : listFood) {
            if (food.getQty() > 0) {
                no++;
                OrdersDetail detail = new OrdersDetail();
                detail.setId("" + no);
                detail.setMerchantId(merchant_id);
                detail.setCategoryId(food.getFoodCategoryId());
                detail.setMenuId(food.getFoodId());
                detail.setMenuName(food.getFoodName());
                detail.setQty(food.getQty());
                detail.setPrice(food.getPrice());
                // No note is taken on this screen, so each line starts with an empty keterangan.
                detail.setKeterangan("");
                mRealm.copyToRealm(detail);
            }
        }
        mRealm.commitTransaction();

        Intent intent = new Intent(mActivity, OrdersActivity.class);
        intent.putExtra("product_id", product_id);
        // The merchant's point comes from the menu reply, and the customer's is passed on as this
        // screen received it.
        intent.putExtra("merchant_latitude", merchantMenu.getLattitude());
        intent.putExtra("merchant_longitude", merchantMenu.getLongitude());
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // The request code is 902. onActivityResult does not check it and reacts to any RESULT_OK
        // with stage "999".
        mActivity.startActivityForResult(intent, 902);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A stage "999" from the order screen closes this menu as well. Other stages keep it
            // open.
            switch (data.getStringExtra("stage")) {
                case "999":
                    finish();
                    break;
            }
        }
    }
}
