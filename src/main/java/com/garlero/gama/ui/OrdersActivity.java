/*
 * onCreate reads the product and, for the food cart, its two points; getMapAsync then delivers
 * onMapReady. Every pick, pin or history tap calls onMapReady again as the single redraw step. In
 * pick-up mode (final_check_location 1) it geocodes currentLocation and shows nearby drivers. Once
 * a destination exists it moves to mode 2, draws both markers and calls initRoute(0), whose
 * distance goes to initPrice; the order buttons then send the stored price fields through
 * initPlaceOrder. With an order id, onMapReady defers to initOrderInfo, which draws that order,
 * calls initRoute(1) and polls initTrackDriver on mHandler until onPause or onDestroy.
 */
package com.garlero.gama.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.garlero.gama.R;
import com.garlero.gama.adapter.ListHistoryLocationAdapter;
import com.garlero.gama.custom_ui.PlaceAutocompleteAdapter;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.interfaces.ClickListener;
import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.DetailPrice;
import com.garlero.gama.retrofit.object.HistoryLocation;
import com.garlero.gama.retrofit.object.Nearby;
import com.garlero.gama.retrofit.object.OrdersDetail;
import com.garlero.gama.retrofit.object.Product;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetNearbyDriver;
import com.garlero.gama.retrofit.response.ApiGetOrderInfo;
import com.garlero.gama.retrofit.response.ApiGetPrice;
import com.garlero.gama.retrofit.response.ApiGetTrackDriver;
import com.garlero.gama.retrofit.response.ApiValidatePromo;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.DummyData;
import com.garlero.gama.utils.Utils;
import com.garlero.gama.utils.UtilsDialog;
import com.garlero.gama.utils.gps.UtilsGPSTracker;
import com.garlero.gama.utils.recycler_view.RecyclerTouchListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.Places;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order screen of the ride products (and of the food cart, product 5), laid out as
 * SendOrdersActivity: pick-up, destination, route, price rows and promo, then btPesan/btPesanNow
 * place the order. With "order_id" it shows that running order (driver card, tracking, contact,
 * payment detail, cancel); with action "TRY_AGAIN" the order is read back and offered again.
 */
public class OrdersActivity extends ActivityFramework implements OnMapReadyCallback {

    /**
     * Filled by LoadHistory; row taps arrive through the RecyclerTouchListener set in initOnClick.
     */
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Shown by LoadHistory when saved addresses exist. A tap on it, a history pick, or starting to
     * edit either point hides it.
     */
    @BindView(R.id.flHistoryLocation)
    FrameLayout flHistoryLocation;
    /**
     * Hidden by tvDefaultLocation and shown again by initRoute0View or initRoute1View, so a redraw
     * without a destination leaves it hidden.
     */
    @BindView(R.id.cvViewBottom)
    CardView cvViewBottom;
    /**
     * Visible only while the pick-up is being edited; its suggestion adapter is attached once in
     * onMapReady.
     */
    @BindView(R.id.acStartLocation)
    AutoCompleteTextView acStartLocation;
    /**
     * Shows the geocoded pick-up address, which initPlaceOrder sends as jemputan.
     */
    @BindView(R.id.tvStartLocation)
    TextView tvStartLocation;
    @BindView(R.id.llStartLocation)
    LinearLayout llStartLocation;
    /**
     * Pressing Enter in this field runs ValidatePromo (see initOnClick).
     */
    @BindView(R.id.etPromoCode)
    EditText etPromoCode;
    /**
     * Relabelled with orders_harga when onMapReady shows a running order.
     */
    @BindView(R.id.tvLabelJarakHarga)
    TextView tvLabelJarakHarga;
    // Food
    @BindView(R.id.llFoodSection)
    LinearLayout llFoodSection;
    @BindView(R.id.cvSeeDetailFood)
    LinearLayout cvSeeDetailFood;
    @BindView(R.id.tvTextSeeDetailFood)
    TextView tvTextSeeDetailFood;
    @BindView(R.id.llListFood)
    LinearLayout llListFood;
    @BindView(R.id.tvDestinationFood)
    TextView tvDestinationFood;
    @BindView(R.id.tvCostValueFood)
    TextView tvCostValueFood;
    @BindView(R.id.tvDeliveryNameFood)
    TextView tvDeliveryNameFood;
    @BindView(R.id.tvDeliveryValueFood)
    TextView tvDeliveryValueFood;
    @BindView(R.id.tvTotalPriceValueFood)
    TextView tvTotalPriceValueFood;

    /**
     * Shown when the price reply's getStatJamSibuk is 1.
     */
    @BindView(R.id.tvHargaTinggi)
    TextView tvHargaTinggi;
    @BindView(R.id.acEndLocation)
    AutoCompleteTextView acEndLocation;
    /**
     * initPlaceOrder sends this text as tujuan; when it is empty, ivCurrentLocation resets the
     * pick-up.
     */
    @BindView(R.id.tvEndLocation)
    TextView tvEndLocation;
    @BindView(R.id.llEndLocation)
    LinearLayout llEndLocation;
    /**
     * Both note fields are sent as note_origin and note_dest, and both are disabled for a running
     * order.
     */
    @BindView(R.id.etNoteStart)
    EditText etNoteStart;
    @BindView(R.id.etNoteEnd)
    EditText etNoteEnd;
    @BindView(R.id.ivNoteStart)
    ImageView ivNoteStart;
    @BindView(R.id.ivClearStart)
    ImageView ivClearStart;
    @BindView(R.id.ivNoteEnd)
    ImageView ivNoteEnd;
    @BindView(R.id.ivClearEnd)
    ImageView ivClearEnd;
    /**
     * Filled by initPlacePicked through formatPlaceDetails.
     */
    @BindView(R.id.place_details)
    TextView mPlaceDetailsText;
    @BindView(R.id.place_attribution)
    TextView mPlaceDetailsAttribution;
    @BindView(R.id.ivCurrentLocation)
    ImageView ivCurrentLocation;
    /**
     * Rounded trip distance from initRoute(0), cleared when a new route starts; for a running
     * order it shows the server's total km.
     */
    @BindView(R.id.tvKm)
    TextView tvKm;
    /**
     * Holds the single price row built by initPrice; initRoute(0) empties it.
     */
    @BindView(R.id.llHarga)
    LinearLayout llHarga;
    // Driver
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    /**
     * Loaded by Picasso at 150x150 with a placeholder in initOrderInfo.
     */
    @BindView(R.id.ivFotoDriver)
    ImageView ivFotoDriver;
    @BindView(R.id.tvNamaDriver)
    TextView tvNamaDriver;
    @BindView(R.id.tvTipeMobil)
    TextView tvTipeMobil;
    /**
     * Travel-time text, written only by initRoute(1).
     */
    @BindView(R.id.tvDurationDriver)
    TextView tvDurationDriver;
    @BindView(R.id.btBatalkan)
    Button btBatalkan;
    @BindView(R.id.btHubungi)
    Button btHubungi;
    @BindView(R.id.btPesan)
    Button btPesan;
    @BindView(R.id.btPesanNow)
    Button btPesanNow;
    /**
     * Shows the order's total amount; a tap opens the payment popup.
     */
    @BindView(R.id.tvFinalPrice)
    TextView tvFinalPrice;
    @BindView(R.id.llShowActionDriver)
    LinearLayout llShowActionDriver;
    /**
     * Label of the centre pin; tvStartLocation and tvEndLocation set it to the point being chosen.
     */
    @BindView(R.id.tvPinCenterPoin)
    TextView tvPinCenterPoin;
    @BindView(R.id.ivPinCenterPoin)
    ImageView ivPinCenterPoin;
    // Send (product 4)
    @BindView(R.id.llNamaItem)
    LinearLayout llNamaItem;
    @BindView(R.id.tvNamaItem)
    TextView tvNamaItem;
    @BindView(R.id.llDiterimaOleh)
    LinearLayout llDiterimaOleh;
    @BindView(R.id.tvDiterimaOleh)
    TextView tvDiterimaOleh;
    /**
     * Tapping the centre pin makes the camera's target the pick-up or the destination, depending
     * on final_check_location.
     */
    @BindView(R.id.llPinCenterPoint)
    LinearLayout llPinCenterPoint;

    /**
     * Driver polling period in milliseconds: 10000 ms is 10 s.
     */
    private static final int INTERVAL = 10000;

    /**
     * Created on the first onMapReady that passes the GPS checks, biased to the pick-up point at
     * that moment; initPlacePicked reads suggestions from it.
     */
    private PlaceAutocompleteAdapter mAdapter;
    /**
     * Set in initMap before getMapAsync, so it exists before any suggestion can be picked.
     */
    private GeoDataClient geoDataClient;
    /**
     * The last trip priced by getPrice; its total km and total price fill the fields sent with the
     * order.
     */
    DetailPrice detailPrice;
    /**
     * 1 while choosing the pick-up point, 2 while choosing the destination.
     */
    int final_check_location = 1;
    /**
     * Comes from the "product_id" extra. Product 5 adds the food cart, and product 4 adds the item
     * and receiver rows of a running order. It is sent as id_product in the driver, price and
     * order requests.
     */
    int product_id = 0;
    String product_name = "";
    /**
     * Marker icon for both nearby and tracked drivers; nothing here changes the default.
     */
    int icon_product = R.drawable.ic_mapojek;
    /**
     * Null until the map is delivered; onStart skips its refresh while it is null.
     */
    private GoogleMap mMap = null;
    /**
     * Pick-up and destination of the trip; a null pick-up makes onMapReady take the GPS point.
     * targetLocationDriver holds the latest driver marker position.
     */
    LatLng currentLocation = null, targetLocation = null, targetLocationDriver = null;
    UtilsGPSTracker gpsTracker = null;
    /**
     * One loading-dialog field reused by every request; each callback dismisses whichever dialog
     * the field holds at that moment.
     */
    ProgressDialog pDialog;
    AlertDialog dialog;
    ArrayList<HistoryLocation> historyLocations;
    /**
     * Geocoder results, at most one address each, for the destination and the pick-up;
     * initPlaceOrder needs a non-empty addressCurrent.
     */
    List<Address> addressTarget;
    List<Address> addressCurrent;
    /**
     * Markers from the last nearby-driver reply, removed before the next reply's markers are
     * added.
     */
    ArrayList<Marker> alNearbyDriver = new ArrayList<>();
    /**
     * The tracked driver's marker, replaced on each poll so that one driver marker is drawn.
     */
    Marker markerDriver = null;
    /**
     * Values sent by initPlaceOrder. initPrice sets them and initRoute(0) resets them to "0";
     * mTipe_pembayaran "1" matches the cash row.
     */
    String mTotal_km = "0", mTotal_amount = "0", mAmount = "0", mTipe_pembayaran = "1";
    /**
     * Promo value that initPrice subtracts from each new price.
     */
    int voucher_amount = 0;
    /**
     * "0" is sent as voucher_code while no promo has been accepted.
     */
    String voucher_code = "0";
    /**
     * Food cart (product 5): the OrdersDetail rows and the sum of qty x price.
     */
    RealmResults<OrdersDetail> cart;
    /**
     * Sum of qty x price over the cart, recomputed from 0 by initFoodCart; initPrice adds the
     * delivery price to it.
     */
    int food_cost = 0;
    /**
     * Last bounds update built by animateCamera.
     */
    CameraUpdate cu;
    /**
     * Null until initOrderInfo succeeds; the contact and payment popups read the driver and the
     * amounts from it.
     */
    ApiGetOrderInfo orderInfo;
    /**
     * Busy-hour flag from the price reply; it drives tvHargaTinggi and is sent as stat_jam_sibuk.
     */
    private Integer mFlagHarga;
    /**
     * Created by initOrderInfo for a running order; stopRepeatingTrackDriver does nothing while it
     * is null.
     */
    public Handler mHandler = null;

    @OnClick(R.id.flHistoryLocation)
    public void flHistoryLocation() {
        flHistoryLocation.setVisibility(View.GONE);
    }

    /**
     * Nearby drivers need a pick-up point, because initMarkerDriver sends currentLocation's
     * coordinates.
     */
    @OnClick(R.id.ivRefresh)
    public void ivRefresh() {
        if (currentLocation != null) {
            initMarkerDriver();
        }
    }

    /**
     * Enters pick-up editing. Mode 1 makes the next onMapReady geocode the pick-up, the
     * destination row is hidden so only one field is edited, and the autocomplete field gets focus
     * with the keyboard open.
     */
    @OnClick(R.id.tvStartLocation)
    public void tvStartLocation() {
        tvPinCenterPoin.setText("SET PICK UP");
        ivPinCenterPoin.setImageResource(R.drawable.ic_location);
        llPinCenterPoint.setVisibility(View.VISIBLE);
        final_check_location = 1;

        llEndLocation.setVisibility(View.GONE);
        tvStartLocation.setVisibility(View.GONE);
        ivNoteStart.setVisibility(View.GONE);
        acStartLocation.setVisibility(View.VISIBLE);
        ivClearStart.setVisibility(View.VISIBLE);
        acStartLocation.requestFocus();
        Utils.openSoftKeyboard(mActivity);
        flHistoryLocation.setVisibility(View.GONE);
    }

    /**
     * Leaves editing: both rows return as labels, the autocomplete fields and the bottom card are
     * hidden, and the centre pin shows only in pick-up mode. Callers then run onMapReady, whose
     * mode 2 path brings the bottom card back.
     */
    public void tvDefaultLocation() {
        Utils.hideSoftKeyboard(mActivity);
        llStartLocation.setVisibility(View.VISIBLE);
        llEndLocation.setVisibility(View.VISIBLE);
        tvStartLocation.setVisibility(View.VISIBLE);
        tvEndLocation.setVisibility(View.VISIBLE);
        ivNoteStart.setVisibility(View.VISIBLE);
        ivNoteEnd.setVisibility(View.VISIBLE);
        acStartLocation.setVisibility(View.GONE);
        acEndLocation.setVisibility(View.GONE);
        ivClearStart.setVisibility(View.GONE);
        ivClearEnd.setVisibility(View.GONE);
        cvViewBottom.setVisibility(View.GONE);

        if (final_check_location == 1) {
            llPinCenterPoint.setVisibility(View.VISIBLE);
        } else {
            llPinCenterPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors tvStartLocation for the destination, in mode 2, so the centre pin then sets the
     * destination.
     */
    @OnClick(R.id.tvEndLocation)
    public void tvEndLocation() {
        tvPinCenterPoin.setText("SET DESTINATION");
        ivPinCenterPoin.setImageResource(R.drawable.ic_pointtujuan);
        llPinCenterPoint.setVisibility(View.VISIBLE);
        final_check_location = 2;
        llStartLocation.setVisibility(View.GONE);
        tvEndLocation.setVisibility(View.GONE);
        ivNoteEnd.setVisibility(View.GONE);

        acEndLocation.setVisibility(View.VISIBLE);
        ivClearEnd.setVisibility(View.VISIBLE);
        acEndLocation.requestFocus();
        Utils.openSoftKeyboard(mActivity);
        flHistoryLocation.setVisibility(View.GONE);
    }

    /**
     * Toggles the pick-up note field and its icon; initOrderInfo calls it to reveal a stored note.
     */
    @OnClick(R.id.ivNoteStart)
    public void ivNoteStart() {
        if (etNoteStart.getVisibility() == View.GONE) {
            Picasso.with(mActivity).load(R.drawable.ic_editon).into(ivNoteStart);
            etNoteStart.setVisibility(View.VISIBLE);
        } else {
            Picasso.with(mActivity).load(R.drawable.ic_editoff).into(ivNoteStart);
            etNoteStart.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the pick-up field and its label; ivClearEnd clears only the destination field.
     */
    @OnClick(R.id.ivClearStart)
    public void ivClearStart() {
        acStartLocation.setText("");
        tvStartLocation.setText("");
    }

    @OnClick(R.id.ivNoteEnd)
    public void ivNoteEnd() {
        if (etNoteEnd.getVisibility() == View.GONE) {
            Picasso.with(mActivity).load(R.drawable.ic_editon).into(ivNoteEnd);
            etNoteEnd.setVisibility(View.VISIBLE);
        } else {
            Picasso.with(mActivity).load(R.drawable.ic_editoff).into(ivNoteEnd);
            etNoteEnd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ivClearEnd)
    public void ivClearEnd() {
        acEndLocation.setText("");
    }

    @OnClick(R.id.tvFinalPrice)
    public void tvFinalPrice() {
        initShowPaymentDetail();
    }

    @OnClick(R.id.btHubungi)
    public void btHubungi() {
        initShowContact();
    }

    /**
     * Sends the stored order id, saved by initPlaceOrder or initOrderInfo, with tipe 2 to the
     * cancel screen, then closes this one.
     */
    @OnClick(R.id.btBatalkan)
    public void btBatalkan() {
        Intent i = new Intent(mActivity, CancelOrdersActivity.class);
        i.putExtra("tipe", 2);
        i.putExtra("order_id", SharedPreferencesProvider.getInstance(mActivity).getOrderId());
        mActivity.startActivityForResult(i, 903);
        finish();
    }

    /**
     * Order button of the food cart and of an order offered again (TRY_AGAIN).
     */
    @OnClick(R.id.btPesan)
    public void btPesan() {
        initPlaceOrder();
    }

    /**
     * Order button of a new ride.
     */
    @OnClick(R.id.btPesanNow)
    public void btPesanNow() {
        initPlaceOrder();
    }

    /**
     * Without both addresses, this drops the pick-up so that onMapReady takes a fresh GPS point;
     * with both, it fits the camera to the trip.
     */
    @OnClick(R.id.ivCurrentLocation)
    public void ivCurrentLocation() {
        if (tvStartLocation.getText().toString().isEmpty() || tvEndLocation.getText().toString().isEmpty()) {
            if (mMap != null) {
                currentLocation = null;
                acStartLocation.setText("");
                tvStartLocation.setText("");
                mMap.clear();
                onMapReady(mMap);
            }
        } else {
            animateCamera(currentLocation, targetLocation);
        }
    }

    /**
     * The camera's centre becomes the pick-up in mode 1 or the destination in mode 2; either way
     * onMapReady then redraws from the new point.
     */
    @OnClick(R.id.llPinCenterPoint)
    public void llPinCenterPoint() {
        if (final_check_location == 1) {
            if (mMap != null) {
                // The map is cleared before the redraw, because pick-up mode adds its marker
                // without clearing.
                currentLocation = mMap.getCameraPosition().target;
                acStartLocation.setText("");
                tvStartLocation.setText("");
                mMap.clear();
                onMapReady(mMap);
            }
        } else {
            // tvDefaultLocation runs first, so the rows are back before the route is drawn.
            targetLocation = mMap.getCameraPosition().target;
            tvDefaultLocation();
            onMapReady(mMap);
        }

        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * Order matters: initStart sets product_id and the food points before initMap requests the
     * map, and onMapReady reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        this.initRealm();
        this.initHeader(mActivity);

        this.initStart();
        this.initOnClick();
        this.initMap();
    }

    /**
     * The product's name (DummyData.getSampleProduct) is the title and goes to the waiting
     * screen. Product 5 shows its food cart and starts with its route.
     */
    private void initStart() {
        // An unknown id leaves product_name empty, so the title is blank.
        tvPinCenterPoin.setText(getResources().getString(R.string.order_set_pit_up));
        product_id = getIntent().getIntExtra("product_id", 0);
        for (Product product : DummyData.getSampleProduct()) {
            if (product.getId() == product_id) {
                product_name = product.getName();
            }
        }
        this.initTitleHead(product_name);
        this.LoadHistory();
        // With both points set now, the first onMapReady resolves the merchant as pick-up and goes
        // straight on to the route, because a destination already exists.
        if (product_id == 5) {
            // FoodMainMerchantActivity: from the merchant to the customer's point.
            currentLocation = new LatLng(getIntent().getDoubleExtra("merchant_latitude", 0), getIntent().getDoubleExtra("merchant_longitude", 0));
            targetLocation = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
            initFoodCart();
        }
    }

    /**
     * Every OrdersDetail row in Realm counts as the cart. food_cost restarts at 0, so a repeated
     * call does not add twice; for example, qty 2 at price "12000" adds a 24000 line. The price is
     * a string parsed as an int, so a non-numeric price throws NumberFormatException.
     */
    public void initFoodCart() {
        cart = mRealm.where(OrdersDetail.class).findAll();
        llFoodSection.setVisibility(View.VISIBLE);
        llListFood.removeAllViews();
        food_cost = 0;
        for (int i = 0; i < cart.size(); i++) {
            OrdersDetail item = cart.get(i);
            int subtotal = item.getQty() * Integer.parseInt(item.getPrice());
            food_cost += subtotal;
            TextView tvItem = new TextView(mActivity);
            tvItem.setText(item.getQty() + " x " + item.getMenuName() + "   " + Utils.formatNumber(subtotal));
            llListFood.addView(tvItem);
        }
        // orders_food_items gets the number of cart rows, not the total quantity.
        tvTextSeeDetailFood.setText(getResources().getString(R.string.orders_food_items, cart.size()));
        tvCostValueFood.setText(Utils.formatNumber(food_cost));
    }

    /**
     * A suggestion pick resolves the place into a point; a history row tap becomes the
     * destination.
     */
    public void initOnClick() {
        acStartLocation.setOnItemClickListener((parent, view, position, id) -> initPlacePicked(position, true));
        acEndLocation.setOnItemClickListener((parent, view, position, id) -> initPlacePicked(position, false));

        rvList.addOnItemTouchListener(new RecyclerTouchListener(mActivity, rvList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The history row becomes the destination in mode 2, its note is shown if it has
                // one, and onMapReady draws the route.
                HistoryLocation histLoc = historyLocations.get(position);
                targetLocation = new LatLng(histLoc.getLatitude(), histLoc.getLongtitude());
                final_check_location = 2;
                flHistoryLocation.setVisibility(View.GONE);
                if (histLoc.getNote().isEmpty() == false) {
                    ivNoteEnd();
                    etNoteEnd.setText(histLoc.getNote());
                }

                tvDefaultLocation();
                onMapReady(mMap);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        etPromoCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter runs the check, and that event is consumed, so the
                // key-up does not send a second request.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    ValidatePromo(etPromoCode.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A picked suggestion is resolved to a Place by its id; it becomes the pick-up or the
     * destination and the map is redrawn.
     */
    public void initPlacePicked(int position, final boolean start) {
        // The suggestion is taken by position from the adapter. The place details arrive
        // asynchronously, after the keyboard has already been hidden below.
        final AutocompletePrediction item = mAdapter.getItem(position);
        geoDataClient.getPlaceById(item.getPlaceId()).addOnSuccessListener(places -> {
            // The first place in the buffer is used; its coordinates are copied into a new LatLng
            // before release() frees the buffer.
            Place place = places.get(0);
            mPlaceDetailsText.setText(formatPlaceDetails(getResources(), place.getName(),
                    place.getId(), place.getAddress(), place.getPhoneNumber(),
                    place.getWebsiteUri()));
            LatLng picked = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
            if (start) {
                currentLocation = picked;
            } else {
                targetLocation = picked;
            }
            mMap.moveCamera(CameraUpdateFactory.newLatLng(picked));
            places.release();

            tvDefaultLocation();
            onMapReady(mMap);
        });
        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * getMapAsync returns at once; onMapReady runs once the map is ready.
     */
    public void initMap() {
        geoDataClient = Places.getGeoDataClient(getApplicationContext());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Fills the place_details string with five values and parses it as HTML.
     */
    private static Spanned formatPlaceDetails(Resources res, CharSequence name, String id,
                                              CharSequence address, CharSequence phoneNumber, Uri websiteUri) {
        return Html.fromHtml(res.getString(R.string.place_details, name, id, address, phoneNumber,
                websiteUri));
    }

    /**
     * Shows the GPS dialog when the tracker's longitude is under 50 (not an accepted position);
     * its positive button tries onMapReady again.
     */
    private void showGpsRetry() {
        dialog = UtilsDialog.showBasicDialogKonfirmation(mActivity, mActivity.getString(R.string.gps_title), mActivity.getString(R.string.gps_try_agin), mActivity.getString(R.string.gps_allow), mActivity.getString(R.string.gps_dont_allow));
        dialog.show();

        // getButton gives a button only after show(), so the listener is set afterwards. Replacing
        // the default listener keeps the dialog open until onMapReady has run.
        Button btnAllow = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMapReady(mMap);
                dialog.dismiss();
            }
        });
    }

    /**
     * Called by the map and again by other methods here as the redraw step; each call creates a
     * new GPS tracker.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        gpsTracker = new UtilsGPSTracker(mActivity);

        // With GPS off, it only asks the user to turn it on; the map is drawn on a later call.
        if (gpsTracker.canGetLocation() == false) {
            gpsTracker.turnOnGps(mActivity);
        } else if (gpsTracker.longitude < 50) {
            showGpsRetry();
        } else {
            // initOrderInfo removes "order_id" when it offers the order again, which keeps the
            // two methods from calling each other in a loop.
            if (getIntent().hasExtra("order_id")) {
                tvLabelJarakHarga.setText(getResources().getString(R.string.orders_harga));
                initOnProgressDriverView(getIntent().getStringExtra("order_id"));
                return;
            }
            // A pick-up that was already chosen, pinned, restored or set for the food cart is
            // kept; only a null pick-up takes the GPS point.
            if (currentLocation == null) {
                currentLocation = new LatLng(gpsTracker.latitude, gpsTracker.longitude);
            }
            if (mAdapter == null) {
                // A zero-size box at the pick-up, used as the bias for suggestions.
                LatLngBounds bounds = new LatLngBounds(currentLocation, currentLocation);
                mAdapter = new PlaceAutocompleteAdapter(this, bounds, null);
                acStartLocation.setAdapter(mAdapter);
                acEndLocation.setAdapter(mAdapter);
            }

            try {
                Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                // Mode 1 geocodes one result for the pick-up. Nearby drivers are fetched only when
                // no destination exists, because with one the step below moves to mode 2 and
                // clears the map.
                if (final_check_location == 1) {
                    addressCurrent = geocoder.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1);
                    if (targetLocation == null) {
                        initMarkerDriver();
                    }
                    mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(currentLocation));
                    // Centres on the pick-up at zoom 17.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 17));
                    if (addressCurrent.isEmpty()) {
                        tvStartLocation.setText("Waiting for Location");
                    } else {
                        tvStartLocation.setText(Utils.generateAddress(addressCurrent));
                    }
                } else if (final_check_location == 2) {
                    // Mode 2 needs a destination; returning here also skips the keyboard hiding at
                    // the end.
                    if (targetLocation == null) {
                        return;
                    }
                    // Clearing removes the previous route, markers and nearby drivers before both
                    // points are drawn again.
                    mMap.clear();
                    mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(currentLocation));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 17));
                    addressTarget = geocoder.getFromLocation(targetLocation.latitude, targetLocation.longitude, 1);
                    mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointtujuan)).position(targetLocation));
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 17));
                    if (addressTarget.isEmpty()) {
                        tvEndLocation.setText("Waiting for Location");
                    } else {
                        tvEndLocation.setText(Utils.generateAddress(addressTarget));
                    }
                    // initRoute0View shows the bottom card that tvDefaultLocation hid;
                    // initRoute(0) then draws and prices the trip.
                    initRoute0View();
                    initRoute(0);
                }

                mMap.setMyLocationEnabled(true);

                // A pick-up resolved while a destination exists switches to destination mode
                // and runs once more to draw the route.
                if (targetLocation != null && final_check_location == 1) {
                    final_check_location = 2;
                    tvDefaultLocation();
                    onMapReady(mMap);
                }
            } catch (IOException e) {
                e.printStackTrace();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(e.toString()).getMessage()).show();
            }
        }

        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * Needs currentLocation to be set. Old driver markers are removed only on a status-1 reply, so
     * a failed request leaves the previous ones on the map.
     */
    public void initMarkerDriver() {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id_product", "" + product_id);
        params.put("lattitude", "" + currentLocation.latitude);
        params.put("longitude", "" + currentLocation.longitude);
        params.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        params.put("key_signature", "YOUR_KEY_SIGNATURE_NEARBY_DRIVER");
        params.put("key_id", "201");

        REST_Controller.CLIENT.getNearbyDriver(params).enqueue(new Callback<ApiGetNearbyDriver>() {
            @Override
            public void onResponse(Call<ApiGetNearbyDriver> call, Response<ApiGetNearbyDriver> response) {
                pDialog.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        List<Nearby> nearbyDriver = response.body().getNearby();
                        for (int i = 0; i < alNearbyDriver.size(); i++) {
                            alNearbyDriver.get(i).remove();
                        }
                        alNearbyDriver.clear();

                        for (int i = 0; i < nearbyDriver.size(); i++) {
                            // The server sends coordinates as strings; Double.valueOf throws on a
                            // non-number.
                            LatLng driverPosition = new LatLng(Double.valueOf(nearbyDriver.get(i).getLat()), Double.valueOf(nearbyDriver.get(i).getLon()));
                            MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon_product));
                            markerOptions.position(driverPosition).title("Driver " + i);
                            alNearbyDriver.add(mMap.addMarker(markerOptions));
                            // After the loop this holds the last driver in the list, or keeps its
                            // old value when the list is empty.
                            targetLocationDriver = driverPosition;
                        }
                    }
                } else {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                }
            }

            @Override
            public void onFailure(Call<ApiGetNearbyDriver> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * One price row (cash) in llHarga: the server price less the promo, never below 0. For the
     * food cart the delivery, cost and total are shown too.
     */
    public void initPrice(String total_km) {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id_product", "" + product_id);
        // Drops a "km" suffix; initRoute passes a bare number such as "3.0", which is sent
        // unchanged.
        params.put("total_km", "" + total_km.replace("km", "").replace(" km", ""));
        params.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        params.put("key_signature", "YOUR_KEY_SIGNATURE_PRICE");
        params.put("key_id", "108");
        REST_Controller.CLIENT.getPrice(params).enqueue(new Callback<ApiGetPrice>() {
            @Override
            public void onResponse(Call<ApiGetPrice> call, Response<ApiGetPrice> response) {
                pDialog.dismiss();
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                if (response.body().getStatus() != 1) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                detailPrice = response.body().getDetailPrice();
                // Discounted price, floored at 0: a price of 15000 with a 5000 voucher gives
                // 10000, and with a 20000 voucher gives 0. mAmount keeps the price before the
                // discount.
                int total_amount = Math.max(0, detailPrice.getTotalPrice().intValue() - voucher_amount);
                // Only the cash row is built, so each new price resets the payment type to 1.
                mTipe_pembayaran = "1";
                mTotal_km = "" + detailPrice.getTotalKm();
                mAmount = "" + detailPrice.getTotalPrice();
                mTotal_amount = "" + total_amount;

                llHarga.removeAllViews();
                // Inflated without a parent, then added as the only child of llHarga.
                View inflatedLayout = LayoutInflater.from(mActivity).inflate(R.layout.layout_orders_price_row, null);
                RadioButton rbTypePayment = inflatedLayout.findViewById(R.id.rbTypePayment);
                TextView tvPrice = inflatedLayout.findViewById(R.id.tvPrice);
                rbTypePayment.setText(getResources().getString(R.string.orders_tunai));
                tvPrice.setText(Utils.formatNumber(total_amount));
                llHarga.addView(inflatedLayout);

                // For food, the delivery row is the discounted ride price and the total adds the
                // cart: 24000 of food plus 10000 delivery shows 34000.
                if (product_id == 5) {
                    tvDestinationFood.setText(tvEndLocation.getText());
                    tvDeliveryNameFood.setText(getResources().getString(R.string.orders_food_delivery, mTotal_km));
                    tvDeliveryValueFood.setText(Utils.formatNumber(total_amount));
                    tvTotalPriceValueFood.setText(Utils.formatNumber(food_cost + total_amount));
                }

                mFlagHarga = response.body().getStatJamSibuk();
                tvHargaTinggi.setVisibility(mFlagHarga == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<ApiGetPrice> call, Throwable t) {
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * Enter in the promo field: a valid code is kept and the route is priced again with it; a
     * rejected one clears the field.
     */
    public void ValidatePromo(String promo) {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_209");
        map.put("key_id", "209");
        map.put("customer_id", SharedPreferencesProvider.getInstance(mActivity).getUserID());
        map.put("kode_promo", "" + promo);

        REST_Controller.CLIENT.validasiPromo(map).enqueue(new Callback<ApiValidatePromo>() {
            @Override
            public void onResponse(Call<ApiValidatePromo> call, Response<ApiValidatePromo> response) {
                pDialog.dismiss();
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                if (response.body().getStatus() != 1) {
                    // A rejected code clears the field but keeps any earlier voucher_amount and
                    // voucher_code.
                    etPromoCode.setText("");
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                // getValuePromo is parsed as an int. initRoute(0) then reprices the current trip
                // with it, so both points must already be set.
                voucher_amount = Integer.parseInt(response.body().getValuePromo());
                // The code is read from the field when the reply arrives.
                voucher_code = etPromoCode.getText().toString();
                initRoute(0);
                Utils.hideSoftKeyboard(mActivity);
            }

            @Override
            public void onFailure(Call<ApiValidatePromo> call, Throwable t) {
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * Places the order with the keys BoxOrderActivity sends (no box fields), the food cart as
     * JSON in "detail_order" for product 5, then waits for a driver (request 902).
     */
    public void initPlaceOrder() {
        // "kota" reads the pick-up's first geocoder result; without one nothing is sent.
        if (addressCurrent == null || addressCurrent.isEmpty()) {
            return;
        }
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", "" + SharedPreferencesProvider.getInstance(mActivity).getUserID());
        map.put("id_product", "" + product_id);
        map.put("kota", "" + addressCurrent.get(0).getAdminArea());
        map.put("jemputan", "" + tvStartLocation.getText().toString());
        map.put("tujuan", "" + tvEndLocation.getText().toString());
        // The price fields come from the last initPrice reply; after initRoute(0) with no reply
        // yet, they are "0".
        map.put("total_km", "" + mTotal_km);
        map.put("amount", "" + mAmount);
        map.put("total_amount", "" + mTotal_amount);
        map.put("longitude_origin", "" + currentLocation.longitude);
        map.put("lattitude_origin", "" + currentLocation.latitude);
        // Reads the destination point, so an order needs one.
        map.put("longitude_desti", "" + targetLocation.longitude);
        map.put("lattitude_desti", "" + targetLocation.latitude);
        map.put("note_origin", "" + etNoteStart.getText().toString());
        map.put("note_dest", "" + etNoteEnd.getText().toString());
        map.put("stat_jam_sibuk", "" + mFlagHarga);
        map.put("voucher_code", "" + voucher_code);
        map.put("tipe_pembayaran", "" + mTipe_pembayaran);
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_109");
        map.put("key_id", "109");
        if (product_id == 5) {
            // Gson with excludeFieldsWithoutExposeAnnotation writes only the @Expose fields of
            // each cart row; the rows are first copied into an ArrayList.
            map.put("detail_order", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(new ArrayList<>(cart)));
        }

        REST_Controller.CLIENT.getPlaceOrder(map).enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                pDialog.dismiss();
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                if (response.body().getStatus() != 1) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                // This stored order id is the one btBatalkan sends to the cancel screen.
                SharedPreferencesProvider.getInstance(mActivity).setOrderId(response.body().getOrder_id());
                Intent intent = new Intent(mActivity, WaitingOrdersActivity.class);
                intent.putExtra("product_id", product_id);
                intent.putExtra("product_name", product_name);
                intent.putExtra("order_id", response.body().getOrder_id());
                // Request 902; onActivityResult handles the waiting screen's reply.
                mActivity.startActivityForResult(intent, 902);
            }

            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * A "999" stage from the waiting screen closes this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Comparing from the literal avoids an exception for a missing stage. Any other result or
        // stage leaves this screen open.
        if (resultCode == RESULT_OK && "999".equals(data.getStringExtra("stage"))) {
            // The same intent is passed on as this screen's result, so a caller that checks for
            // stage "999", as FoodMerchantListActivity does, closes in turn.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * flag 0 prices a new trip from the route distance rounded up to whole km; flag 1 only shows
     * the travel time of a running order.
     */
    public void initRoute(final int flag) {
        // flag 0 drops the previous trip's price first, so a failed route leaves none to order with.
        if (flag == 0) {
            mTotal_km = "0"; mAmount = "0"; mTotal_amount = "0";
            tvKm.setText("");
            llHarga.removeAllViews();
        }
        // The key comes from the google_api_direction string; the request asks for driving, metric
        // units, English text and no tolls.
        GoogleDirection.withServerKey("" + getResources().getString(R.string.google_api_direction))
                .from(currentLocation)
                .to(targetLocation)
                .transportMode("driving")
                .language("en")
                .unit("metric")
                .avoid("tolls")
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction, String rawBody) {
                        // A non-OK status returns silently, so with flag 0 the price stays
                        // cleared.
                        if (!direction.getStatus().equals("OK")) {
                            return;
                        }
                        // Only the first leg of the first route is used.
                        ArrayList<LatLng> directionPositionList = direction.getRouteList().get(0).getLegList().get(0).getDirectionPoint();
                        // The polyline is added without clearing the map; callers clear the map
                        // before a new route.
                        mMap.addPolyline(DirectionConverter.createPolyline(mActivity, directionPositionList, 5, Color.RED));
                        Info distanceInfo = direction.getRouteList().get(0).getLegList().get(0).getDistance();
                        Info durationInfo = direction.getRouteList().get(0).getLegList().get(0).getDuration();
                        String distance = distanceInfo.getText();
                        if (flag == 1) {
                            tvDurationDriver.setText(durationInfo.getText());
                        } else if (flag == 0) {
                            String km;
                            if (distance.contains("km")) {
                                // Example: "2.4 km" loses "km", parses as 2.4 (parseDouble trims
                                // the trailing space) and rounds up to 3.0, sent as "3.0".
                                km = "" + Math.ceil(Double.parseDouble(distance.replace("km", "")));
                            } else {
                                // Short trips come in metres: "850 m" gives 0.85 km, which rounds
                                // up to 1.0.
                                km = "" + Math.ceil(Double.parseDouble(distance.replace("m", "")) / 1000);
                            }
                            tvKm.setText("" + km + " km");
                            initPrice(km);
                        }
                        // The camera then fits both points, for either flag.
                        animateCamera(currentLocation, targetLocation);
                        Utils.hideSoftKeyboard(mActivity);
                    }

                    // A failed request draws nothing and, for flag 0, leaves no price.
                    @Override
                    public void onDirectionFailure(Throwable t) {
                    }
                });
    }

    /**
     * Loads an order and rebuilds the screen from it. Stage "1" (no driver) or action
     * "TRY_AGAIN" offers the order again from its pick-up and destination; any other stage shows
     * the running order read-only (cancel disabled at "8"), its travel time, and polls the driver.
     */
    public void initOrderInfo(String orderid) {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", "" + orderid);
        params.put("key_signature", "YOUR_KEY_SIGNATURE_ORDER_INFO");
        params.put("key_id", "204");
        REST_Controller.CLIENT.getOrderInfo(params).enqueue(new Callback<ApiGetOrderInfo>() {
            @Override
            public void onResponse(Call<ApiGetOrderInfo> call, Response<ApiGetOrderInfo> response) {
                pDialog.dismiss();
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                if (response.body().getStatus() != 1) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                orderInfo = response.body();
                // The driver id is what initTrackDriver polls, and the order id is what btBatalkan
                // sends.
                SharedPreferencesProvider.getInstance(mActivity).setDriverId(orderInfo.getIdDriver());
                SharedPreferencesProvider.getInstance(mActivity).setOrderId(orderInfo.getOrderId());
                // Set before the stage check. The offer-again path reaches initRoute0View through
                // onMapReady, which switches the view back.
                initRoute1View();
                // The order's own points replace any earlier ones.
                currentLocation = new LatLng(orderInfo.getLattitudeOrigin(), orderInfo.getLongitudeOrigin());
                targetLocation = new LatLng(orderInfo.getLattitudeDesti(), orderInfo.getLongitudeDesti());
                mMap.clear();
                mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(currentLocation));
                mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointtujuan)).position(targetLocation));
                tvStartLocation.setText(orderInfo.getAsal());
                tvEndLocation.setText(orderInfo.getTujuan());
                tvKm.setText("" + orderInfo.getTotalKm() + " km");
                tvFinalPrice.setText(Utils.formatNumber(orderInfo.getTotalAmount()));
                // A non-empty stored note toggles its field on and fills it.
                if (orderInfo.getNoteOrigin().isEmpty() == false) {
                    ivNoteStart();
                    etNoteStart.setText(orderInfo.getNoteOrigin());
                }
                if (orderInfo.getNoteDest().isEmpty() == false) {
                    ivNoteEnd();
                    etNoteEnd.setText(orderInfo.getNoteDest());
                }
                Picasso.with(mActivity).load(orderInfo.getFotoDriver()).placeholder(R.drawable.ic_picprofile).resize(150, 150).into(ivFotoDriver);
                tvNamaDriver.setText(orderInfo.getNamaDriver());
                tvTipeMobil.setText(orderInfo.getTipeKendaran() + "\n" + orderInfo.getPlatNomor());

                if (orderInfo.getStage().equals("1") || getIntent().hasExtra("action")) {
                    // Back to ordering from the order's pick-up: onMapReady resolves it, then
                    // draws the route and prices it. The extra is removed first, so that call
                    // does not load the order again.
                    final_check_location = 1;
                    flHistoryLocation.setVisibility(View.GONE);
                    getIntent().removeExtra("order_id");
                    onMapReady(mMap);
                    return;
                }
                llPinCenterPoint.setVisibility(View.GONE);
                // A running order is read-only: both points and both notes are disabled, and the
                // pin, history list and GPS button are hidden.
                tvStartLocation.setEnabled(false);
                etNoteStart.setEnabled(false);
                tvEndLocation.setEnabled(false);
                etNoteEnd.setEnabled(false);
                flHistoryLocation.setVisibility(View.GONE);
                ivCurrentLocation.setVisibility(View.GONE);
                cvViewBottom.setVisibility(View.VISIBLE);
                btBatalkan.setEnabled(!orderInfo.getStage().equals("8"));
                // A send order (product 4) also shows the item name and the receiver.
                if (orderInfo.getIdProduct() == 4) {
                    llNamaItem.setVisibility(View.VISIBLE);
                    tvNamaItem.setText(orderInfo.getNamaDetailBarang());
                    llDiterimaOleh.setVisibility(View.VISIBLE);
                    tvDiterimaOleh.setText(orderInfo.getNamaPenerima());
                }
                // Past stage "2" the customer rides along, so the time left is from the GPS point.
                if (!orderInfo.getStage().equals("2")) {
                    gpsTracker = new UtilsGPSTracker(mActivity);
                    // Uses the same acceptance rule as onMapReady; otherwise the order's pick-up
                    // stays the start.
                    if (gpsTracker.canGetLocation() && gpsTracker.longitude >= 50) {
                        currentLocation = new LatLng(gpsTracker.latitude, gpsTracker.longitude);
                    }
                }
                initRoute(1);
                // Stopping first removes any poll still posted on an older handler; the new
                // handler's first poll then runs at once.
                stopRepeatingTrackDriver();
                mHandler = new Handler();
                startRepeatingTrackDriver();
            }

            @Override
            public void onFailure(Call<ApiGetOrderInfo> call, Throwable t) {
                pDialog.dismiss();
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * Fits both points with 50 px of padding, then zooms out 1.5 levels when the animation ends; a
     * cancelled animation skips the zoom-out.
     */
    public void animateCamera(LatLng currentLocation, LatLng targetLocation) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(currentLocation);
        builder.include(targetLocation);
        cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
        mMap.animateCamera(cu, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                mMap.animateCamera(CameraUpdateFactory.zoomBy(-1.5f));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Needs an order loaded by initOrderInfo. ACTION_DIAL fills the dialer, it does not call.
     */
    public void initShowContact() {
        final View popupView = View.inflate(mActivity, R.layout.popup_contact_driver, null);
        // A full-screen, focusable popup over the decor view; the close icon dismisses it.
        final PopupWindow pwindo = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pwindo.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ImageView ivClosePopup = popupView.findViewById(R.id.ivClosePopup);
        Button btSmsPopup = popupView.findViewById(R.id.btSms);
        Button btTelponPopup = popupView.findViewById(R.id.btTelpon);
        ImageView ivFotoDriverPopup = popupView.findViewById(R.id.ivFotoDriver);
        TextView tvNamaDriverPopup = popupView.findViewById(R.id.tvNamaDriver);
        TextView tvTipeMobilPopup = popupView.findViewById(R.id.tvTipeMobil);

        tvNamaDriverPopup.setText(orderInfo.getNamaDriver());
        tvTipeMobilPopup.setText(orderInfo.getTipeKendaran() + "\n" + orderInfo.getPlatNomor());
        Picasso.with(mActivity).load(orderInfo.getFotoDriver()).placeholder(R.drawable.ic_picprofile).resize(200, 200).into(ivFotoDriverPopup);

        ivClosePopup.setOnClickListener(v -> pwindo.dismiss());
        // Builds a tel: URI from the driver's phone number.
        btTelponPopup.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderInfo.getHandphoneDriver()))));
        // An sms URI built with fromParts, so the number is encoded as the scheme-specific part.
        btSmsPopup.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", orderInfo.getHandphoneDriver(), null))));
    }

    /**
     * Needs an order loaded by initOrderInfo.
     */
    public void initShowPaymentDetail() {
        final View popupView = View.inflate(mActivity, R.layout.popup_payment_details, null);
        final PopupWindow pwindo = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pwindo.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        ImageView ivClosePopup = popupView.findViewById(R.id.ivClosePopup);
        TextView tvHargaNormalPopup = popupView.findViewById(R.id.tvHargaNormal);
        TextView tvPromoDiskonPopup = popupView.findViewById(R.id.tvPromoDiskon);
        TextView tvKmPopup = popupView.findViewById(R.id.tvKm);
        TextView tvHargaKmPopup = popupView.findViewById(R.id.tvHargaKm);

        tvHargaNormalPopup.setText(Utils.formatNumber(orderInfo.getTotalAmount()));
        // The discount row prefixes the voucher amount with "- ".
        tvPromoDiskonPopup.setText("- " + Utils.formatNumber(orderInfo.getVoucherAmount()));
        tvKmPopup.setText("" + orderInfo.getTotalKm() + " km");
        tvHargaKmPopup.setText(Utils.formatNumber(orderInfo.getTotalAmount()));

        ivClosePopup.setOnClickListener(v -> pwindo.dismiss());
    }

    /**
     * The history list shows when at least one "tipe" 1 or 2 address exists.
     */
    public void LoadHistory() {
        // Saved addresses by tipe: types 1 and 2 decide whether the list shows, and all three feed
        // DummyData's rows.
        final RealmResults<AddressCust> rumah = mRealm.where(AddressCust.class).equalTo("tipe", "1").findAll();
        final RealmResults<AddressCust> kantor = mRealm.where(AddressCust.class).equalTo("tipe", "2").findAll();
        final RealmResults<AddressCust> other = mRealm.where(AddressCust.class).equalTo("tipe", "3").findAll();
        if (rumah.size() + kantor.size() > 0) {
            historyLocations = DummyData.getSampleHistoryLocation(rumah, kantor, other);
            rvList.setAdapter(new ListHistoryLocationAdapter(mActivity, historyLocations));
            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            flHistoryLocation.setVisibility(View.VISIBLE);
        } else {
            flHistoryLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Stages "7" and "8" reload the order; any other stage closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListenerFireBase event) {
        if (event.param_stage.equals("8") || event.param_stage.equals("7")) {
            // Reloads using the pushed order id, not the stored one.
            this.initOrderInfo(event.order_id);
        } else {
            this.finish();
        }
    }

    /**
     * After the first start (the map is delivered later by getMapAsync) every start refreshes the
     * screen, which also restarts the driver polling of a running order.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception when
        // onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != mMap) {
            if (getIntent().hasExtra("order_id")) {
                initOnProgressDriverView(getIntent().getStringExtra("order_id"));
            } else {
                onMapReady(mMap);
            }
        }
    }

    // Fetches the assigned driver's position and redraws its marker
    public void initTrackDriver() {
        // The driver id comes from preferences, written by initOrderInfo and again by each reply
        // below.
        Map<String, String> params = new HashMap<>();
        params.put("id_driver", "" + SharedPreferencesProvider.getInstance(mActivity).getDriverId());
        params.put("key_signature", "YOUR_KEY_SIGNATURE_TRACK_DRIVER");
        params.put("key_id", "205");

        REST_Controller.CLIENT.getTrackDriver(params).enqueue(new Callback<ApiGetTrackDriver>() {
            @Override
            public void onResponse(Call<ApiGetTrackDriver> call, Response<ApiGetTrackDriver> response) {
                if (!response.isSuccessful()) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(response, mActivity).getMessage()).show();
                    return;
                }
                if (response.body().getStatus() != 1) {
                    UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    return;
                }
                ApiGetTrackDriver trackDriver = response.body();
                SharedPreferencesProvider.getInstance(mActivity).setDriverId(trackDriver.getIdDriver());
                // The old marker is removed first, so each poll leaves a single driver marker.
                if (markerDriver != null) {
                    markerDriver.remove();
                }
                targetLocationDriver = new LatLng(trackDriver.getLattitude(), trackDriver.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon_product));
                markerOptions.position(targetLocationDriver).title("Driver");
                markerDriver = mMap.addMarker(markerOptions);
            }

            @Override
            public void onFailure(Call<ApiGetTrackDriver> call, Throwable t) {
                UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(t.toString()).getMessage()).show();
            }
        });
    }

    /**
     * Polls the driver position every INTERVAL ms on mHandler; the first call runs at once.
     */
    Runnable pollTrackDriver = new Runnable() {
        @Override
        public void run() {
            initTrackDriver();
            // Reschedules itself on mHandler, so mHandler must be set before the first run;
            // stopRepeatingTrackDriver removes the pending post.
            mHandler.postDelayed(pollTrackDriver, INTERVAL);
        }
    };

    public void startRepeatingTrackDriver() {
        // The first poll starts at once on the caller's thread; later polls run from mHandler.
        pollTrackDriver.run();
    }

    public void stopRepeatingTrackDriver() {
        if (mHandler != null) {
            // A request already in flight still completes and redraws the marker.
            mHandler.removeCallbacks(pollTrackDriver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onStart.
        stopRepeatingTrackDriver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Polling stops when the screen leaves the foreground; onStart starts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopRepeatingTrackDriver();
    }

    public void initOnProgressDriverView(String orderid) {
        // The keyboard is hidden at once, before the order arrives.
        initOrderInfo(orderid);
        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * Running order: driver card, actions and final price shown; ordering parts hidden.
     */
    public void initRoute1View() {
        cvViewBottom.setVisibility(View.VISIBLE);
        btPesan.setVisibility(View.GONE);
        btPesanNow.setVisibility(View.GONE);
        etPromoCode.setVisibility(View.GONE);
        llHarga.setVisibility(View.GONE);
        llDriver.setVisibility(View.VISIBLE);
        llShowActionDriver.setVisibility(View.VISIBLE);
        tvFinalPrice.setVisibility(View.VISIBLE);
    }

    /**
     * New order: price rows, promo and the order button (btPesan for the food cart and an order
     * offered again, btPesanNow for a new ride).
     */
    public void initRoute0View() {
        boolean again = product_id == 5 || getIntent().hasExtra("action");
        cvViewBottom.setVisibility(View.VISIBLE);
        btPesan.setVisibility(again ? View.VISIBLE : View.GONE);
        btPesanNow.setVisibility(again ? View.GONE : View.VISIBLE);
        etPromoCode.setVisibility(View.VISIBLE);
        llHarga.setVisibility(View.VISIBLE);
        llDriver.setVisibility(View.GONE);
        llShowActionDriver.setVisibility(View.GONE);
        tvFinalPrice.setVisibility(View.GONE);
    }

    /**
     * A push event for an order: stage, order id, product id and the push text.
     */
    public static class ListenerFireBase {
        public final String param_stage;
        public final String order_id;
        public final int id_product;
        public final String message;

        public ListenerFireBase(String param_stage, String order_id, int id_product, String message) {
            this.param_stage = param_stage;
            this.order_id = order_id;
            this.id_product = id_product;
            this.message = message;
        }
    }
}
