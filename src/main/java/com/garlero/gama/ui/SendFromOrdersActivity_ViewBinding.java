/*
 * Binds the views of SendFromOrdersActivity's layout onto its fields and routes clicks on btPesan
 * to the activity's btPesan method, and unbind reverses both. The constructor must run after
 * setContentView, because each lookup throws when its id is missing or its view has another type.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class SendFromOrdersActivity_ViewBinding implements Unbinder {
  private SendFromOrdersActivity target;

  /**
   * Kept apart from the activity's btPesan field, which unbind nulls first, so that unbind can
   * still remove the listener afterwards.
   */
  private View btPesanView;

  public SendFromOrdersActivity_ViewBinding(SendFromOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendFromOrdersActivity_ViewBinding(final SendFromOrdersActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error thrown when this lookup fails.
    target.etDeskripsi = Utils.findRequiredViewAsType(source, R.id.etDeskripsi, "field 'etDeskripsi'", EditText.class);
    target.etNamaPengirim = Utils.findRequiredViewAsType(source, R.id.etNamaPengirim, "field 'etNamaPengirim'", EditText.class);
    target.etTelpPengirim = Utils.findRequiredViewAsType(source, R.id.etTelpPengirim, "field 'etTelpPengirim'", EditText.class);
    target.etNamaPenerima = Utils.findRequiredViewAsType(source, R.id.etNamaPenerima, "field 'etNamaPenerima'", EditText.class);
    target.etTelpPenerima = Utils.findRequiredViewAsType(source, R.id.etTelpPenerima, "field 'etTelpPenerima'", EditText.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etPromoCode, "field 'etPromoCode'", EditText.class);
    target.llHarga = Utils.findRequiredViewAsType(source, R.id.llHarga, "field 'llHarga'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btPesan, "field 'btPesan' and method 'btPesan'");
    target.btPesan = Utils.castView(view, R.id.btPesan, "field 'btPesan'", Button.class);
    btPesanView = view;
    // Debouncing drops rapid repeated clicks, so a fast double tap calls btPesan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btPesan();
      }
    });
  }

  @Override
  public void unbind() {
    SendFromOrdersActivity target = this.target;
    // this.target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeskripsi = null;
    target.etNamaPengirim = null;
    target.etTelpPengirim = null;
    target.etNamaPenerima = null;
    target.etTelpPenerima = null;
    target.tvKm = null;
    target.etPromoCode = null;
    target.llHarga = null;
    target.btPesan = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btPesanView.setOnClickListener(null);
    btPesanView = null;
  }
}
