/*
 * Assigns CancelOrdersActivity's rvList from the RecyclerView with the same id, searched in the
 * window's decor view unless a root is given. The lookup fails when the view is missing or of
 * another type. unbind clears the field and the target and may run once; a second call throws.
 */
package com.garlero.gama.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Butter Knife binding for CancelOrdersActivity: the list of cancel reasons.
 */
public class CancelOrdersActivity_ViewBinding implements Unbinder {
  private CancelOrdersActivity target;

  public CancelOrdersActivity_ViewBinding(CancelOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrdersActivity_ViewBinding(CancelOrdersActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CancelOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
