/*
 * Builds a TextViewFA on the Robolectric application and compares its typeface, by identity, with
 * the one Typefaces.get returns for the Font Awesome asset path.
 */
package com.garlero.gama;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import com.garlero.gama.custom_ui.TextViewFA;
import com.garlero.gama.custom_ui.Typefaces;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A TextViewFA shows the Font Awesome asset's typeface, the one loaded once and cached.
 */
@RunWith(RobolectricTestRunner.class)
public class TypefacesTest {

    @Test
    public void textViewFAUsesTheCachedFontAwesomeTypeface() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface font = new TextViewFA(context).getTypeface();
        assertNotNull(font);
        // assertSame rather than assertEquals: the same instance shows the view took the cached
        // typeface instead of loading a new one.
        assertSame(font, Typefaces.get(context, "fonts/fontawesome-webfont.ttf"));
    }
}
