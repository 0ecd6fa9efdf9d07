/*
 * Shows a waiting screen for an order that found no driver. A retry tap fetches that order's info
 * from the server, and a status of 1 reopens OrdersActivity for the same order. Views are bound in
 * onCreate after the layout is set, and the order id is read from the launching intent each time
 * it is needed. The shared pDialog spinner is shown before the request and dismissed on every
 * response and failure path.
 */
package com.garlero.gama.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlero.gama.R;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetOrderInfo;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.utils.UtilsDialog;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotFoundDriverActivity extends ActivityFramework {
    ProgressDialog pDialog;
    @BindView(R.id.tvTitleWaiting)
    TextView tvTitleWaiting;
    private int product_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_found_driver);
        // Must follow setContentView, because the binding looks up views in the window's decor
        // view, which holds nothing until the layout is set.
        ButterKnife.bind(this);
        initStart();
    }

    public void initStart() {
        // Falls back to 0 when the launching intent carries no product_id extra.
        product_id = getIntent().getIntExtra("product_id", 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @OnClick(R.id.btTryAgain)
    public void btTryAgain() {
        // Reads order_id afresh from the intent on each tap; it is null if that extra was never
        // set.
        initOrderInfo(getIntent().getStringExtra("order_id"));
    }

    public void initOrderInfo(String order_id) {

        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        HashMap<String, String> param = new HashMap<>();
        // Concatenating with "" turns a null id into the text "null" rather than throwing.
        param.put("order_id", "" + order_id);
        param.put("key_signature", "YOUR_KEY_SIGNATURE");
        param.put("key_id", "YOUR_KEY_ID");
        REST_Controller.CLIENT
                .getOrderInfo(param).enqueue(new Callback<ApiGetOrderInfo>() {
            @Override
            public void onResponse(Call<ApiGetOrderInfo> call, Response<ApiGetOrderInfo> response) {
                if (response.isSuccessful()) {
                    ApiGetOrderInfo orderInfo = response.body();
                    // Status 1 is the only case that leaves this screen; any other status just
                    // hides the spinner so the user can tap again.
                    if (orderInfo.getStatus() == 1) {
                        pDialog.dismiss();
                        Intent intent = new Intent(mActivity, OrdersActivity.class);
                        intent.putExtra("product_id", orderInfo.getIdProduct());
                        intent.putExtra("order_id", getIntent().getStringExtra("order_id"));
                        intent.putExtra("action", "TRY_AGAIN");
                        mActivity.startActivityForResult(intent, 901);

                        // Finishing right after the launch takes this screen off the back stack.
                        finish();
                    } else {
                        pDialog.dismiss();
                    }
                } else {
                    // A non-2xx reply carries its message in the error body, which is parsed into
                    // ApiBasic for the dialog text.
                    ApiBasic errorResponse = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", errorResponse.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetOrderInfo> call, Throwable t) {
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }
}
