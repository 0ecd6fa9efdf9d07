package com.garlero.gama.custom_ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextViewFA extends {@link android.widget.TextView}, TextViewFA allow to use font awesome font
 * <pre>
 * &lt;com.garlero.gama.custom_ui.TextViewFA
 *     xmlns:android="http://schemas.android.com/apk/res/android"
 *     xmlns:tools="http://schemas.android.com/tools"
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content"
 *     android:text="@string/fa_bars"
 *     android:textSize="48sp" /&gt;
 * <pre/>
 */
public class TextViewFA extends AppCompatTextView {

    public TextViewFA(Context context) {
        this(context, null);
    }

    public TextViewFA(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Both shorter constructors lead here, so the Font Awesome typeface applies whether the view
     * is built in code or inflated from XML.
     */
    public TextViewFA(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Icons show only when the text holds the font's glyph strings, such as @string/fa_bars.
        setTypeface(Typefaces.get(context, "fonts/fontawesome-webfont.ttf"));
    }
}
