/*
 * Reads the category, product id and point from the launching intent, asks the server for that
 * category's merchants, and fills the list with one row per merchant; the empty label shows when
 * none come back. A loading dialog stays up from the request until the reply is handled. A status
 * other than 1, an HTTP error or a network failure ends in a dialog showing the server's message
 * or the parsed error's message. When a later screen returns RESULT_OK with stage "999", this list
 * finishes as well.
 */
package com.garlero.gama.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.adapter.ListFoodFilterAdapter;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.object.GetSearchCategoryList;
import com.garlero.gama.retrofit.object.SampleFoodFilter;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiSearchMerchant;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.DummyData;
import com.garlero.gama.utils.UtilsDialog;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The merchants of one food category near the point handed over by the food screen. A row opens
 * FoodMainMerchantActivity (ListFoodFilterAdapter).
 */
public class FoodMerchantListActivity extends ActivityFramework {

    @BindView(R.id.tvEmpty) TextView tvEmpty;
    @BindView(R.id.rvList) RecyclerView rvList;
    ListFoodFilterAdapter adapter;
    ProgressDialog pDialog;
    /**
     * Unwrapped with Parceler from the "GetFoodCategory" extra; its id is sent as category_id and
     * its name becomes the title.
     */
    private GetSearchCategoryList category;
    /**
     * Not part of the request; it is only handed to the rows through the adapter.
     */
    private int product_id;
    /**
     * Both coordinates default to 0 when the extra is missing, so the request then sends the point
     * 0,0.
     */
    private double latitude;
    private double longitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_merchant_list);
        ButterKnife.bind(this);
        initHeader(mActivity);
        initStart();
    }

    public void initStart() {
        // The extras are read before LoadMerchant runs, because the request parameters are built
        // from these fields.
        category = Parcels.unwrap(getIntent().getParcelableExtra("GetFoodCategory"));
        product_id = getIntent().getIntExtra("product_id", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);

        initTitleHead(category.getName());

        LoadMerchant();
    }

    public void LoadMerchant() {
        // The field is passed in and replaced by what showLoading returns; every branch of the
        // callback dismisses it.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("category_id", "" + category.getId());
        parameters.put("customer_id", "" + SharedPreferencesProvider.getInstance(mActivity).getUserID());
        // The key is spelled lattitude, the same spelling OrdersActivity uses in its requests.
        parameters.put("lattitude", "" + latitude);
        parameters.put("longitude", "" + longitude);
        parameters.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        parameters.put("key_signature", "YOUR_KEY_SIGNATURE_502");
        parameters.put("key_id", "502");

        Call<ApiSearchMerchant> call = REST_Controller.CLIENT.getMerchantByCategory(parameters);
        call.enqueue(new Callback<ApiSearchMerchant>() {
            @Override
            public void onResponse(Call<ApiSearchMerchant> call, Response<ApiSearchMerchant> response) {
                if (response.isSuccessful()) {
                    // Status 1 is the only success; any other status shows the server's message
                    // instead of a list.
                    switch (response.body().getStatus()) {
                        case 1:
                            pDialog.dismiss();
                            // DummyData turns the response body into the row objects the adapter
                            // displays.
                            ArrayList<SampleFoodFilter> listMerchant = DummyData.getSampleMerchantFilter(response.body());
                            // This adapter takes longitude before latitude.
                            adapter = new ListFoodFilterAdapter(mActivity, listMerchant, product_id, longitude, latitude);
                            rvList.setAdapter(adapter);
                            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
                            // An empty result still installs an empty adapter and shows tvEmpty in
                            // place of the list.
                            tvEmpty.setVisibility(listMerchant.isEmpty() ? View.VISIBLE : View.GONE);
                            break;

                        default:
                            pDialog.dismiss();
                            UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                            break;
                    }
                } else {
                    // For a non-2xx reply, ErrorUtils reads the error body into an ApiBasic to get
                    // a message.
                    ApiBasic errorResponse = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiSearchMerchant> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic errorResponse = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrdersActivity passes a "999" stage up as its own result; this list finishes on that
        // stage and ignores any other.
        if (resultCode == Activity.RESULT_OK) {
            switch (data.getStringExtra("stage")) {
                case "999":
                    finish();
                    break;
            }
        }
    }
}
