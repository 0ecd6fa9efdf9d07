/*
 * Connects NotFoundDriverActivity's layout to its code: it finds tvTitleWaiting, wires the
 * btTryAgain view to the activity's btTryAgain method, and undoes both in unbind.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class NotFoundDriverActivity_ViewBinding implements Unbinder {
  private NotFoundDriverActivity target;

  private View viewBtTryAgain;

  public NotFoundDriverActivity_ViewBinding(NotFoundDriverActivity target) {
    // The single-argument form searches the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotFoundDriverActivity_ViewBinding(final NotFoundDriverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleWaiting = Utils.findRequiredViewAsType(source, R.id.tvTitleWaiting, "field 'tvTitleWaiting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btTryAgain, "method 'btTryAgain'");
    viewBtTryAgain = view;
    // The debounced listener drops repeat taps that arrive before the next frame, so a quick
    // double tap calls btTryAgain once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTryAgain();
      }
    });
  }

  @Override
  public void unbind() {
    NotFoundDriverActivity target = this.target;
    // A second unbind fails fast here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleWaiting = null;

    // Detaching the listener stops the button from reaching the activity through the anonymous
    // click callback.
    viewBtTryAgain.setOnClickListener(null);
    viewBtTryAgain = null;
  }
}
