/*
 * Fills TermConditionActivity's two TextView fields from its layout and nulls them again in
 * unbind, which may be called only once.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class TermConditionActivity_ViewBinding implements Unbinder {
  private TermConditionActivity target;

  public TermConditionActivity_ViewBinding(TermConditionActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TermConditionActivity_ViewBinding(TermConditionActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TermConditionActivity target = this.target;
    // A second unbind throws here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
