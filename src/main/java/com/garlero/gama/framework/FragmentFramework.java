package com.garlero.gama.framework;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garlero.gama.utils.Utils;

import io.realm.Realm;

public class FragmentFramework extends Fragment {

    protected Activity mActivity;
    protected Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, when getActivity() already returns the host activity.
        initializeSystem();
    }


    @Override
    public void onStart() {
        super.onStart();
        Utils.hideSoftKeyboard(mActivity);
        // mRealm stays set after onStop closes it. A fragment that called initRealm once gets a
        // fresh instance each time it starts again; an instance still open is kept.
        if (mRealm != null && mRealm.isClosed()) {
            initRealm();
        }

    }

    private void initializeSystem() {
        mActivity = getActivity();
    }

    public void initRealm() {
        mRealm = Realm.getDefaultInstance();
    }


    @Override
    public void onStop() {
        super.onStop();
        Utils.hideSoftKeyboard(mActivity);
        // Pairs with the reopen in onStart, so the Realm is only open while the fragment is
        // started.
        if (mRealm != null) {
            mRealm.close(); // Remember to close Realm when done.
        }
    }
}
