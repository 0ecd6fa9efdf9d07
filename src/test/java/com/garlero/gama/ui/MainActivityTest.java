/*
 * Reaches MainActivity the way the app does, by running SplashScreenActivity until it finishes and
 * building home from the Intent the splash screen started. One test checks that the banner pager
 * has two pages, that each product cell starts the expected screen with its product_id, and that
 * the terms link starts TermConditionActivity. The other test detaches and reattaches a
 * BannerFragment and checks that its image view has a drawable again. assertOpens finds a cell by
 * its label and fails if no cell matches.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Home lists the products and the banners the start stored; a product opens its screen with
 * its product_id; the terms link opens TermConditionActivity.
 */
public class MainActivityTest extends GamaTestBase {

    /** The start, then home. */
    private static MainActivity openMain() throws Exception {
        grantAll();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(splash::isFinishing);
        // Home is built from the splash screen's recorded Intent, so it receives whatever extras
        // the start passes.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void productsOpenTheirScreens() throws Exception {
        MainActivity main = openMain();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vpBanner)).getAdapter().getCount());
        // one product per route: box, send, food, and any other (a ride)
        GridLayout products = main.findViewById(R.id.glProduct);
        assertOpens(main, products, "Gama Box", BoxVehicleActivity.class, 3);
        assertOpens(main, products, "Gama Send", SendOrdersActivity.class, 4);
        assertOpens(main, products, "Gama Food", FoodActivity.class, 5);
        // A product without a screen of its own opens OrdersActivity; the ride product checked
        // here has id 1.
        assertOpens(main, products, "Gama Ojek", OrdersActivity.class, 1);

        main.findViewById(R.id.tvTermCondition).performClick();
        assertEquals(TermConditionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A banner whose view is built again (detached, then attached) shows its image again. */
    @Test
    public void bannerShowsAgainInARebuiltView() throws Exception {
        MainActivity main = openMain();
        FragmentManager fm = main.getSupportFragmentManager();
        BannerFragment banner = null;
        for (Fragment f : fm.getFragments()) {
            // Keeps the last BannerFragment found, since the fragment manager may also hold
            // fragments of other types.
            banner = f instanceof BannerFragment ? (BannerFragment) f : banner;
        }
        // commitNow runs each transaction at once, so the fragment's view is destroyed and then
        // created again before the check.
        fm.beginTransaction().detach(banner).commitNow();
        fm.beginTransaction().attach(banner).commitNow();
        // ivBanner is read after the reattach, so this is the rebuilt view's image, which must
        // have been set again.
        assertNotNull(banner.ivBanner.getDrawable());
    }

    private void assertOpens(MainActivity main, GridLayout products, String name, Class<?> screen, int productId) {
        for (int i = 0; i < products.getChildCount(); i++) {
            View cell = products.getChildAt(i);
            // Cells are matched by their label text, so the order of cells in the grid does not
            // matter.
            if (((TextView) cell.findViewById(R.id.tvProduct)).getText().toString().equals(name)) {
                cell.performClick();
                Intent started = shadowOf(main).getNextStartedActivity();
                // The product name is the assertion message, so a failure says which product
                // opened the wrong screen.
                assertEquals(name, screen.getName(), started.getComponent().getClassName());
                assertEquals(name, productId, started.getIntExtra("product_id", 0));
                return;
            }
        }
        // Reached only when no cell has that label.
        throw new AssertionError("no product " + name);
    }
}
