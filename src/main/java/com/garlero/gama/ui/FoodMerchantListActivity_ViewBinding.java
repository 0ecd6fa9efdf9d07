/*
 * Looks up the empty-list label and the merchant list of FoodMerchantListActivity under the given
 * root, and unbind() clears both fields again.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Butter Knife binding for FoodMerchantListActivity. unbind() may run once only.
 */
public class FoodMerchantListActivity_ViewBinding implements Unbinder {
  private FoodMerchantListActivity target;

  public FoodMerchantListActivity_ViewBinding(FoodMerchantListActivity target) {
    // The decor view serves as the root, so the lookup covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public FoodMerchantListActivity_ViewBinding(FoodMerchantListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, inside ButterKnife.bind, before
    // onCreate uses the fields.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodMerchantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
    target.rvList = null;
  }
}
