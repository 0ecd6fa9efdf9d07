/*
 * Binds a food category row holder's image, name and clickable frame views by id, and unbind nulls
 * them again. A second unbind throws.
 */
package com.garlero.gama.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class ListFoodCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListFoodCategoryAdapter.MyViewHolder target;

  public ListFoodCategoryAdapter$MyViewHolder_ViewBinding(ListFoodCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivCategoryPhoto = Utils.findRequiredViewAsType(source, R.id.ivCategoryPhoto, "field 'ivCategoryPhoto'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    // flChoose must be a FrameLayout, because the adapter attaches its click listener to this
    // view.
    target.flChoose = Utils.findRequiredViewAsType(source, R.id.flChoose, "field 'flChoose'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ListFoodCategoryAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategoryPhoto = null;
    target.tvCategoryName = null;
    target.flChoose = null;
  }
}
