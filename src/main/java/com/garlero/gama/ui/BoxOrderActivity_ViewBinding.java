/*
 * Connects BoxOrderActivity's view fields and click methods to the views in its layout. The
 * constructor looks up each id under source and assigns the matching field on target. For views
 * that take clicks, it keeps the view in a private field and attaches a DebouncingOnClickListener
 * that calls the target method of the same name. unbind nulls every target field, removes each of
 * those listeners and throws if bindings were already cleared. ivMinBongkarMuat, ivMaxBongkarMuat
 * and btPesan get only a click handler and no field on target.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlero.gama.R;
import com.google.android.material.tabs.TabLayout;

public class BoxOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private BoxOrderActivity target;

  /**
   * Each of the thirteen *View fields keeps a view that received a click listener, so unbind can
   * remove that listener later.
   */
  private View ivCurrentLocationView;

  private View tvStartLocationView;

  private View tvEndLocationView;

  private View cbBongkarMuatView;

  private View cbAsuransiView;

  private View llPickDateView;

  private View btGantiOpsiAsuransiView;

  private View cbAmbilSekarangView;

  private View cbAmbilNantiView;

  private View llPinCenterPointView;

  private View minBongkarMuatView;

  private View maxBongkarMuatView;

  private View btPesanView;

  /**
   * Uses the window's decor view as the search root, so this must run after setContentView, or
   * every required lookup fails.
   */
  public BoxOrderActivity_ViewBinding(BoxOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it; each listener keeps a
   * reference to the activity until unbind removes it.
   */
  public BoxOrderActivity_ViewBinding(final BoxOrderActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view: it is found once, cast into the target field,
    // saved for unbind and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted description is used in that error message.
    target.tvLabelJarakHarga = Utils.findRequiredViewAsType(source, R.id.tvLabelJarakHarga, "field 'tvLabelJarakHarga'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etPromoCode, "field 'etPromoCode'", EditText.class);
    target.llHarga = Utils.findRequiredViewAsType(source, R.id.llHarga, "field 'llHarga'", LinearLayout.class);
    target.tvTitleHead = Utils.findRequiredViewAsType(source, R.id.tvTitleHead, "field 'tvTitleHead'", TextView.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation' and method 'ivCurrentLocation'");
    // castView reuses the view just found instead of looking the id up again, and checks that it
    // is an ImageView.
    target.ivCurrentLocation = Utils.castView(view, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
    ivCurrentLocationView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted on the main thread
    // has run, so a fast double tap calls target.ivCurrentLocation() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCurrentLocation();
      }
    });
    // Same pattern as ivCurrentLocation: the field, the kept view and a debounced call to
    // target.tvStartLocation().
    view = Utils.findRequiredView(source, R.id.tvStartLocation, "field 'tvStartLocation' and method 'tvStartLocation'");
    target.tvStartLocation = Utils.castView(view, R.id.tvStartLocation, "field 'tvStartLocation'", TextView.class);
    tvStartLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStartLocation();
      }
    });
    // The autocomplete fields and notes are bound as plain fields with no listener; the activity
    // reads or watches them itself.
    target.acStartLocation = Utils.findRequiredViewAsType(source, R.id.acStartLocation, "field 'acStartLocation'", AutoCompleteTextView.class);
    target.etNoteStart = Utils.findRequiredViewAsType(source, R.id.etNoteStart, "field 'etNoteStart'", EditText.class);
    target.etKontakAnda = Utils.findRequiredViewAsType(source, R.id.etKontakAnda, "field 'etKontakAnda'", EditText.class);
    target.etIntruksiAnda = Utils.findRequiredViewAsType(source, R.id.etIntruksiAnda, "field 'etIntruksiAnda'", EditText.class);
    // Same pattern for the end location: tapping calls target.tvEndLocation().
    view = Utils.findRequiredView(source, R.id.tvEndLocation, "field 'tvEndLocation' and method 'tvEndLocation'");
    target.tvEndLocation = Utils.castView(view, R.id.tvEndLocation, "field 'tvEndLocation'", TextView.class);
    tvEndLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEndLocation();
      }
    });
    target.acEndLocation = Utils.findRequiredViewAsType(source, R.id.acEndLocation, "field 'acEndLocation'", AutoCompleteTextView.class);
    target.etNoteEnd = Utils.findRequiredViewAsType(source, R.id.etNoteEnd, "field 'etNoteEnd'", EditText.class);
    target.etKontakTujuan = Utils.findRequiredViewAsType(source, R.id.etKontakTujuan, "field 'etKontakTujuan'", EditText.class);
    target.etIntruksiTujuan = Utils.findRequiredViewAsType(source, R.id.etIntruksiTujuan, "field 'etIntruksiTujuan'", EditText.class);
    target.etNamaBarang = Utils.findRequiredViewAsType(source, R.id.etNamaBarang, "field 'etNamaBarang'", EditText.class);
    target.tvKetentuanBarang = Utils.findRequiredViewAsType(source, R.id.tvKetentuanBarang, "field 'tvKetentuanBarang'", TextView.class);
    // For a CheckBox the click listener runs after the box has toggled its own checked state, so
    // target.cbBongkarMuat() sees the new state.
    view = Utils.findRequiredView(source, R.id.cbBongkarMuat, "field 'cbBongkarMuat' and method 'cbBongkarMuat'");
    target.cbBongkarMuat = Utils.castView(view, R.id.cbBongkarMuat, "field 'cbBongkarMuat'", CheckBox.class);
    cbBongkarMuatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbBongkarMuat();
      }
    });
    target.tvBongkarMuat = Utils.findRequiredViewAsType(source, R.id.tvBongkarMuat, "field 'tvBongkarMuat'", TextView.class);
    target.etNamaPenerima = Utils.findRequiredViewAsType(source, R.id.etNamaPenerima, "field 'etNamaPenerima'", EditText.class);
    target.etNamaPengirim = Utils.findRequiredViewAsType(source, R.id.etNamaPengirim, "field 'etNamaPengirim'", EditText.class);
    target.tvHargaTinggi = Utils.findRequiredViewAsType(source, R.id.tvHargaTinggi, "field 'tvHargaTinggi'", TextView.class);
    // TabLayout comes from the Material components library and is bound without a listener here.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.tvValueBongkarMuat = Utils.findRequiredViewAsType(source, R.id.tvValueBongkarMuat, "field 'tvValueBongkarMuat'", TextView.class);
    target.tvKetentuanAngkutTambahan = Utils.findRequiredViewAsType(source, R.id.tvKetentuanAngkutTambahan, "field 'tvKetentuanAngkutTambahan'", TextView.class);
    // As with cbBongkarMuat, target.cbAsuransi() runs after the checked state has already flipped.
    view = Utils.findRequiredView(source, R.id.cbAsuransi, "field 'cbAsuransi' and method 'cbAsuransi'");
    target.cbAsuransi = Utils.castView(view, R.id.cbAsuransi, "field 'cbAsuransi'", CheckBox.class);
    cbAsuransiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbAsuransi();
      }
    });
    target.tvAsuransiValue = Utils.findRequiredViewAsType(source, R.id.tvAsuransiValue, "field 'tvAsuransiValue'", TextView.class);
    target.tvAsuransiHingga = Utils.findRequiredViewAsType(source, R.id.tvAsuransiHingga, "field 'tvAsuransiHingga'", TextView.class);
    // Setting a click listener also makes the LinearLayout clickable, so the whole row acts as the
    // date picker trigger.
    view = Utils.findRequiredView(source, R.id.llPickDate, "field 'llPickDate' and method 'llPickDate'");
    target.llPickDate = Utils.castView(view, R.id.llPickDate, "field 'llPickDate'", LinearLayout.class);
    llPickDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPickDate();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The button is both kept as a field and wired to target.btGantiOpsiAsuransi().
    view = Utils.findRequiredView(source, R.id.btGantiOpsiAsuransi, "field 'btGantiOpsiAsuransi' and method 'btGantiOpsiAsuransi'");
    target.btGantiOpsiAsuransi = Utils.castView(view, R.id.btGantiOpsiAsuransi, "field 'btGantiOpsiAsuransi'", Button.class);
    btGantiOpsiAsuransiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btGantiOpsiAsuransi();
      }
    });
    // cbAmbilSekarang and cbAmbilNanti each get their own handler; any rule linking the two states
    // lives in the target methods, not here.
    view = Utils.findRequiredView(source, R.id.cbAmbilSekarang, "field 'cbAmbilSekarang' and method 'cbAmbilSekarang'");
    target.cbAmbilSekarang = Utils.castView(view, R.id.cbAmbilSekarang, "field 'cbAmbilSekarang'", CheckBox.class);
    cbAmbilSekarangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbAmbilSekarang();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAmbilNanti, "field 'cbAmbilNanti' and method 'cbAmbilNanti'");
    target.cbAmbilNanti = Utils.castView(view, R.id.cbAmbilNanti, "field 'cbAmbilNanti'", CheckBox.class);
    cbAmbilNantiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbAmbilNanti();
      }
    });
    // cbSayaSetuju has no listener, so its state is only available by reading the field.
    target.cbSayaSetuju = Utils.findRequiredViewAsType(source, R.id.cbSayaSetuju, "field 'cbSayaSetuju'", CheckBox.class);
    target.myScroll = Utils.findRequiredViewAsType(source, R.id.myScroll, "field 'myScroll'", ScrollView.class);
    target.tvPinCenterPoin = Utils.findRequiredViewAsType(source, R.id.tvPinCenterPoin, "field 'tvPinCenterPoin'", TextView.class);
    target.ivPinCenterPoin = Utils.findRequiredViewAsType(source, R.id.ivPinCenterPoin, "field 'ivPinCenterPoin'", ImageView.class);
    // Like llPickDate, this layout becomes clickable once it has a listener.
    view = Utils.findRequiredView(source, R.id.llPinCenterPoint, "field 'llPinCenterPoint' and method 'llPinCenterPoint'");
    target.llPinCenterPoint = Utils.castView(view, R.id.llPinCenterPoint, "field 'llPinCenterPoint'", LinearLayout.class);
    llPinCenterPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPinCenterPoint();
      }
    });
    // The description names only a method, so no field on target is assigned; the view is kept
    // only in minBongkarMuatView for unbind.
    view = Utils.findRequiredView(source, R.id.ivMinBongkarMuat, "method 'ivMinBongkarMuat'");
    minBongkarMuatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMinBongkarMuat();
      }
    });
    // Same method-only binding: tapping calls target.ivMaxBongkarMuat().
    view = Utils.findRequiredView(source, R.id.ivMaxBongkarMuat, "method 'ivMaxBongkarMuat'");
    maxBongkarMuatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMaxBongkarMuat();
      }
    });
    // btPesan is also method-only; tapping it calls target.btPesan(), with repeat taps filtered by
    // the debouncing listener.
    view = Utils.findRequiredView(source, R.id.btPesan, "method 'btPesan'");
    btPesanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPesan();
      }
    });
  }

  @Override
  public void unbind() {
    BoxOrderActivity target = this.target;
    // A second unbind throws instead of failing on the already-cleared fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    // Nulling the target's fields stops the activity from holding these views after unbind.
    target.tvLabelJarakHarga = null;
    target.tvKm = null;
    target.etPromoCode = null;
    target.llHarga = null;
    target.tvTitleHead = null;
    target.ivCurrentLocation = null;
    target.tvStartLocation = null;
    target.acStartLocation = null;
    target.etNoteStart = null;
    target.etKontakAnda = null;
    target.etIntruksiAnda = null;
    target.tvEndLocation = null;
    target.acEndLocation = null;
    target.etNoteEnd = null;
    target.etKontakTujuan = null;
    target.etIntruksiTujuan = null;
    target.etNamaBarang = null;
    target.tvKetentuanBarang = null;
    target.cbBongkarMuat = null;
    target.tvBongkarMuat = null;
    target.etNamaPenerima = null;
    target.etNamaPengirim = null;
    target.tvHargaTinggi = null;
    target.tabs = null;
    target.tvValueBongkarMuat = null;
    target.tvKetentuanAngkutTambahan = null;
    target.cbAsuransi = null;
    target.tvAsuransiValue = null;
    target.tvAsuransiHingga = null;
    target.llPickDate = null;
    target.tvDate = null;
    target.tvTime = null;
    target.btGantiOpsiAsuransi = null;
    target.cbAmbilSekarang = null;
    target.cbAmbilNanti = null;
    target.cbSayaSetuju = null;
    target.myScroll = null;
    target.tvPinCenterPoin = null;
    target.ivPinCenterPoin = null;
    target.llPinCenterPoint = null;

    // Removing each listener breaks the link from the view to the activity that the anonymous
    // listener captured; each kept view is then dropped.
    ivCurrentLocationView.setOnClickListener(null);
    ivCurrentLocationView = null;
    tvStartLocationView.setOnClickListener(null);
    tvStartLocationView = null;
    tvEndLocationView.setOnClickListener(null);
    tvEndLocationView = null;
    cbBongkarMuatView.setOnClickListener(null);
    cbBongkarMuatView = null;
    cbAsuransiView.setOnClickListener(null);
    cbAsuransiView = null;
    llPickDateView.setOnClickListener(null);
    llPickDateView = null;
    btGantiOpsiAsuransiView.setOnClickListener(null);
    btGantiOpsiAsuransiView = null;
    cbAmbilSekarangView.setOnClickListener(null);
    cbAmbilSekarangView = null;
    cbAmbilNantiView.setOnClickListener(null);
    cbAmbilNantiView = null;
    llPinCenterPointView.setOnClickListener(null);
    llPinCenterPointView = null;
    minBongkarMuatView.setOnClickListener(null);
    minBongkarMuatView = null;
    maxBongkarMuatView.setOnClickListener(null);
    maxBongkarMuatView = null;
    btPesanView.setOnClickListener(null);
    btPesanView = null;
  }
}
