/*
 * Reads the product id, order id and product name from the intent and shows the waiting text. It
 * listens on EventBus from its first onStart until onDestroy. Events whose order_id is not this
 * order, and stages other than "1", "2" and "9", are ignored, so the screen keeps waiting.
 */
package com.garlero.gama.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlero.gama.R;
import com.garlero.gama.framework.ActivityFramework;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown after an order is placed, while the server looks for a driver. A push for this order
 * decides where to go: a driver stage ("2", "9") opens the running order on OrdersActivity, stage
 * "1" (no driver) opens NotFoundDriverActivity. Either way it returns RESULT_OK with stage "999",
 * which closes the order screens behind it.
 */
public class WaitingOrdersActivity extends ActivityFramework {

    @BindView(R.id.tvTitleWaiting)
    TextView tvTitleWaiting;
    private int product_id;
    /**
     * Used to filter push events so that only this order's events act.
     */
    private String order_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_orders);
        ButterKnife.bind(this);
        initHeader(mActivity);
        initStart();
    }

    public void initStart() {
        product_id = getIntent().getIntExtra("product_id", 0);
        order_id = getIntent().getStringExtra("order_id");
        initTitleHead("" + getIntent().getStringExtra("product_name"));
        // The waiting_driver string is formatted with the product name and then the order id.
        tvTitleWaiting.setText(getString(R.string.waiting_driver, getIntent().getStringExtra("product_name"), order_id));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each stop, and EventBus throws if an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unregistering happens here rather than in onStop, events still arrive while the
        // screen is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListenerFireBase event) {
        // Events for any other order return here unchanged.
        if (!event.order_id.equals(order_id)) {
            return;
        }
        Intent intent;
        if (event.param_stage.equals("2") || event.param_stage.equals("9")) {
            intent = new Intent(mActivity, OrdersActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("product_id", product_id);
        } else if (event.param_stage.equals("1")) {
            intent = new Intent(mActivity, NotFoundDriverActivity.class);
            intent.putExtra("order_id", order_id);
            intent.putExtra("product_id", product_id);
        } else {
            // Any other stage leaves the screen waiting.
            return;
        }
        startActivity(intent);

        // The next screen is started first; the "999" result then closes this screen and the
        // screen that opened it.
        Intent back = new Intent();
        back.putExtra("stage", "999");
        setResult(RESULT_OK, back);
        finish();
    }

    /**
     * Posted by MyFirebaseMessagingService for stages "1", "2" and "9".
     */
    public static class ListenerFireBase {
        public final String param_stage;
        public final String order_id;
        public final int id_product;
        public final String message;

        public ListenerFireBase(String param_stage, String order_id, int id_product, String message) {
            this.param_stage = param_stage;
            this.order_id = order_id;
            this.id_product = id_product;
            this.message = message;
        }
    }
}
