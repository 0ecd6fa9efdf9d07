/*
 * Shows a stored setting: it reads the Info record whose idInfo is "1" from Realm and puts its
 * name and value into the title and content views.
 */
package com.garlero.gama.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.object.Info;

public class TermConditionActivity extends ActivityFramework {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_condition);
        ButterKnife.bind(this);

        initRealm();
        initHeader(mActivity);


        // findFirst gives null when no such record exists, so the record must already be stored
        // before this screen opens.
        Info info = mRealm.where(Info.class).equalTo("idInfo","1").findFirst();
        tvTitle.setText(info.getNameSetting());
        tvContent.setText(info.getValueSetting());
    }
}
