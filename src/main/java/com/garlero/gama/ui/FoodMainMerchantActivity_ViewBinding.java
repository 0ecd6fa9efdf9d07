/*
 * Connects FoodMainMerchantActivity's fields to the views under a root view and sends taps on the
 * order button to btPesan(). The constructor must run after the content view is set, because it
 * looks up every id right away. unbind() clears the fields and detaches the click listener.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Butter Knife binding for FoodMainMerchantActivity. unbind() may run once only.
 */
public class FoodMainMerchantActivity_ViewBinding implements Unbinder {
  private FoodMainMerchantActivity target;

  private View viewBtPesan;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  public FoodMainMerchantActivity_ViewBinding(FoodMainMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodMainMerchantActivity_ViewBinding(final FoodMainMerchantActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws IllegalStateException, naming the field, when the id
    // is missing or the view has another type.
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantAddress = Utils.findRequiredViewAsType(source, R.id.tvMerchantAddress, "field 'tvMerchantAddress'", TextView.class);
    target.tvMerchantHours = Utils.findRequiredViewAsType(source, R.id.tvMerchantHours, "field 'tvMerchantHours'", TextView.class);
    target.tvMerchantDistance = Utils.findRequiredViewAsType(source, R.id.tvMerchantDistance, "field 'tvMerchantDistance'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.llCart, "field 'llCart'", LinearLayout.class);
    target.tvCartQty = Utils.findRequiredViewAsType(source, R.id.tvCartQty, "field 'tvCartQty'", TextView.class);
    target.tvCartTotal = Utils.findRequiredViewAsType(source, R.id.tvCartTotal, "field 'tvCartTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btPesan, "field 'btPesan' and method 'btPesan'");
    target.btPesan = Utils.castView(view, R.id.btPesan, "field 'btPesan'", Button.class);
    // Kept apart from target.btPesan so that unbind() can still detach the listener after it has
    // cleared the activity's fields.
    viewBtPesan = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until the main
    // thread's next pass, so a double tap calls btPesan() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPesan();
      }
    });
  }

  @Override
  public void unbind() {
    FoodMainMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchantName = null;
    target.tvMerchantAddress = null;
    target.tvMerchantHours = null;
    target.tvMerchantDistance = null;
    target.llMenu = null;
    target.llCart = null;
    target.tvCartQty = null;
    target.tvCartTotal = null;
    target.btPesan = null;

    viewBtPesan.setOnClickListener(null);
    viewBtPesan = null;
  }
}
