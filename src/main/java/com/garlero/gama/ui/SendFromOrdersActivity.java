/*
 * Builds the second screen of a send order, where the trip comes in as intent extras from the
 * previous screen. onCreate draws the price row through initPrice, and Enter in the promo field
 * runs ValidatePromo. When the server accepts a code, ValidatePromo keeps its amount in
 * voucher_amount and its code in voucher_code, then calls initPrice again, which refreshes
 * mTotal_amount. btPesan sends the trip extras, the form fields and those two values, stores the
 * new order id, and opens the waiting screen for a result. onActivityResult passes a "999" stage
 * back and closes this screen.
 */
package com.garlero.gama.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlero.gama.R;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiValidatePromo;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.Utils;
import com.garlero.gama.utils.UtilsDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of a send order (SendOrdersActivity.btNext): sender, receiver, item and promo code
 * complete the trip it was given; btPesan places the order and waits for a driver.
 */
public class SendFromOrdersActivity extends ActivityFramework {

    /**
     * The trip extras SendOrdersActivity.btNext puts, sent on as they came.
     */
    private static final String[] TRIP_KEYS = {"customer_id", "id_product", "kota", "jemputan", "tujuan",
            "total_km", "amount", "longitude_origin", "lattitude_origin", "longitude_desti", "lattitude_desti",
            "note_origin", "note_dest", "stat_jam_sibuk"};

    @BindView(R.id.etDeskripsi)
    EditText etDeskripsi;
    @BindView(R.id.etNamaPengirim)
    EditText etNamaPengirim;
    @BindView(R.id.etTelpPengirim)
    EditText etTelpPengirim;
    @BindView(R.id.etNamaPenerima)
    EditText etNamaPenerima;
    @BindView(R.id.etTelpPenerima)
    EditText etTelpPenerima;
    @BindView(R.id.tvKm)
    TextView tvKm;
    @BindView(R.id.etPromoCode)
    EditText etPromoCode;
    @BindView(R.id.llHarga)
    LinearLayout llHarga;
    @BindView(R.id.btPesan)
    Button btPesan;

    /**
     * One loading dialog is shared by both requests; showLoading gets the previous instance, and
     * each callback dismisses it.
     */
    ProgressDialog pDialog;
    /**
     * Read once in onCreate and only passed on to the waiting screen.
     */
    int product_id;
    /**
     * Discount that initPrice subtracts; it stays 0 until the server accepts a promo, so the first
     * price row shows the full trip price.
     */
    int voucher_amount = 0;
    /**
     * Sent as voucher_code in btPesan; it keeps "0" unless a promo came back with status 1.
     */
    String voucher_code = "0";
    /**
     * Text of the last total that initPrice drew; btPesan sends this, so the order total is the
     * one on screen.
     */
    String mTotal_amount = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_from_orders);
        ButterKnife.bind(this);
        this.initHeader(mActivity);
        this.initTitleHead(getResources().getString(R.string.title_trans_send));

        // Defaults to 0 when the extra is absent.
        product_id = getIntent().getIntExtra("product_id", 0);
        tvKm.setText(getIntent().getStringExtra("total_km") + " km");
        // Needs the ButterKnife binding above, since it writes into llHarga.
        initPrice();

        etPromoCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter gives a down and an up event; acting only on down sends one validation
                // request per key press.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    ValidatePromo(etPromoCode.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * One cash row in llHarga: the trip's price less the promo, never below 0.
     */
    public void initPrice() {
        // Examples: amount "25000" with voucher 5000 gives 20000; with voucher 30000, max(0,
        // -5000) gives 0. parseInt throws NumberFormatException if the amount extra is absent or
        // not an integer.
        int total_amount = Math.max(0, Integer.parseInt(getIntent().getStringExtra("amount")) - voucher_amount);
        mTotal_amount = "" + total_amount;
        // Clearing first makes a redraw after a promo replace the row rather than add a second
        // one.
        llHarga.removeAllViews();
        View inflatedLayout = LayoutInflater.from(mActivity).inflate(R.layout.layout_orders_price_row, null);
        RadioButton rbTypePayment = inflatedLayout.findViewById(R.id.rbTypePayment);
        TextView tvPrice = inflatedLayout.findViewById(R.id.tvPrice);
        rbTypePayment.setText(getResources().getString(R.string.orders_tunai));
        tvPrice.setText(Utils.formatNumber(total_amount));
        llHarga.addView(inflatedLayout);
    }

    /**
     * Enter in the promo field: a valid code is kept and the price shown again; a rejected one
     * clears the field.
     */
    public void ValidatePromo(String promo) {
        // The dialog stays up until one of the two callbacks dismisses it.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_209");
        map.put("key_id", "209");
        map.put("customer_id", SharedPreferencesProvider.getInstance(mActivity).getUserID());
        map.put("kode_promo", "" + promo);

        REST_Controller.CLIENT.validasiPromo(map).enqueue(new Callback<ApiValidatePromo>() {
            @Override
            public void onResponse(Call<ApiValidatePromo> call, Response<ApiValidatePromo> response) {
                pDialog.dismiss();
                // A non-2xx reply shows the message that ErrorUtils reads from the error body;
                // voucher state is left as it was.
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                // A rejected code clears the field, but voucher_amount and voucher_code keep any
                // earlier accepted promo, so that discount still applies.
                if (response.body().getStatus() != 1) {
                    etPromoCode.setText("");
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                // The promo value comes as a string; parseInt throws if it is not an integer, and
                // the whole amount is subtracted in initPrice.
                voucher_amount = Integer.parseInt(response.body().getValuePromo());
                // The code is read from the field when the reply arrives, not from the promo
                // argument; they differ only if the field was edited while the request ran.
                voucher_code = etPromoCode.getText().toString();
                // Redrawing updates both the visible row and mTotal_amount with the discount.
                initPrice();
                Utils.hideSoftKeyboard(mActivity);
            }

            @Override
            public void onFailure(Call<ApiValidatePromo> call, Throwable t) {
                // Covers network and conversion failures; the message is built from the
                // throwable's text.
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * Places the order (key 109) with the trip extras plus sender, receiver, item and promo, then
     * opens the waiting screen (request 902).
     */
    @OnClick(R.id.btPesan)
    public void btPesan() {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap<>();
        // Each trip value is sent as a string; for an absent extra, "" + null becomes the text
        // "null".
        for (String key : TRIP_KEYS) {
            map.put(key, "" + getIntent().getStringExtra(key));
        }
        map.put("total_amount", "" + mTotal_amount);
        map.put("voucher_code", "" + voucher_code);
        // Fixed at "1"; this screen offers only the single cash row that initPrice draws.
        map.put("tipe_pembayaran", "1");
        map.put("nama_pengirim", "" + etNamaPengirim.getText().toString());
        map.put("no_kontak_pengirim", "" + etTelpPengirim.getText().toString());
        map.put("nama_penerima", "" + etNamaPenerima.getText().toString());
        map.put("no_kontak_penerima", "" + etTelpPenerima.getText().toString());
        map.put("nama_detail_barang", "" + etDeskripsi.getText().toString());
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_109");
        map.put("key_id", "109");

        REST_Controller.CLIENT.getPlaceOrder(map).enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                pDialog.dismiss();
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                if (response.body().getStatus() != 1) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                // The order id is saved in preferences and also passed as an extra to the waiting
                // screen.
                SharedPreferencesProvider.getInstance(mActivity).setOrderId(response.body().getOrder_id());
                Intent intent = new Intent(mActivity, WaitingOrdersActivity.class);
                intent.putExtra("product_id", product_id);
                intent.putExtra("product_name", getResources().getString(R.string.title_trans_send));
                intent.putExtra("order_id", response.body().getOrder_id());
                // Started for a result so that the waiting screen's "999" stage comes back to
                // onActivityResult below.
                mActivity.startActivityForResult(intent, 902);
            }

            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * A "999" stage from the waiting screen is passed on to SendOrdersActivity and closes both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK carrying stage "999" closes this screen.
        if (resultCode == RESULT_OK && "999".equals(data.getStringExtra("stage"))) {
            // A new intent carrying only the stage lets the previous order screen close as well.
            Intent intent = new Intent();
            intent.putExtra("stage", "999");
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
