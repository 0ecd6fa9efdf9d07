/*
 * Binds a vehicle row holder's four view fields by resource id when it is constructed, and unbind
 * clears them again. Each lookup fails fast if the row layout lacks that view or the view has
 * another type.
 */
package com.garlero.gama.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class ListBoxVehicleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListBoxVehicleAdapter.MyViewHolder target;

  public ListBoxVehicleAdapter$MyViewHolder_ViewBinding(ListBoxVehicleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and the
    // quoted field name appears in that error.
    target.ivVehiclePhoto = Utils.findRequiredViewAsType(source, R.id.ivVehiclePhoto, "field 'ivVehiclePhoto'", ImageView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tvVehicleName, "field 'tvVehicleName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListBoxVehicleAdapter.MyViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVehiclePhoto = null;
    target.tvVehicleName = null;
    target.tvDescription = null;
    target.llChoose = null;
  }
}
