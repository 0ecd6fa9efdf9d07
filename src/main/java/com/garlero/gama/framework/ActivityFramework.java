/*
 * Abstract base for app activities that store themselves in mActivity during onCreate and hide the
 * soft keyboard at create, start, destroy and on the back button. A Realm is opened only when a
 * subclass calls initRealm, and onDestroy closes it. initHeader and initTitleHead look up tvBack
 * and tvTitleHead, so they only work after the subclass has set a layout holding those views.
 */
package com.garlero.gama.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garlero.gama.R;
import com.garlero.gama.utils.Utils;

import io.realm.Realm;

abstract public class ActivityFramework extends AppCompatActivity {
    public Activity mActivity;
    protected Realm mRealm;

    /**
     * The click handler hides the keyboard through mActivity, then finishes this activity.
     */
    public void initHeader(Activity a) {
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hideSoftKeyboard(mActivity);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initializeSystem must run first, since initWindow reads mActivity.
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

    public void initTitleHead(String title) {
        ((TextView) findViewById(R.id.tvTitleHead)).setText(title.toUpperCase());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.hideSoftKeyboard(mActivity);
        // initRealm is optional, so mRealm may still be null here.
        if (mRealm != null) {
            mRealm.close(); // Remember to close Realm when done.
        }
    }
}
