/*
 * Binds a filter row holder's type label, name and clickable row views by id, and clears them in
 * unbind, which throws if called twice.
 */
package com.garlero.gama.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class ListFoodFilterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListFoodFilterAdapter.MyViewHolder target;

  public ListFoodFilterAdapter$MyViewHolder_ViewBinding(ListFoodFilterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // tvType must exist even for rows that hide it, because the lookup is required.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'tvFilterName'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListFoodFilterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so any later call hits the guard above.
    this.target = null;

    target.tvType = null;
    target.tvFilterName = null;
    target.llChoose = null;
  }
}
