/*
 * Binds the cancel-reason row holder's single text view by id and clears it on unbind, which may
 * be called only once.
 */
package com.garlero.gama.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class ListCancelOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListCancelOrderAdapter.MyViewHolder target;

  public ListCancelOrderAdapter$MyViewHolder_ViewBinding(ListCancelOrderAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no tvStatusCancel view or that view is not a TextView.
    target.tvStatusCancel = Utils.findRequiredViewAsType(source, R.id.tvStatusCancel, "field 'tvStatusCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ListCancelOrderAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusCancel = null;
  }
}
