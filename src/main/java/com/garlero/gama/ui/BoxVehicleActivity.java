/*
 * Shows the box vehicle packages returned by the server in a RecyclerView. onCreate sets the
 * layout, binds the views and builds the header, then initStart reads product_id, sets the title
 * and calls LoadBoxVehicle. LoadBoxVehicle shows a progress dialog and requests the package list
 * through REST_Controller. Status 1 fills the list through ListBoxVehicleAdapter; any other
 * status, an HTTP error or a failed call closes the dialog and shows a message. onActivityResult
 * finishes this screen when a returned result carries stage "999".
 */
package com.garlero.gama.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.adapter.ListBoxVehicleAdapter;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.object.GetPaketBox;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetPaketBox;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.UtilsDialog;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoxVehicleActivity extends ActivityFramework {

    @BindView(R.id.tvTitleHead) TextView tvTitleHead;
    @BindView(R.id.rvList) RecyclerView rvList;
    ListBoxVehicleAdapter adapter;
    ProgressDialog pDialog;
    /**
     * Holds 0 when the starting intent has no product_id extra.
     */
    private int product_id;
    private List<GetPaketBox> paketBoxList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_vehicle);
        // Binding must follow setContentView so the @BindView ids exist in the window.
        ButterKnife.bind(this);
        initHeader(mActivity);
        initStart();
    }

    public void initStart(){
        product_id = getIntent().getIntExtra("product_id",0);

        tvTitleHead.setText(getResources().getString(R.string.title_trans_box));

        LoadBoxVehicle();
    }

    public void LoadBoxVehicle(){
        // showLoading receives the current dialog and returns the one to use; the field is
        // reassigned on each call.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        // Request parameters: the stored language plus fixed key fields sent with every call.
        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        parameters.put("key_signature", "YOUR_API_KEY_SIGNATURE");
        parameters.put("key_id", "301");

        Call<ApiGetPaketBox> call = REST_Controller.CLIENT.getPaketBox(parameters);
        // The call runs asynchronously; Retrofit on Android delivers onResponse and onFailure on
        // the main thread, so the views can be updated directly in them.
        call.enqueue(new Callback<ApiGetPaketBox>() {
            @Override
            public void onResponse(Call<ApiGetPaketBox> call, Response<ApiGetPaketBox> response) {
                // isSuccessful covers HTTP 2xx only; the body's status field then decides between
                // showing the list and showing the server's message.
                if(response.isSuccessful()){
                    switch (response.body().getStatus()){
                        case 1:
                            pDialog.dismiss();

                            paketBoxList = response.body().getListPaketBox();
                            adapter = new ListBoxVehicleAdapter(mActivity, paketBoxList);
                            rvList.setAdapter(adapter);
                            // The adapter and the layout manager are both needed before the
                            // RecyclerView can lay out any rows.
                            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
                            break;

                        // Any status other than 1 shows the message from the response body.
                        default:
                            pDialog.dismiss();
                            UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                            break;
                    }
                }else{
                    // For non-2xx replies ErrorUtils turns the error body into an ApiBasic so its
                    // message can be shown.
                    ApiBasic errorResponse = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetPaketBox> call, Throwable t) {
                pDialog.dismiss();
                // Network or parsing failures are passed as t.toString() and turned into a message
                // the same way.
                ApiBasic errorResponse = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, data and its stage extra must be non-null, because a switch on a
            // null String throws NullPointerException.
            switch (data.getStringExtra("stage")){
                // Only "999" closes this screen; other stage values leave it open.
                case "999":
                    finish();
                    break;
            }
        }
    }
}
