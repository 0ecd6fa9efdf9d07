/*
 * Binds BoxVehicleActivity's tvTitleHead and rvList to their layout views, throwing if either is
 * missing or of the wrong type. The one-argument constructor searches the window's decor view, so
 * it must run after setContentView. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class BoxVehicleActivity_ViewBinding implements Unbinder {
  private BoxVehicleActivity target;

  public BoxVehicleActivity_ViewBinding(BoxVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoxVehicleActivity_ViewBinding(BoxVehicleActivity target, View source) {
    this.target = target;

    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tvTitleHead, "field 'tvTitleHead'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoxVehicleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHead = null;
    target.rvList = null;
  }
}
