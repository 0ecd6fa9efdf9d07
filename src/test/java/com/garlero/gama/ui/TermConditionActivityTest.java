/*
 * Runs the full start in order: the splash with permissions granted, then MainActivity, then
 * TermConditionActivity. Each screen is built from the intent the previous one started, so the
 * steps cannot be reordered.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * After the start stored the server's info, the terms link shows info "1" in the app's
 * language.
 */
public class TermConditionActivityTest extends GamaTestBase {

    @Test
    public void showsTheStoredTerms() throws Exception {
        grantAll();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The terms come from the info the start stored, so the splash must finish before
        // MainActivity is built.
        await(splash::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        main.findViewById(R.id.tvTermCondition).performClick();
        TermConditionActivity terms = Robolectric.buildActivity(TermConditionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Terms and Conditions", ((TextView) terms.findViewById(R.id.tvTitle)).getText().toString());
        // Only the opening of the first term is checked, so the rest of the text may change
        // freely.
        assertTrue(((TextView) terms.findViewById(R.id.tvContent)).getText().toString()
                .startsWith("1. The price is computed from the route distance"));
    }
}
