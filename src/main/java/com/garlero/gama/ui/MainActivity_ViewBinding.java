/*
 * Looks up two fields under the given root and routes taps on the terms link through a debouncing
 * listener to tvTermCondition(). unbind() clears both fields and detaches that listener; a second
 * unbind() throws.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.GridLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Butter Knife binding for MainActivity: the banner pager, the product grid and the terms link.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvTermCondition;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", ViewPager.class);
    target.glProduct = Utils.findRequiredViewAsType(source, R.id.glProduct, "field 'glProduct'", GridLayout.class);
    // The terms link has no field on the activity, so only viewTvTermCondition holds it, for
    // unbind() to detach the listener.
    view = Utils.findRequiredView(source, R.id.tvTermCondition, "method 'tvTermCondition'");
    viewTvTermCondition = view;
    // Debounced so that repeated taps before the next main-thread pass open the terms screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTermCondition();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.glProduct = null;

    viewTvTermCondition.setOnClickListener(null);
    viewTvTermCondition = null;
  }
}
