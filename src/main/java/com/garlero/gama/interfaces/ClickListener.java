/*
 * Callback pair reporting taps and long presses on a view with its position.
 */
package com.garlero.gama.interfaces;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
