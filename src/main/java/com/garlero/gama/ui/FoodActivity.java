/*
 * Drives the food screen from the device position. On start it reads the GPS fix and loads the
 * categories. A search chains two calls, foods then merchants, before swapping the category list
 * for the combined results. The coordinates, the product id and the food reply sit in fields
 * shared by the callbacks, and one loading dialog spans both search calls. Clearing the search box
 * only toggles visibility back and does not reload. A child screen's result with stage "999"
 * closes this one too.
 */
package com.garlero.gama.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.adapter.ListFoodCategoryAdapter;
import com.garlero.gama.adapter.ListFoodFilterAdapter;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.object.SampleFoodFilter;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetFoodCategory;
import com.garlero.gama.retrofit.response.ApiSearchFood;
import com.garlero.gama.retrofit.response.ApiSearchMerchant;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.DummyData;
import com.garlero.gama.utils.UtilsDialog;
import com.garlero.gama.utils.gps.UtilsGPSTracker;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The food screen (product 5): the food categories near the device's position; a text searched
 * with Enter lists the matching foods, then the matching merchants, in place of the categories.
 */
public class FoodActivity extends ActivityFramework {

    @BindView(R.id.etSearch) EditText etSearch;
    @BindView(R.id.tvEmpty) TextView tvEmpty;
    @BindView(R.id.rvCategory) RecyclerView rvCategory;
    @BindView(R.id.rvFilter) RecyclerView rvFilter;
    ListFoodCategoryAdapter adapterCategory;
    ListFoodFilterAdapter adapterFilter;
    ProgressDialog pDialog;
    UtilsGPSTracker gpsTracker = null;
    private int product_id;
    private double latitude;
    private double longitude;
    /**
     * Holds the food reply between SearchFood's callback and SearchMerchant's, which merges it
     * with the merchants. A new search overwrites it.
     */
    private ApiSearchFood searchFood;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        ButterKnife.bind(this);
        initHeader(mActivity);
        initStart();
        initOnKey();
    }

    public void initStart() {
        // This is 0 when the extra is absent. It goes to the adapters, not to the API.
        product_id = getIntent().getIntExtra("product_id", 0);
        initTitleHead(getResources().getString(R.string.title_trans_food));

        gpsTracker = new UtilsGPSTracker(mActivity);
        // With location off, turnOnGps asks the user to enable it and the categories are not
        // requested. latitude and longitude then stay 0.0, and later searches send those values.
        if (gpsTracker.canGetLocation() == false) {
            gpsTracker.turnOnGps(mActivity);
        } else {
            // The tracker's fix is copied once here and is not refreshed by this screen.
            latitude = gpsTracker.latitude;
            longitude = gpsTracker.longitude;
            LoadCategory();
        }
    }

    /**
     * Enter searches the typed text; clearing the text brings the categories back.
     */
    public void initOnKey() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps one Enter press, which also sends ACTION_UP,
                // from searching twice.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Blank or whitespace-only text starts no search, but Enter still returns
                    // true, so the event is consumed either way.
                    if (!etSearch.getText().toString().trim().isEmpty()) {
                        SearchFood(etSearch.getText().toString().trim());
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box restores the categories. Typing new text leaves the last
                // results shown until Enter searches again.
                if (s.toString().trim().isEmpty()) {
                    rvFilter.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.GONE);
                    rvCategory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the fields every food call shares. The coordinates go as their Double text, so 0.0
     * becomes "0.0", under the server's key lattitude. key_signature is a fixed prefix joined to
     * key_id, so each call passes its own id: 501 for categories, 503 for foods, 504 for
     * merchants.
     */
    public HashMap<String, String> initParams(String key_id) {
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("customer_id", "" + SharedPreferencesProvider.getInstance(mActivity).getUserID());
        parameters.put("lattitude", "" + latitude);
        parameters.put("longitude", "" + longitude);
        parameters.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        parameters.put("key_signature", "YOUR_KEY_SIGNATURE_" + key_id);
        parameters.put("key_id", key_id);
        return parameters;
    }

    public void LoadCategory() {
        // The returned dialog is stored in pDialog because every callback below dismisses that
        // field.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        Call<ApiGetFoodCategory> call = REST_Controller.CLIENT.getFoodCategory(initParams("501"));
        call.enqueue(new Callback<ApiGetFoodCategory>() {
            @Override
            public void onResponse(Call<ApiGetFoodCategory> call, Response<ApiGetFoodCategory> response) {
                if (response.isSuccessful()) {
                    // Status 1 carries the category list. Any other status shows the server's
                    // message and leaves the list as it was.
                    switch (response.body().getStatus()) {
                        case 1:
                            pDialog.dismiss();
                            // The adapter receives product_id and the same position that was sent
                            // with this request.
                            adapterCategory = new ListFoodCategoryAdapter(mActivity,
                                    response.body().getListFoodCategory(), product_id, latitude, longitude);
                            rvCategory.setAdapter(adapterCategory);
                            rvCategory.setLayoutManager(new LinearLayoutManager(mActivity));
                            break;

                        default:
                            pDialog.dismiss();
                            UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                            break;
                    }
                } else {
                    // For a non-2xx reply, ErrorUtils reads the server's JSON message or falls
                    // back to one naming the HTTP code.
                    ApiBasic errorResponse = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetFoodCategory> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic errorResponse = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
            }
        });
    }

    /**
     * Foods first; the merchants are asked for once the foods have arrived.
     */
    public void SearchFood(final String keyword) {
        // This dialog stays up after a successful food reply, and SearchMerchant's callbacks
        // dismiss it, so one dialog covers both requests.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        // Request 503 carries the shared fields plus the trimmed keyword.
        HashMap<String, String> parameters = initParams("503");
        parameters.put("keyword", keyword);
        Call<ApiSearchFood> call = REST_Controller.CLIENT.searchFood(parameters);
        call.enqueue(new Callback<ApiSearchFood>() {
            @Override
            public void onResponse(Call<ApiSearchFood> call, Response<ApiSearchFood> response) {
                if (response.isSuccessful()) {
                    switch (response.body().getStatus()) {
                        case 1:
                            // Kept for SearchMerchant, which needs both replies before it builds
                            // the list.
                            searchFood = response.body();
                            // Merchants are asked for only after a status-1 food reply. A failed
                            // food search shows its message and stops here.
                            SearchMerchant(keyword);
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
            public void onFailure(Call<ApiSearchFood> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic errorResponse = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
            }
        });
    }

    public void SearchMerchant(String keyword) {
        // Same fields as the food search, with request id 504 and the same keyword. It runs only
        // from SearchFood's success branch, so searchFood is already set.
        HashMap<String, String> parameters = initParams("504");
        parameters.put("keyword", keyword);
        Call<ApiSearchMerchant> call = REST_Controller.CLIENT.searchMerchant(parameters);
        call.enqueue(new Callback<ApiSearchMerchant>() {
            @Override
            public void onResponse(Call<ApiSearchMerchant> call, Response<ApiSearchMerchant> response) {
                if (response.isSuccessful()) {
                    switch (response.body().getStatus()) {
                        case 1:
                            pDialog.dismiss();
                            // Foods come first and merchants are appended after them. For example,
                            // 2 foods and 3 merchants give 5 rows, with the foods at positions 0
                            // and 1.
                            ArrayList<SampleFoodFilter> listFilter = DummyData.getSampleFoodFilter(searchFood);
                            listFilter.addAll(DummyData.getSampleMerchantFilter(response.body()));
                            // This adapter takes longitude before latitude.
                            adapterFilter = new ListFoodFilterAdapter(mActivity, listFilter, product_id, longitude, latitude);
                            rvFilter.setAdapter(adapterFilter);
                            rvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
                            // The results replace the categories, and afterTextChanged swaps them
                            // back when the box is emptied.
                            rvCategory.setVisibility(View.GONE);
                            rvFilter.setVisibility(View.VISIBLE);
                            // The empty label shows only when neither foods nor merchants matched.
                            tvEmpty.setVisibility(listFilter.isEmpty() ? View.VISIBLE : View.GONE);
                            break;

                        // A non-1 merchant status shows only the message; the lists on screen stay
                        // as they were.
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
        if (resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK reply whose stage is "999" closes this screen. Other stages and
            // other result codes are ignored.
            switch (data.getStringExtra("stage")) {
                case "999":
                    finish();
                    break;
            }
        }
    }
}
