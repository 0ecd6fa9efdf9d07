package com.garlero.gama;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import org.robolectric.RuntimeEnvironment;

import com.garlero.gama.custom_ui.TextViewFA;
import com.garlero.gama.custom_ui.Typefaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 15: a font asset is loaded once per path and every TextViewFA shares that typeface.
 */
@RunWith(RobolectricTestRunner.class)
public class TypefacesTest {

    @Test
    public void fontIsCachedPerPathAndSharedByTextViewFA() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface font = Typefaces.get(context, "fonts/fontawesome-webfont.ttf");
        assertNotNull(font);
        assertSame(font, Typefaces.get(context, "fonts/fontawesome-webfont.ttf"));
        assertSame(font, new TextViewFA(context).getTypeface());
        assertSame(font, new TextViewFA(context).getTypeface());
        // A missing asset gives no typeface (logged), not an exception.
        assertNull(Typefaces.get(context, "fonts/missing.ttf"));
    }
}
