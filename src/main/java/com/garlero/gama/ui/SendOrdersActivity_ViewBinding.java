/*
 * Looks up the views of SendOrdersActivity's layout, stores them in the activity's fields, and
 * connects fourteen views to click methods on the activity that share their names, such as btNext
 * or ivRefresh. Every id is resolved once in the constructor. The constructor must run after the
 * content view is set, because a missing id or a wrong view type throws. The binding keeps its own
 * reference to each clickable view, so unbind can first null all of the activity's view fields and
 * then still detach every listener. After unbind the binding is spent, and a second call throws.
 */
package com.garlero.gama.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlero.gama.R;

public class SendOrdersActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulling it in unbind is what marks the binding as cleared.
   */
  private SendOrdersActivity target;

  /**
   * Each of these View fields holds one clickable view for unbind, and it stays set after the
   * activity's matching field has been nulled.
   */
  private View flHistoryLocationView;

  private View tvStartLocationView;

  private View tvEndLocationView;

  private View ivNoteStartView;

  private View ivClearStartView;

  private View ivNoteEndView;

  private View ivClearEndView;

  private View ivCurrentLocationView;

  private View btBatalkanView;

  private View btHubungiView;

  private View btNextView;

  private View tvFinalPriceView;

  private View llPinCenterPointView;

  /**
   * The refresh view has no activity field, so this is the only reference through which its
   * listener can be removed.
   */
  private View ivRefreshView;

  public SendOrdersActivity_ViewBinding(SendOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendOrdersActivity_ViewBinding(final SendOrdersActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups like this one throw if the id is not in the layout or the view is not a
    // RecyclerView, and the quoted text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // For a clickable view the raw View is found first, so one object can be cast for the field,
    // saved for unbind and given a listener. The description names both the field and the method
    // because a missing id breaks both.
    view = Utils.findRequiredView(source, R.id.flHistoryLocation, "field 'flHistoryLocation' and method 'flHistoryLocation'");
    target.flHistoryLocation = Utils.castView(view, R.id.flHistoryLocation, "field 'flHistoryLocation'", FrameLayout.class);
    flHistoryLocationView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // calls flHistoryLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The final constructor parameter is captured here rather than this.target, so clicks keep
        // reaching the activity until unbind removes the listener.
        target.flHistoryLocation();
      }
    });
    target.cvViewBottom = Utils.findRequiredViewAsType(source, R.id.cvViewBottom, "field 'cvViewBottom'", CardView.class);
    // acStartLocation and acEndLocation get no listeners; only the paired tvStartLocation and
    // tvEndLocation views get click handlers.
    target.acStartLocation = Utils.findRequiredViewAsType(source, R.id.acStartLocation, "field 'acStartLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartLocation, "field 'tvStartLocation' and method 'tvStartLocation'");
    target.tvStartLocation = Utils.castView(view, R.id.tvStartLocation, "field 'tvStartLocation'", TextView.class);
    tvStartLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvStartLocation();
      }
    });
    target.llStartLocation = Utils.findRequiredViewAsType(source, R.id.llStartLocation, "field 'llStartLocation'", LinearLayout.class);
    target.tvHargaTinggi = Utils.findRequiredViewAsType(source, R.id.tvHargaTinggi, "field 'tvHargaTinggi'", TextView.class);
    target.acEndLocation = Utils.findRequiredViewAsType(source, R.id.acEndLocation, "field 'acEndLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tvEndLocation, "field 'tvEndLocation' and method 'tvEndLocation'");
    target.tvEndLocation = Utils.castView(view, R.id.tvEndLocation, "field 'tvEndLocation'", TextView.class);
    tvEndLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvEndLocation();
      }
    });
    target.llEndLocation = Utils.findRequiredViewAsType(source, R.id.llEndLocation, "field 'llEndLocation'", LinearLayout.class);
    // The note text fields are bound without handlers, while the icons that call ivNoteStart and
    // ivNoteEnd are bound below.
    target.etNoteStart = Utils.findRequiredViewAsType(source, R.id.etNoteStart, "field 'etNoteStart'", EditText.class);
    target.etNoteEnd = Utils.findRequiredViewAsType(source, R.id.etNoteEnd, "field 'etNoteEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivNoteStart, "field 'ivNoteStart' and method 'ivNoteStart'");
    target.ivNoteStart = Utils.castView(view, R.id.ivNoteStart, "field 'ivNoteStart'", ImageView.class);
    ivNoteStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivNoteStart();
      }
    });
    // The shared view variable is overwritten by each lookup, so each clickable view is saved into
    // its own field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.ivClearStart, "field 'ivClearStart' and method 'ivClearStart'");
    target.ivClearStart = Utils.castView(view, R.id.ivClearStart, "field 'ivClearStart'", ImageView.class);
    ivClearStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivClearStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoteEnd, "field 'ivNoteEnd' and method 'ivNoteEnd'");
    target.ivNoteEnd = Utils.castView(view, R.id.ivNoteEnd, "field 'ivNoteEnd'", ImageView.class);
    ivNoteEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivNoteEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearEnd, "field 'ivClearEnd' and method 'ivClearEnd'");
    target.ivClearEnd = Utils.castView(view, R.id.ivClearEnd, "field 'ivClearEnd'", ImageView.class);
    ivClearEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivClearEnd();
      }
    });
    // These two ids, place_details and place_attribution, differ from their field names, and the
    // error text uses the field name.
    target.mPlaceDetailsText = Utils.findRequiredViewAsType(source, R.id.place_details, "field 'mPlaceDetailsText'", TextView.class);
    target.mPlaceDetailsAttribution = Utils.findRequiredViewAsType(source, R.id.place_attribution, "field 'mPlaceDetailsAttribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation' and method 'ivCurrentLocation'");
    target.ivCurrentLocation = Utils.castView(view, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
    ivCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCurrentLocation();
      }
    });
    // From here to tvDurationDriver the views are bound without any click handlers.
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
    target.tvLabelJarakHarga = Utils.findRequiredViewAsType(source, R.id.tvLabelJarakHarga, "field 'tvLabelJarakHarga'", TextView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    target.ivFotoDriver = Utils.findRequiredViewAsType(source, R.id.ivFotoDriver, "field 'ivFotoDriver'", ImageView.class);
    target.tvNamaDriver = Utils.findRequiredViewAsType(source, R.id.tvNamaDriver, "field 'tvNamaDriver'", TextView.class);
    target.tvTipeMobil = Utils.findRequiredViewAsType(source, R.id.tvTipeMobil, "field 'tvTipeMobil'", TextView.class);
    target.tvDurationDriver = Utils.findRequiredViewAsType(source, R.id.tvDurationDriver, "field 'tvDurationDriver'", TextView.class);
    // btBatalkan, btHubungi and btNext follow the same find, cast, save and listen steps as the
    // location views above.
    view = Utils.findRequiredView(source, R.id.btBatalkan, "field 'btBatalkan' and method 'btBatalkan'");
    target.btBatalkan = Utils.castView(view, R.id.btBatalkan, "field 'btBatalkan'", Button.class);
    btBatalkanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btBatalkan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btHubungi, "field 'btHubungi' and method 'btHubungi'");
    target.btHubungi = Utils.castView(view, R.id.btHubungi, "field 'btHubungi'", Button.class);
    btHubungiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btHubungi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNext, "field 'btNext' and method 'btNext'");
    target.btNext = Utils.castView(view, R.id.btNext, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btNext();
      }
    });
    // A TextView can take clicks too; tvFinalPrice is cast to TextView and its clicks go to the
    // activity's tvFinalPrice method.
    view = Utils.findRequiredView(source, R.id.tvFinalPrice, "field 'tvFinalPrice' and method 'tvFinalPrice'");
    target.tvFinalPrice = Utils.castView(view, R.id.tvFinalPrice, "field 'tvFinalPrice'", TextView.class);
    tvFinalPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvFinalPrice();
      }
    });
    target.llShowActionDriver = Utils.findRequiredViewAsType(source, R.id.llShowActionDriver, "field 'llShowActionDriver'", LinearLayout.class);
    // tvPinCenterPoin and ivPinCenterPoin get no handlers; only llPinCenterPoint below receives
    // clicks.
    target.tvPinCenterPoin = Utils.findRequiredViewAsType(source, R.id.tvPinCenterPoin, "field 'tvPinCenterPoin'", TextView.class);
    target.ivPinCenterPoin = Utils.findRequiredViewAsType(source, R.id.ivPinCenterPoin, "field 'ivPinCenterPoin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llPinCenterPoint, "field 'llPinCenterPoint' and method 'llPinCenterPoint'");
    target.llPinCenterPoint = Utils.castView(view, R.id.llPinCenterPoint, "field 'llPinCenterPoint'", LinearLayout.class);
    llPinCenterPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llPinCenterPoint();
      }
    });
    // Only a method is bound here, so the view is found but never cast or stored on the activity,
    // and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'ivRefresh'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of unbind can still
    // write to the activity.
    SendOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, thirty-four in all, so the activity no longer
    // holds these views after unbind.
    target.rvList = null;
    target.flHistoryLocation = null;
    target.cvViewBottom = null;
    target.acStartLocation = null;
    target.tvStartLocation = null;
    target.llStartLocation = null;
    target.tvHargaTinggi = null;
    target.acEndLocation = null;
    target.tvEndLocation = null;
    target.llEndLocation = null;
    target.etNoteStart = null;
    target.etNoteEnd = null;
    target.ivNoteStart = null;
    target.ivClearStart = null;
    target.ivNoteEnd = null;
    target.ivClearEnd = null;
    target.mPlaceDetailsText = null;
    target.mPlaceDetailsAttribution = null;
    target.ivCurrentLocation = null;
    target.tvKm = null;
    target.tvLabelJarakHarga = null;
    target.llDriver = null;
    target.ivFotoDriver = null;
    target.tvNamaDriver = null;
    target.tvTipeMobil = null;
    target.tvDurationDriver = null;
    target.btBatalkan = null;
    target.btHubungi = null;
    target.btNext = null;
    target.tvFinalPrice = null;
    target.llShowActionDriver = null;
    target.tvPinCenterPoin = null;
    target.ivPinCenterPoin = null;
    target.llPinCenterPoint = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null at this point. Skipping this would leave listeners that still reference the activity.
    flHistoryLocationView.setOnClickListener(null);
    flHistoryLocationView = null;
    tvStartLocationView.setOnClickListener(null);
    tvStartLocationView = null;
    tvEndLocationView.setOnClickListener(null);
    tvEndLocationView = null;
    ivNoteStartView.setOnClickListener(null);
    ivNoteStartView = null;
    ivClearStartView.setOnClickListener(null);
    ivClearStartView = null;
    ivNoteEndView.setOnClickListener(null);
    ivNoteEndView = null;
    ivClearEndView.setOnClickListener(null);
    ivClearEndView = null;
    ivCurrentLocationView.setOnClickListener(null);
    ivCurrentLocationView = null;
    btBatalkanView.setOnClickListener(null);
    btBatalkanView = null;
    btHubungiView.setOnClickListener(null);
    btHubungiView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvFinalPriceView.setOnClickListener(null);
    tvFinalPriceView = null;
    llPinCenterPointView.setOnClickListener(null);
    llPinCenterPointView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
