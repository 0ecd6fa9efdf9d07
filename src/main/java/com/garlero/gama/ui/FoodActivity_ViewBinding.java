/*
 * Assigns FoodActivity's search box, empty label and both RecyclerViews from the views with the
 * same ids, searched in the window's decor view unless a root is given. A missing view, or one of
 * another type, makes the lookup fail. unbind nulls the four fields and drops the target, so the
 * activity's views are no longer held after unbinding.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Butter Knife binding for FoodActivity. unbind() may run once only.
 */
public class FoodActivity_ViewBinding implements Unbinder {
  private FoodActivity target;

  public FoodActivity_ViewBinding(FoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodActivity_ViewBinding(FoodActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rvFilter, "field 'rvFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvEmpty = null;
    target.rvCategory = null;
    target.rvFilter = null;
  }
}
