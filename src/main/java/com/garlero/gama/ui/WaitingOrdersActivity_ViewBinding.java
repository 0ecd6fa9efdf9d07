/*
 * Binds tvTitleWaiting, looking it up in the given view or in the window's decor view. A missing
 * or wrongly typed view fails at once through findRequiredViewAsType. unbind clears the field and
 * drops the target.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Butter Knife binding for WaitingOrdersActivity: the waiting text.
 */
public class WaitingOrdersActivity_ViewBinding implements Unbinder {
  private WaitingOrdersActivity target;

  public WaitingOrdersActivity_ViewBinding(WaitingOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitingOrdersActivity_ViewBinding(WaitingOrdersActivity target, View source) {
    this.target = target;

    target.tvTitleWaiting = Utils.findRequiredViewAsType(source, R.id.tvTitleWaiting, "field 'tvTitleWaiting'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitingOrdersActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleWaiting = null;
  }
}
