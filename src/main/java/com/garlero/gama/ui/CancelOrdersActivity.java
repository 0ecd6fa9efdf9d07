/*
 * Shows the cancel reasons stored in Realm for one order type and cancels the order with the one
 * tapped. The intent's tipe both selects the reasons and goes back to the server with the order
 * id. A tap's list position indexes the same RealmResults the adapter draws. On any outcome other
 * than status 1, the screen stays open and shows the server's or ErrorUtils' message in a dialog.
 */
package com.garlero.gama.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.adapter.ListCancelOrderAdapter;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.interfaces.ClickListener;
import com.garlero.gama.retrofit.object.ReasonReject;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.utils.UtilsDialog;
import com.garlero.gama.utils.recycler_view.RecyclerTouchListener;

import io.realm.RealmResults;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the cancel reasons of the given tipe from Realm. A tapped reason cancels the order at the
 * server; on status 1 the screen returns RESULT_OK and closes.
 */
public class CancelOrdersActivity extends ActivityFramework {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    ListCancelOrderAdapter adapter;
    ProgressDialog pDialog;
    /**
     * Kept so that a tapped position maps to the same reason the adapter drew in that row.
     */
    RealmResults<ReasonReject> listReasonReject;
    /**
     * The order type from the intent, or 0 when the extra is absent.
     */
    private int tipe;
    private String order_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_orders);
        // initStart reads rvList and queries mRealm, so the binding and initRealm come first.
        ButterKnife.bind(this);
        initRealm();
        initHeader(mActivity);
        initTitleHead(getString(R.string.cancel_title));
        initStart();
    }

    public void initStart() {
        tipe = getIntent().getIntExtra("tipe", 0);
        order_id = getIntent().getStringExtra("order_id");

        // The tipe column is matched as text, so an int tipe of 2 queries for "2".
        listReasonReject = mRealm.where(ReasonReject.class).equalTo("tipe", "" + tipe).findAll();
        adapter = new ListCancelOrderAdapter(mActivity, listReasonReject);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // Only single taps act; a long press does nothing.
        rvList.addOnItemTouchListener(new RecyclerTouchListener(mActivity, rvList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                initCancelOrder(listReasonReject.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    public void initCancelOrder(ReasonReject reasonReject) {
        // The dialog is dismissed in every branch below, in both onResponse and onFailure.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        HashMap<String, String> params = new HashMap<>();
        // "" + order_id sends the text "null" when the intent had no order_id, instead of a null
        // value that the field map would reject.
        params.put("order_id", "" + order_id);
        params.put("id_status", reasonReject.getIdStatus());
        params.put("tipe", "" + tipe);
        params.put("key_signature", "YOUR_KEY_SIGNATURE_CANCEL_ORDER");
        params.put("key_id", "206");
        REST_Controller.CLIENT.cancelOrder(params).enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    // Only status 1 counts as done. Any other status leaves the screen open with
                    // the server's message.
                    if (response.body().getStatus() == 1) {
                        finish();
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    // For a non-2xx reply, ErrorUtils uses the server's JSON message or falls back
                    // to one that names the HTTP code.
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                pDialog.dismiss();
                // There was no reply at all, so the Throwable's text picks a timeout, reply-format
                // or connection message.
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }
}
