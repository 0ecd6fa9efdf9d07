/*
 * Connects OrdersActivity's layout to its fields and click handlers. The constructor looks up each
 * view by id and stores it in the matching activity field. For fifteen views it also installs a
 * debounced click listener that calls the same-named activity method, and keeps that view in a
 * private field here. unbind nulls every view field the constructor set and removes every
 * listener, and it may run only once per instance.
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

public class OrdersActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private OrdersActivity target;

  /**
   * Private copies of the clickable views exist so unbind can still remove their listeners after
   * the activity fields are nulled.
   */
  private View viewFlHistoryLocation;

  private View viewTvStartLocation;

  private View viewTvEndLocation;

  private View viewIvNoteStart;

  private View viewIvClearStart;

  private View viewIvNoteEnd;

  private View viewIvClearEnd;

  private View viewIvCurrentLocation;

  private View viewBtBatalkan;

  private View viewBtHubungi;

  private View viewBtPesan;

  private View viewBtPesanNow;

  private View viewTvFinalPrice;

  private View viewLlPinCenterPoint;

  private View viewIvRefresh;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written, and a missing id throws from findRequiredView, leaving every
   * later field unassigned. The quoted description string names the field or method in that error
   * message.
   */
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast together, so a view of another class
    // also fails with an error naming 'field rvList'.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once as a plain View for the
    // listener, then cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.flHistoryLocation, "field 'flHistoryLocation' and method 'flHistoryLocation'");
    target.flHistoryLocation = Utils.castView(view, R.id.flHistoryLocation, "field 'flHistoryLocation'", FrameLayout.class);
    // Kept here because unbind nulls the activity field before it detaches this listener.
    viewFlHistoryLocation = view;
    // The listener captures the final target parameter, not this.target, so clicks keep reaching
    // the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flHistoryLocation();
      }
    });
    // Display-only fields get no private copy, since unbind only has to null them.
    target.cvViewBottom = Utils.findRequiredViewAsType(source, R.id.cvViewBottom, "field 'cvViewBottom'", CardView.class);
    target.acStartLocation = Utils.findRequiredViewAsType(source, R.id.acStartLocation, "field 'acStartLocation'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartLocation, "field 'tvStartLocation' and method 'tvStartLocation'");
    target.tvStartLocation = Utils.castView(view, R.id.tvStartLocation, "field 'tvStartLocation'", TextView.class);
    viewTvStartLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStartLocation();
      }
    });
    target.llStartLocation = Utils.findRequiredViewAsType(source, R.id.llStartLocation, "field 'llStartLocation'", LinearLayout.class);
    target.etPromoCode = Utils.findRequiredViewAsType(source, R.id.etPromoCode, "field 'etPromoCode'", EditText.class);
    target.tvLabelJarakHarga = Utils.findRequiredViewAsType(source, R.id.tvLabelJarakHarga, "field 'tvLabelJarakHarga'", TextView.class);
    target.llFoodSection = Utils.findRequiredViewAsType(source, R.id.llFoodSection, "field 'llFoodSection'", LinearLayout.class);
    target.cvSeeDetailFood = Utils.findRequiredViewAsType(source, R.id.cvSeeDetailFood, "field 'cvSeeDetailFood'", LinearLayout.class);
    target.tvTextSeeDetailFood = Utils.findRequiredViewAsType(source, R.id.tvTextSeeDetailFood, "field 'tvTextSeeDetailFood'", TextView.class);
    target.llListFood = Utils.findRequiredViewAsType(source, R.id.llListFood, "field 'llListFood'", LinearLayout.class);
    target.tvDestinationFood = Utils.findRequiredViewAsType(source, R.id.tvDestinationFood, "field 'tvDestinationFood'", TextView.class);
    target.tvCostValueFood = Utils.findRequiredViewAsType(source, R.id.tvCostValueFood, "field 'tvCostValueFood'", TextView.class);
    target.tvDeliveryNameFood = Utils.findRequiredViewAsType(source, R.id.tvDeliveryNameFood, "field 'tvDeliveryNameFood'", TextView.class);
    target.tvDeliveryValueFood = Utils.findRequiredViewAsType(source, R.id.tvDeliveryValueFood, "field 'tvDeliveryValueFood'", TextView.class);
    target.tvTotalPriceValueFood = Utils.findRequiredViewAsType(source, R.id.tvTotalPriceValueFood, "field 'tvTotalPriceValueFood'", TextView.class);
    target.tvHargaTinggi = Utils.findRequiredViewAsType(source, R.id.tvHargaTinggi, "field 'tvHargaTinggi'", TextView.class);
    target.acEndLocation = Utils.findRequiredViewAsType(source, R.id.acEndLocation, "field 'acEndLocation'", AutoCompleteTextView.class);
    // Follows the same lookup, cast and listener steps as tvStartLocation, calling tvEndLocation
    // on click.
    view = Utils.findRequiredView(source, R.id.tvEndLocation, "field 'tvEndLocation' and method 'tvEndLocation'");
    target.tvEndLocation = Utils.castView(view, R.id.tvEndLocation, "field 'tvEndLocation'", TextView.class);
    viewTvEndLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEndLocation();
      }
    });
    target.llEndLocation = Utils.findRequiredViewAsType(source, R.id.llEndLocation, "field 'llEndLocation'", LinearLayout.class);
    target.etNoteStart = Utils.findRequiredViewAsType(source, R.id.etNoteStart, "field 'etNoteStart'", EditText.class);
    target.etNoteEnd = Utils.findRequiredViewAsType(source, R.id.etNoteEnd, "field 'etNoteEnd'", EditText.class);
    // The two note icons and two clear icons repeat this pattern, each with its own listener and
    // its own private reference for unbind.
    view = Utils.findRequiredView(source, R.id.ivNoteStart, "field 'ivNoteStart' and method 'ivNoteStart'");
    target.ivNoteStart = Utils.castView(view, R.id.ivNoteStart, "field 'ivNoteStart'", ImageView.class);
    viewIvNoteStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNoteStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearStart, "field 'ivClearStart' and method 'ivClearStart'");
    target.ivClearStart = Utils.castView(view, R.id.ivClearStart, "field 'ivClearStart'", ImageView.class);
    viewIvClearStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClearStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNoteEnd, "field 'ivNoteEnd' and method 'ivNoteEnd'");
    target.ivNoteEnd = Utils.castView(view, R.id.ivNoteEnd, "field 'ivNoteEnd'", ImageView.class);
    viewIvNoteEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNoteEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClearEnd, "field 'ivClearEnd' and method 'ivClearEnd'");
    target.ivClearEnd = Utils.castView(view, R.id.ivClearEnd, "field 'ivClearEnd'", ImageView.class);
    viewIvClearEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClearEnd();
      }
    });
    // The field names differ from the layout ids: place_details goes to mPlaceDetailsText and
    // place_attribution goes to mPlaceDetailsAttribution, so renaming either side must keep this
    // pairing.
    target.mPlaceDetailsText = Utils.findRequiredViewAsType(source, R.id.place_details, "field 'mPlaceDetailsText'", TextView.class);
    target.mPlaceDetailsAttribution = Utils.findRequiredViewAsType(source, R.id.place_attribution, "field 'mPlaceDetailsAttribution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCurrentLocation, "field 'ivCurrentLocation' and method 'ivCurrentLocation'");
    target.ivCurrentLocation = Utils.castView(view, R.id.ivCurrentLocation, "field 'ivCurrentLocation'", ImageView.class);
    viewIvCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCurrentLocation();
      }
    });
    // The views from tvKm through tvDurationDriver are display-only fields with no click handler.
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tvKm, "field 'tvKm'", TextView.class);
    target.llHarga = Utils.findRequiredViewAsType(source, R.id.llHarga, "field 'llHarga'", LinearLayout.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.llDriver, "field 'llDriver'", LinearLayout.class);
    target.ivFotoDriver = Utils.findRequiredViewAsType(source, R.id.ivFotoDriver, "field 'ivFotoDriver'", ImageView.class);
    target.tvNamaDriver = Utils.findRequiredViewAsType(source, R.id.tvNamaDriver, "field 'tvNamaDriver'", TextView.class);
    target.tvTipeMobil = Utils.findRequiredViewAsType(source, R.id.tvTipeMobil, "field 'tvTipeMobil'", TextView.class);
    target.tvDurationDriver = Utils.findRequiredViewAsType(source, R.id.tvDurationDriver, "field 'tvDurationDriver'", TextView.class);
    // Each of the four buttons is cast to Button, so its layout view must be a Button or a
    // subclass, or castView throws.
    view = Utils.findRequiredView(source, R.id.btBatalkan, "field 'btBatalkan' and method 'btBatalkan'");
    target.btBatalkan = Utils.castView(view, R.id.btBatalkan, "field 'btBatalkan'", Button.class);
    viewBtBatalkan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btBatalkan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btHubungi, "field 'btHubungi' and method 'btHubungi'");
    target.btHubungi = Utils.castView(view, R.id.btHubungi, "field 'btHubungi'", Button.class);
    viewBtHubungi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btHubungi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPesan, "field 'btPesan' and method 'btPesan'");
    target.btPesan = Utils.castView(view, R.id.btPesan, "field 'btPesan'", Button.class);
    viewBtPesan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPesan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btPesanNow, "field 'btPesanNow' and method 'btPesanNow'");
    target.btPesanNow = Utils.castView(view, R.id.btPesanNow, "field 'btPesanNow'", Button.class);
    viewBtPesanNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPesanNow();
      }
    });
    // tvFinalPrice is both a display field and a click target, so it gets a typed field as well as
    // a listener.
    view = Utils.findRequiredView(source, R.id.tvFinalPrice, "field 'tvFinalPrice' and method 'tvFinalPrice'");
    target.tvFinalPrice = Utils.castView(view, R.id.tvFinalPrice, "field 'tvFinalPrice'", TextView.class);
    viewTvFinalPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvFinalPrice();
      }
    });
    // These pin and item views are display-only; of this group, only the llPinCenterPoint
    // container below takes clicks.
    target.llShowActionDriver = Utils.findRequiredViewAsType(source, R.id.llShowActionDriver, "field 'llShowActionDriver'", LinearLayout.class);
    target.tvPinCenterPoin = Utils.findRequiredViewAsType(source, R.id.tvPinCenterPoin, "field 'tvPinCenterPoin'", TextView.class);
    target.ivPinCenterPoin = Utils.findRequiredViewAsType(source, R.id.ivPinCenterPoin, "field 'ivPinCenterPoin'", ImageView.class);
    target.llNamaItem = Utils.findRequiredViewAsType(source, R.id.llNamaItem, "field 'llNamaItem'", LinearLayout.class);
    target.tvNamaItem = Utils.findRequiredViewAsType(source, R.id.tvNamaItem, "field 'tvNamaItem'", TextView.class);
    target.llDiterimaOleh = Utils.findRequiredViewAsType(source, R.id.llDiterimaOleh, "field 'llDiterimaOleh'", LinearLayout.class);
    target.tvDiterimaOleh = Utils.findRequiredViewAsType(source, R.id.tvDiterimaOleh, "field 'tvDiterimaOleh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPinCenterPoint, "field 'llPinCenterPoint' and method 'llPinCenterPoint'");
    target.llPinCenterPoint = Utils.castView(view, R.id.llPinCenterPoint, "field 'llPinCenterPoint'", LinearLayout.class);
    viewLlPinCenterPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llPinCenterPoint();
      }
    });
    // ivRefresh is bound only for its click method: there is no castView and no activity field, so
    // any View at this id works, and viewIvRefresh is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'ivRefresh'");
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivRefresh();
      }
    });
  }

  /**
   * Runs at most once per binding instance; the listeners set in the constructor stay attached
   * until this is called.
   */
  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the private view references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets so the instance counts as unbound, while the local copy is still
    // used below.
    this.target = null;

    // Resets every activity field the constructor assigned, fifty in all, so the activity no
    // longer holds views from this layout.
    target.rvList = null;
    target.flHistoryLocation = null;
    target.cvViewBottom = null;
    target.acStartLocation = null;
    target.tvStartLocation = null;
    target.llStartLocation = null;
    target.etPromoCode = null;
    target.tvLabelJarakHarga = null;
    target.llFoodSection = null;
    target.cvSeeDetailFood = null;
    target.tvTextSeeDetailFood = null;
    target.llListFood = null;
    target.tvDestinationFood = null;
    target.tvCostValueFood = null;
    target.tvDeliveryNameFood = null;
    target.tvDeliveryValueFood = null;
    target.tvTotalPriceValueFood = null;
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
    target.llHarga = null;
    target.llDriver = null;
    target.ivFotoDriver = null;
    target.tvNamaDriver = null;
    target.tvTipeMobil = null;
    target.tvDurationDriver = null;
    target.btBatalkan = null;
    target.btHubungi = null;
    target.btPesan = null;
    target.btPesanNow = null;
    target.tvFinalPrice = null;
    target.llShowActionDriver = null;
    target.tvPinCenterPoin = null;
    target.ivPinCenterPoin = null;
    target.llNamaItem = null;
    target.tvNamaItem = null;
    target.llDiterimaOleh = null;
    target.tvDiterimaOleh = null;
    target.llPinCenterPoint = null;

    // Detaches the fifteen listeners through the private references, so no later tap can call into
    // the activity.
    viewFlHistoryLocation.setOnClickListener(null);
    viewFlHistoryLocation = null;
    viewTvStartLocation.setOnClickListener(null);
    viewTvStartLocation = null;
    viewTvEndLocation.setOnClickListener(null);
    viewTvEndLocation = null;
    viewIvNoteStart.setOnClickListener(null);
    viewIvNoteStart = null;
    viewIvClearStart.setOnClickListener(null);
    viewIvClearStart = null;
    viewIvNoteEnd.setOnClickListener(null);
    viewIvNoteEnd = null;
    viewIvClearEnd.setOnClickListener(null);
    viewIvClearEnd = null;
    viewIvCurrentLocation.setOnClickListener(null);
    viewIvCurrentLocation = null;
    viewBtBatalkan.setOnClickListener(null);
    viewBtBatalkan = null;
    viewBtHubungi.setOnClickListener(null);
    viewBtHubungi = null;
    viewBtPesan.setOnClickListener(null);
    viewBtPesan = null;
    viewBtPesanNow.setOnClickListener(null);
    viewBtPesanNow = null;
    viewTvFinalPrice.setOnClickListener(null);
    viewTvFinalPrice = null;
    viewLlPinCenterPoint.setOnClickListener(null);
    viewLlPinCenterPoint = null;
    // viewIvRefresh is cleared last; its view had no activity field to reset above, so this is its
    // only cleanup.
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
  }
}
