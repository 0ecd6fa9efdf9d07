/*
 * Abstract activity base that asks for the runtime permissions in REQUIRED_PERMISSIONS through the
 * permission library's support activity. It also keeps this activity in mActivity, hides the soft
 * keyboard on create, start and destroy, and closes the Realm opened by initRealm when destroyed.
 * Because it implements Permission.PermissionCallback without defining its methods, each concrete
 * subclass must handle the grant and deny results.
 */
package com.garlero.gama.framework;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.garlero.gama.ui.SplashScreenActivity;
import com.garlero.gama.utils.Utils;

import io.realm.Realm;

import me.anshulagarwal.simplifypermissions.MarshmallowSupportActivity;
import me.anshulagarwal.simplifypermissions.Permission;

abstract public class PermissionFramework extends MarshmallowSupportActivity implements Permission.PermissionCallback {

    protected Activity mActivity;
    protected Realm mRealm;
    /**
     * Tag passed with the request so the result can be matched to it.
     */
    protected int PERMISSIONS_REQUEST_CODE = 50;
    /**
     * All four are asked for together in one request.
     */
    protected String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    /**
     * Builds one request for every entry of REQUIRED_PERMISSIONS under PERMISSIONS_REQUEST_CODE,
     * with the splash activity given to the builder. It adds the library's default rationale
     * dialog and its dialog pointing to settings, then starts the request.
     */
    public void checkPermissionCamera(SplashScreenActivity splashScreenActivity) {
        Permission.PermissionBuilder builder =
                new Permission.PermissionBuilder(REQUIRED_PERMISSIONS , PERMISSIONS_REQUEST_CODE , splashScreenActivity);

        builder.enableDefaultRationalDialog("Allow camera access" , "Without camera ,read phone and GPS state permission we are unable to take action.Go ahead and grand permission.")
                .enableDefaultSettingDialog("Permission Error" , "Setting dialog message");

        requestAppPermissions(builder.build());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets mActivity before initWindow uses it.
        initializeSystem();
        initWindow();
    }

    private void initWindow() {
        Utils.hideSoftKeyboard(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.hideSoftKeyboard(mActivity);
    }

    private void initializeSystem() {
        mActivity = this;
    }

    public void initRealm() {
        Utils.hideSoftKeyboard(mActivity);
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.hideSoftKeyboard(mActivity);
        // initRealm may never have run, leaving mRealm null.
        if (mRealm != null) {
            mRealm.close(); // Remember to close Realm when done.
        }
    }
}
