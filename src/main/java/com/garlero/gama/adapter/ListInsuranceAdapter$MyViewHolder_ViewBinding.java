/*
 * Builds the insurance-row holder's container, radio button and two value labels from the row view
 * when the binding is created, and sets all four back to null in unbind.
 */
package com.garlero.gama.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlero.gama.R;

/**
 * Binds the row container, its radio button and the two value labels. A missing id or a wrong type
 * throws.
 */
public class ListInsuranceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ListInsuranceAdapter.MyViewHolder target;

  public ListInsuranceAdapter$MyViewHolder_ViewBinding(ListInsuranceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // llChoose is the view whose click the adapter uses to choose the row.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
    target.rbInsurance = Utils.findRequiredViewAsType(source, R.id.rbInsurance, "field 'rbInsurance'", RadioButton.class);
    target.tvNilaiBarang = Utils.findRequiredViewAsType(source, R.id.tvNilaiBarang, "field 'tvNilaiBarang'", TextView.class);
    target.tvNilaiInsurance = Utils.findRequiredViewAsType(source, R.id.tvNilaiInsurance, "field 'tvNilaiInsurance'", TextView.class);
  }

  @Override
  public void unbind() {
    ListInsuranceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind finds null above and throws instead of nulling
    // the fields again.
    this.target = null;

    target.llChoose = null;
    target.rbInsurance = null;
    target.tvNilaiBarang = null;
    target.tvNilaiInsurance = null;
  }
}
