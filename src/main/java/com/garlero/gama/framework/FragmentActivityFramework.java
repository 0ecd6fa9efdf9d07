/*
 * Base for fragment-hosting activities: onCreate sets mActivity to this and hides the soft
 * keyboard, which is hidden again on start and destroy. initRealm opens the default Realm on
 * request, and onDestroy closes it if one was opened. The header helpers find tvBack and
 * tvTitleHead, so they need a layout containing them. The back view hides the keyboard and
 * finishes the activity.
 */
package com.garlero.gama.framework;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlero.gama.R;
import com.garlero.gama.utils.Utils;

import io.realm.Realm;

public class FragmentActivityFramework extends FragmentActivity {

    protected Activity mActivity;
    protected Realm mRealm;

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
        // Runs before initWindow, which passes mActivity to the keyboard helper.
        initializeSystem();
        initWindow();

    }

    private void initWindow() {
        Utils.hideSoftKeyboard(mActivity);
    }

    private void initializeSystem() {
        mActivity = this;
    }

    public void initRealm() {
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.hideSoftKeyboard(mActivity);
    }

    public void initTitleHead(String title) {
        ((TextView) findViewById(R.id.tvTitleHead)).setText(title.toUpperCase());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.hideSoftKeyboard(mActivity);
        // Null when initRealm was never called.
        if (mRealm != null) {
            mRealm.close(); // Remember to close Realm when done.
        }
    }
}
