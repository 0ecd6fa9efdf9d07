/*
 * Builds the home screen once in onCreate. The Realm handle is opened first, the banner pager is
 * backed by the Banner rows queried from it, and each DummyData product gets an inflated tile in
 * the grid. A tile tap goes through initOpenProduct to the screen for that product id, and the
 * launching intent is checked for a finished-order push.
 */
package com.garlero.gama.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlero.gama.R;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.retrofit.object.Banner;
import com.garlero.gama.retrofit.object.Product;
import com.garlero.gama.utils.DummyData;
import com.garlero.gama.utils.UtilsDialog;

import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Home: the banners from Realm in a pager, the products of DummyData as a grid (a tap opens the
 * product's screen with its product_id) and the link to the terms.
 */
public class MainActivity extends ActivityFramework {

    @BindView(R.id.vpBanner)
    ViewPager vpBanner;
    @BindView(R.id.glProduct)
    GridLayout glProduct;
    /**
     * Only iterated in initProduct; each tile's listener captures its own Product.
     */
    ArrayList<Product> listProduct;
    /**
     * Queried once in initBanner; the pager adapter reads its size and its items from it.
     */
    RealmResults<Banner> listBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must run before initBanner, which queries mRealm.
        initRealm();

        initBanner();
        initProduct();
        initPush();
    }

    public void initBanner() {
        listBanner = mRealm.where(Banner.class).findAll();
        vpBanner.setAdapter(new BannerPagerAdapter(getSupportFragmentManager()));
    }

    public void initProduct() {
        listProduct = DummyData.getSampleProduct();
        for (final Product product : listProduct) {
            // Inflated with the grid as parent but not attached (false), so the tile can take its
            // own layout params before addView.
            View view = getLayoutInflater().inflate(R.layout.layout_product_row, glProduct, false);
            ((ImageView) view.findViewById(R.id.ivProduct)).setImageResource(product.getImage());
            ((TextView) view.findViewById(R.id.tvProduct)).setText(product.getName());
            // Row and column are left for GridLayout to assign in order. A column weight of 1 with
            // width 0 lets the tiles in a row share the grid's width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            view.setLayoutParams(params);
            // The loop variable is final, so each listener keeps its own product.
            view.setOnClickListener(v -> initOpenProduct(product));
            glProduct.addView(view);
        }
    }

    /**
     * 3 box, 4 send, 5 food; every other product is a ride ordered on OrdersActivity.
     */
    public void initOpenProduct(Product product) {
        Intent intent;
        switch (product.getId()) {
            case 3:
                intent = new Intent(mActivity, BoxVehicleActivity.class);
                break;
            case 4:
                intent = new Intent(mActivity, SendOrdersActivity.class);
                break;
            case 5:
                intent = new Intent(mActivity, FoodActivity.class);
                break;
            default:
                intent = new Intent(mActivity, OrdersActivity.class);
                break;
        }
        // Every target screen receives the id; OrdersActivity, for one, uses it for its title and
        // sends it as id_product.
        intent.putExtra("product_id", product.getId());
        startActivity(intent);
    }

    /**
     * A push of stage "4" (the order is over) opens this screen with the order id.
     */
    public void initPush() {
        // Comparing from the literal side gives false, not an exception, when the extra is absent.
        if ("4".equals(getIntent().getStringExtra("stage"))) {
            UtilsDialog.showBasicDialog(mActivity, "OK", getString(R.string.main_order_finished, getIntent().getStringExtra("order_id"))).show();
        }
    }

    @OnClick(R.id.tvTermCondition)
    public void tvTermCondition() {
        startActivity(new Intent(mActivity, TermConditionActivity.class));
    }

    /**
     * Stateful pager adapter: one BannerFragment per position, built from the Realm row at that
     * index.
     */
    class BannerPagerAdapter extends FragmentStatePagerAdapter {

        BannerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return BannerFragment.newInstance(position, listBanner.get(position));
        }

        @Override
        public int getCount() {
            return listBanner.size();
        }
    }

    /**
     * Posted by MyFirebaseMessagingService for every push.
     */
    public static class ListenerFireBase {
        public final String param_stage;
        public final String order_id;
        public final int id_product;

        public ListenerFireBase(String param_stage, String order_id, int id_product) {
            this.param_stage = param_stage;
            this.order_id = order_id;
            this.id_product = id_product;
        }
    }
}
