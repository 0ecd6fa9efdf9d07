/*
 * Builds the history-row holder's three text fields from the row view when the binding is created,
 * and sets them back to null in unbind, after which the binding holds no holder.
 */
package com.garlero.gama.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Binds the group label, the place and the note. A missing id or a wrong type throws.
 */
public class ListHistoryLocationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListHistoryLocationAdapter.MyViewHolder target;

  public ListHistoryLocationAdapter$MyViewHolder_ViewBinding(ListHistoryLocationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The last argument names the field in the exception message when the lookup fails.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    ListHistoryLocationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check above and throw.
    this.target = null;

    target.tvType = null;
    target.tvLocation = null;
    target.tvNote = null;
  }
}
