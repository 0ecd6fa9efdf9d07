/*
 * Loads master data in a fixed chain, and each call starts only from the success branch of the one
 * before: info (key 101), cancel reasons (102), banners (103), then addresses (104). Because of
 * this order, listInfo, listReasonReject and listBanner are all set by the time initSaveMasterData
 * reads them. A non-1 status, a non-2xx reply or a failure shows a dialog and stops the chain. In
 * that case the screen stays open and Realm is not changed. The chain starts from
 * onPermissionGranted, never directly from onCreate.
 */
package com.garlero.gama.ui;

import android.content.Intent;
import android.os.Bundle;

import com.garlero.gama.R;
import com.garlero.gama.framework.PermissionFramework;
import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.Banner;
import com.garlero.gama.retrofit.object.Info;
import com.garlero.gama.retrofit.object.ReasonReject;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetAddressCust;
import com.garlero.gama.retrofit.response.ApiGetBanner;
import com.garlero.gama.retrofit.response.ApiGetInfo;
import com.garlero.gama.retrofit.response.ApiGetReasonReject;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.UtilsDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. It asks the permissions of PermissionFramework, then loads the master data (info,
 * cancel reasons, banners, customer addresses) from the server one call after the other, puts them
 * into Realm in place of what Realm held, and opens MainActivity.
 */
public class SplashScreenActivity extends PermissionFramework {

    /**
     * These three fields carry earlier results until the save; the address list is passed as an
     * argument instead.
     */
    List<Info> listInfo;
    List<ReasonReject> listReasonReject;
    List<Banner> listBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // mRealm must be ready before initSaveMasterData uses it at the end of the chain.
        initRealm();
        // Starts the permission flow; loading begins only in onPermissionGranted.
        checkPermissionCamera(this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // requestCode is ignored; any grant starts the chain.
        initInfo();
    }

    /**
     * Without the permissions the app can't act (see the rationale dialog), so it closes.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        finish();
    }

    @Override
    public void onPermissionAccessRemoved(int requestCode) {
        // Ends the same way as a denial.
        finish();
    }

    /**
     * Shared request body: only key_id changes between the four calls, while the language and
     * customer id come from preferences.
     */
    private HashMap<String, String> initParams(String key_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        params.put("key_signature", "YOUR_KEY_SIGNATURE");
        params.put("key_id", key_id);
        params.put("customer_id", SharedPreferencesProvider.getInstance(mActivity).getUserID());
        return params;
    }

    public void initInfo() {
        // First link of the chain.
        REST_Controller.CLIENT.getInfo(initParams("101")).enqueue(new Callback<ApiGetInfo>() {
            @Override
            public void onResponse(Call<ApiGetInfo> call, Response<ApiGetInfo> response) {
                if (response.isSuccessful()) {
                    // Status 1 means success; any other status shows the server's message and the
                    // chain stops here.
                    if (response.body().getStatus() == 1) {
                        listInfo = response.body().getListInfo();
                        initReasonReject();
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    // For a non-2xx reply, ErrorUtils reads the message from the error body.
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiGetInfo> call, Throwable t) {
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    public void initReasonReject() {
        // Reached only after listInfo is set.
        REST_Controller.CLIENT.getReasonReject(initParams("102")).enqueue(new Callback<ApiGetReasonReject>() {
            @Override
            public void onResponse(Call<ApiGetReasonReject> call, Response<ApiGetReasonReject> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        listReasonReject = response.body().getListReasonReject();
                        initBanner();
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiGetReasonReject> call, Throwable t) {
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    public void initBanner() {
        // Reached only after the info and reason lists are set.
        REST_Controller.CLIENT.getBanner(initParams("103")).enqueue(new Callback<ApiGetBanner>() {
            @Override
            public void onResponse(Call<ApiGetBanner> call, Response<ApiGetBanner> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        listBanner = response.body().getListBanner();
                        initAddressCust();
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiGetBanner> call, Throwable t) {
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    public void initAddressCust() {
        // Last link; its list goes straight to the save rather than into a field.
        REST_Controller.CLIENT.getAddressCust(initParams("104")).enqueue(new Callback<ApiGetAddressCust>() {
            @Override
            public void onResponse(Call<ApiGetAddressCust> call, Response<ApiGetAddressCust> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        initSaveMasterData(response.body().getListAddressCust());
                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiBasic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiBasic.getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiGetAddressCust> call, Throwable t) {
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * All four lists go in one transaction, in place of everything Realm held.
     */
    public void initSaveMasterData(List<AddressCust> listAddressCust) {
        // Everything between begin and commit is one transaction, so the wipe and the four inserts
        // are written together.
        mRealm.beginTransaction();
        // deleteAll removes every object in this Realm, not only these four types.
        mRealm.deleteAll();
        mRealm.copyToRealm(listInfo);
        mRealm.copyToRealm(listReasonReject);
        mRealm.copyToRealm(listBanner);
        mRealm.copyToRealm(listAddressCust);
        mRealm.commitTransaction();
        // Locale.US keeps the digits and separators in this pattern fixed whatever the device
        // locale.
        SharedPreferencesProvider.getInstance(mActivity).setLastUpdate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));

        startActivity(new Intent(mActivity, MainActivity.class));
        // Finishing removes the splash screen, so Back from MainActivity does not return to it.
        finish();
    }
}
