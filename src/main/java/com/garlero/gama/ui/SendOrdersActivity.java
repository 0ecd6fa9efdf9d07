/*
 * Lets the user choose a pickup and a destination on a map, gets a driving route and a server
 * price for them, and hands the trip to SendFromOrdersActivity; it also shows an order that is
 * already running, with its driver. The field final_check_location switches every path between
 * pickup mode (1) and destination mode (2), and onMapReady is the redraw routine that map
 * callbacks, pin taps, autocomplete picks, history picks and onStart all call again. In pickup
 * mode onMapReady geocodes the pickup and loads nearby drivers; in destination mode it draws both
 * markers and calls initRoute(0), which rounds the distance and calls initPrice. An "order_id"
 * extra or a ListenerFireBase event goes to initOrderInfo instead, which fills the driver view and
 * starts a Handler loop that polls the driver position every INTERVAL milliseconds until onPause
 * or onDestroy stops it.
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.garlero.gama.R;
import com.garlero.gama.adapter.ListHistoryLocationAdapter;
import com.garlero.gama.custom_ui.PlaceAutocompleteAdapter;
import com.garlero.gama.framework.FragmentActivityFramework;
import com.garlero.gama.interfaces.ClickListener;
import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.DetailPrice;
import com.garlero.gama.retrofit.object.HistoryLocation;
import com.garlero.gama.retrofit.object.Nearby;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetNearbyDriver;
import com.garlero.gama.retrofit.response.ApiGetOrderInfo;
import com.garlero.gama.retrofit.response.ApiGetPrice;
import com.garlero.gama.retrofit.response.ApiGetTrackDriver;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.utils.DummyData;
import com.garlero.gama.utils.Utils;
import com.garlero.gama.utils.UtilsDialog;
import com.garlero.gama.utils.gps.UtilsGPSTracker;
import com.garlero.gama.utils.recycler_view.RecyclerTouchListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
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
 * initMap's getMapAsync call delivers the map to onMapReady through the OnMapReadyCallback
 * interface; onConnectionFailed comes from the GoogleApiClient listener interface.
 */
public class SendOrdersActivity extends FragmentActivityFramework implements
        GoogleApiClient.OnConnectionFailedListener,
        OnMapReadyCallback {
    public static final String TAG = "SampleActivityBase";

    @BindView(R.id.ivClearEnd)
    ImageView ivClearEnd;
    @BindView(R.id.ivClearStart)
    ImageView ivClearStart;
    @BindView(R.id.ivNoteStart)
    ImageView ivNoteStart;
    @BindView(R.id.ivNoteEnd)
    ImageView ivNoteEnd;
    @BindView(R.id.etNoteStart)
    EditText etNoteStart;
    @BindView(R.id.etNoteEnd)
    EditText etNoteEnd;
    /**
     * Edit field for the pickup, visible only while tvStartLocation is hidden in pickup editing; a
     * picked suggestion sets currentLocation and the shown address is then rebuilt by onMapReady.
     */
    @BindView(R.id.acStartLocation)
    AutoCompleteTextView acStartLocation;
    /**
     * Holds the reverse-geocoded pickup address; btNext sends this text as "jemputan" and needs it
     * non-empty.
     */
    @BindView(R.id.tvStartLocation)
    TextView tvStartLocation;
    /**
     * Edit field for the destination, visible only during destination editing; a picked suggestion
     * sets targetLocation.
     */
    @BindView(R.id.acEndLocation)
    AutoCompleteTextView acEndLocation;
    /**
     * Holds the reverse-geocoded destination address, sent by btNext as "tujuan".
     */
    @BindView(R.id.tvEndLocation)
    TextView tvEndLocation;
    @BindView(R.id.llStartLocation)
    LinearLayout llStartLocation;
    @BindView(R.id.llEndLocation)
    LinearLayout llEndLocation;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Overlay listing saved addresses; LoadHistory decides whether it starts visible, and a tap on
     * the overlay itself or any mode switch hides it.
     */
    @BindView(R.id.flHistoryLocation)
    FrameLayout flHistoryLocation;
    @BindView(R.id.tvPinCenterPoin)
    TextView tvPinCenterPoin;
    @BindView(R.id.ivPinCenterPoin)
    ImageView ivPinCenterPoin;
    /**
     * Centre-pin button: its label and icon follow the mode, and a tap takes the camera target as
     * the pickup or the destination.
     */
    @BindView(R.id.llPinCenterPoint)
    LinearLayout llPinCenterPoint;
    //Start Driver Info
    @BindView(R.id.ivFotoDriver)
    ImageView ivFotoDriver;
    @BindView(R.id.tvNamaDriver)
    TextView tvNamaDriver;
    @BindView(R.id.tvTipeMobil)
    TextView tvTipeMobil;
    @BindView(R.id.llDriver)
    LinearLayout llDriver;
    @BindView(R.id.llShowActionDriver)
    LinearLayout llShowActionDriver;

    //End Driver Info
    @BindView(R.id.place_details)
    TextView mPlaceDetailsText;

    /**
     * Autocomplete adapter shared by both address fields; it is created only once, in onMapReady,
     * the first time currentLocation is null, so the item listeners rely on the map having been
     * ready.
     */
    private PlaceAutocompleteAdapter mAdapter;
    @BindView(R.id.place_attribution)
    TextView mPlaceDetailsAttribution;
    /**
     * Delay in milliseconds between driver position polls, passed to Handler.postDelayed.
     */
    private static final int INTERVAL = 10000;

    /**
     * Places client made in initMap and used by both autocomplete listeners to turn a place id
     * into coordinates.
     */
    private GeoDataClient geoDataClient;

    @BindView(R.id.btNext)
    Button btNext;
    @BindView(R.id.btHubungi)
    Button btHubungi;
    @BindView(R.id.btBatalkan)
    Button btBatalkan;
    /**
     * Bottom card with distance, price and buttons; tvDefaultLocation hides it and initRoute0View
     * or initRoute1View shows it again.
     */
    @BindView(R.id.cvViewBottom)
    CardView cvViewBottom;
    @BindView(R.id.tvFinalPrice)
    TextView tvFinalPrice;
    @BindView(R.id.tvLabelJarakHarga)
    TextView tvLabelJarakHarga;
    @BindView(R.id.tvKm)
    TextView tvKm;
    @BindView(R.id.tvDurationDriver)
    TextView tvDurationDriver;
    /**
     * Notice shown only when the price response's stat_jam_sibuk equals 1.
     */
    @BindView(R.id.tvHargaTinggi)
    TextView tvHargaTinggi;

    /**
     * Last price detail from initPrice; its total fills the price label and the amount strings.
     */
    DetailPrice detailPrice;
    /**
     * Mode flag: 1 means the pickup is being set, 2 the destination; onMapReady, llPinCenterPoint
     * and tvDefaultLocation all branch on it.
     */
    int final_check_location = 1;
    /**
     * Read from the "product_id" extra with default 0; it goes into the nearby-driver and price
     * requests and to the next activity.
     */
    int product_id = 0;
    /**
     * Icon for nearby-driver and tracked-driver markers; only product 4 assigns it in initStart,
     * which picks the same resource as the default.
     */
    int icon_product = R.drawable.ic_mapojek;
    /**
     * Null until onMapReady first runs; most drawing code reads it without a check, so those paths
     * need the map ready.
     */
    private GoogleMap mMap = null;
    /**
     * Pickup, destination and the last driver position written by initMarkerDriver or
     * initTrackDriver; a null currentLocation makes onMapReady take the GPS fix again.
     */
    LatLng currentLocation = null, targetLocation = null, targetLocationDriver = null;
    /**
     * Recreated on every onMapReady pass and in initOrderInfo, so each pass reads a fresh fix.
     */
    UtilsGPSTracker gpsTracker = null;
    /**
     * One loading dialog shared by initMarkerDriver, initPrice and initOrderInfo; each reassigns
     * it through UtilsDialog.showLoading and its callback dismisses it on every outcome.
     */
    ProgressDialog pDialog;
    /**
     * GPS retry dialog; its positive button is rewired to call onMapReady again and then dismiss.
     */
    AlertDialog dialog;
    ArrayList<HistoryLocation> historyLocations;
    ListHistoryLocationAdapter adapter;
    /**
     * Geocoder results for the destination and the pickup, at most one entry each; btNext reads
     * "kota" from addressCurrent.get(0).
     */
    List<Address> addressTarget;
    List<Address> addressCurrent;
    /**
     * Markers from the last nearby-driver response, removed from the map before each new response
     * is drawn.
     */
    ArrayList<Marker> alNearbyDriver = new ArrayList<>();
    /**
     * The single tracked-driver marker, replaced on each successful poll.
     */
    Marker markerDriver = null;
    /**
     * Trip values kept as strings for the next activity; initRoute(0) resets the distance and
     * amounts to "0", and initPrice fills them.
     */
    String mTotal_km = "0", mTotal_amount = "0", mAmount = "0", mTipe_pembayaran = "1";
    CameraUpdate cu;
    /**
     * Null until initOrderInfo succeeds; the price tap, contact popup and payment popup all read
     * it.
     */
    ApiGetOrderInfo orderInfo;
    /**
     * Boxed busy-price flag from the price response, null until the first price arrives; btNext
     * sends it as "stat_jam_sibuk".
     */
    private Integer mFlagHarga;
    @BindView(R.id.ivCurrentLocation)
    ImageView ivCurrentLocation;
    /**
     * Created in initOrderInfo; pollTrackDriver reposts itself through it, and
     * stopRepeatingTrackDriver needs the same instance to remove those posts.
     */
    public Handler mHandler = null;

    @OnClick(R.id.flHistoryLocation)
    public void flHistoryLocation() {
        flHistoryLocation.setVisibility(View.GONE);
    }

    /**
     * initMarkerDriver reads currentLocation, so the refresh does nothing until a pickup exists.
     */
    @OnClick(R.id.ivRefresh)
    public void ivRefresh() {
        if (currentLocation != null) {
            initMarkerDriver();
        }
    }

    /**
     * Enters pickup editing: mode 1 makes a later pin tap or onMapReady act on the pickup, and the
     * destination row is hidden while the pickup field has focus.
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
     * Leaves editing: both rows go back to plain labels and the bottom card is hidden until a
     * route redraws it. A caller that switched mode must set final_check_location first, because
     * the pin's visibility here follows it.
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

        // The centre pin stays only in pickup mode; in destination mode the destination is changed
        // by tapping tvEndLocation, which shows the pin again.
        if (final_check_location == 1) {
            llPinCenterPoint.setVisibility(View.VISIBLE);
        } else {
            llPinCenterPoint.setVisibility(View.GONE);
        }

    }

    /**
     * Enters destination editing: mode 2 makes onMapReady draw the route once targetLocation is
     * set.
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
     * Toggles the pickup note, using the field's visibility as the state and swapping the icon to
     * match; initOrderInfo calls it to reveal a saved note, which assumes the field starts hidden.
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
     * Clears both pickup texts; currentLocation stays, so the marker and any route still use the
     * old point until a new one is chosen.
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

    /**
     * Clears only the typed destination; tvEndLocation keeps the resolved address.
     */
    @OnClick(R.id.ivClearEnd)
    public void ivClearEnd() {
        acEndLocation.setText("");
    }

    /**
     * The payment details belong to a loaded order; while a new trip is being priced the tap does
     * nothing.
     */
    @OnClick(R.id.tvFinalPrice)
    public void tvFinalPrice() {
        if (orderInfo != null) {
            initShowPaymentDetail();
        }
    }

    /**
     * Proceeds only with both labels filled and addressCurrent holding at least one entry, which
     * "kota" reads. currentLocation and targetLocation are expected to be non-null once both
     * labels have text. Every value travels as a string, except product_id, which is sent again as
     * an int. Request code 902 comes back to onActivityResult.
     */
    @OnClick(R.id.btNext)
    public void btNext() {
        if (!tvStartLocation.getText().toString().equals("") && !tvEndLocation.getText().toString().equals("")) {
            if (addressCurrent != null && !addressCurrent.isEmpty()) {
                Intent i = new Intent(mActivity, SendFromOrdersActivity.class);
                i.putExtra("customer_id", "" + SharedPreferencesProvider.getInstance(mActivity).getUserID());
                i.putExtra("id_product", "" + product_id);
                i.putExtra("kota", "" + addressCurrent.get(0).getAdminArea());
                i.putExtra("jemputan", "" + tvStartLocation.getText().toString());
                i.putExtra("tujuan", "" + tvEndLocation.getText().toString());
                i.putExtra("total_km", "" + mTotal_km);
                i.putExtra("amount", "" + mAmount);
                i.putExtra("total_amount", "" + mTotal_amount);
                i.putExtra("longitude_origin", "" + currentLocation.longitude);
                i.putExtra("lattitude_origin", "" + currentLocation.latitude);
                i.putExtra("longitude_desti", "" + targetLocation.longitude);
                i.putExtra("lattitude_desti", "" + targetLocation.latitude);
                i.putExtra("note_origin", "" + etNoteStart.getText().toString());
                i.putExtra("note_dest", "" + etNoteEnd.getText().toString());
                // mFlagHarga is boxed, so it is sent as text even before any price response has
                // set it.
                i.putExtra("stat_jam_sibuk", "" + mFlagHarga);

                i.putExtra("product_id", product_id);
                mActivity.startActivityForResult(i, 902);
            }

        }


    }

    @OnClick(R.id.btHubungi)
    public void btHubungi() {
        initShowContact();
    }

    /**
     * The order id comes from preferences, written by initOrderInfo; this screen finishes right
     * after launching the cancel screen with tipe 2.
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
     * With either address missing, the pickup is reset to GPS: clearing currentLocation makes
     * onMapReady read a new fix and rebuild the autocomplete adapter. With both set, the camera
     * just frames the two points.
     */
    @OnClick(R.id.ivCurrentLocation)
    public void ivCurrentLocation() {
        if (tvStartLocation.getText().toString().isEmpty() || tvEndLocation.getText().toString().isEmpty()) {
            if(mMap != null){
                currentLocation= null;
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
     * Pickup mode: the camera target becomes the pickup, the map is cleared and onMapReady
     * geocodes it; if a destination already exists that pass moves on to the route. Destination
     * mode: the camera target becomes the destination and onMapReady draws the route.
     */
    @OnClick(R.id.llPinCenterPoint)
    public void llPinCenterPoint() {
        if (final_check_location == 1) {
            if (mMap != null) {
                currentLocation = mMap.getCameraPosition().target;
                acStartLocation.setText("");
                tvStartLocation.setText("");
                mMap.clear();
                onMapReady(mMap);
            }
        } else {
            targetLocation = mMap.getCameraPosition().target;
            tvDefaultLocation();
            onMapReady(mMap);
        }

        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * ButterKnife must bind before initStart touches the views, and initRealm must run before
     * initStart because LoadHistory queries mRealm; initMap comes last and only requests the map
     * asynchronously.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_order);
        ButterKnife.bind(this);
        this.initRealm();
        this.initHeader(mActivity);

        this.initStart();
        this.initOnClick();
        this.initMap();
    }

    /**
     * Only product 4 changes the title; any other id keeps the header from initHeader.
     */
    private void initStart() {
        tvPinCenterPoin.setText(getResources().getString(R.string.order_set_pit_up));
        product_id = getIntent().getIntExtra("product_id", 0);
        if (product_id == 4) {
            this.initTitleHead(getResources().getString(R.string.title_trans_send));
            icon_product = R.drawable.ic_mapojek;
        }

        this.LoadHistory();
    }

    /**
     * Wires the three ways of choosing a point without the pin: a pickup suggestion, a destination
     * suggestion and a saved address.
     */
    public void initOnClick() {
        acStartLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> dataAdapter, View view, int position, long id) {
                // The position indexes the shared adapter, the same one set on both fields, so it
                // maps to the list this field showed.
                final AutocompletePrediction item = mAdapter.getItem(position);
                final String placeId = item.getPlaceId();
                final CharSequence primaryText = item.getPrimaryText(null);
                Log.i(TAG, "Autocomplete item selected: " + primaryText);

                /*
                 Issue a request to the Places Geo Data Client to retrieve a Place object with
                 additional details about the place.
              */
                Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeId);
                placeResult.addOnSuccessListener(
                        new OnSuccessListener<PlaceBufferResponse>() {
                            @Override
                            public void onSuccess(PlaceBufferResponse places) {
                                // The first place in the buffer is read before release; only plain
                                // LatLng values leave the callback.
                                Place place = places.get(0);
                                mPlaceDetailsText.setText(formatPlaceDetails(getResources(), place.getName(),
                                        place.getId(), place.getAddress(), place.getPhoneNumber(),
                                        place.getWebsiteUri()));

                                // The chosen place replaces the pickup; tvDefaultLocation keeps
                                // mode 1, so onMapReady geocodes the pickup and, if a destination
                                // exists, continues to the route.
                                currentLocation = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                                places.release();

                                tvDefaultLocation();
                                onMapReady(mMap);
                            }
                        });
                // Runs at once, before the place lookup finishes.
                Utils.hideSoftKeyboard(mActivity);
            }
        });


        acEndLocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> dataAdapter, View view, int position, long id) {
                final AutocompletePrediction item = mAdapter.getItem(position);
                final String placeId = item.getPlaceId();
                final CharSequence primaryText = item.getPrimaryText(null);

                /*
                 Issue a request to the Places Geo Data Client to retrieve a Place object with
                 additional details about the place.
              */
                Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeId);
                placeResult.addOnSuccessListener(
                        new OnSuccessListener<PlaceBufferResponse>() {
                            @Override
                            public void onSuccess(PlaceBufferResponse places) {
                                Place place = places.get(0);
                                mPlaceDetailsText.setText(formatPlaceDetails(getResources(), place.getName(),
                                        place.getId(), place.getAddress(), place.getPhoneNumber(),
                                        place.getWebsiteUri()));

                                // final_check_location is still 2 from tvEndLocation, so the
                                // onMapReady call below clears the map and draws the route to this
                                // point.
                                targetLocation = new LatLng(place.getLatLng().latitude, place.getLatLng().longitude);
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(targetLocation));
                                places.release();

                                tvDefaultLocation();
                                onMapReady(mMap);
                            }
                        });
                Utils.hideSoftKeyboard(mActivity);
            }
        });


        // Picking a history entry sets it as the destination and switches to destination mode
        // before onMapReady draws the route. historyLocations is set only when LoadHistory
        // finds entries; otherwise the list stays hidden.
        rvList.addOnItemTouchListener(new RecyclerTouchListener(mActivity, rvList, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // historyLocations is filled only when LoadHistory shows the list, so taps can
                // only reach it when it is set.
                HistoryLocation histLoc = historyLocations.get(position);
                targetLocation = new LatLng(histLoc.getLatitude(), histLoc.getLongtitude());
                final_check_location = 2;
                flHistoryLocation.setVisibility(View.GONE);
                // getNote must not return null; a non-empty note opens the destination note field
                // and copies the note in.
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

    }

    /**
     * The Places client is made first so that the autocomplete listeners can use it; the mMap
     * branch covers a second call after the map already exists, and getMapAsync then delivers the
     * map to onMapReady again.
     */
    public void initMap() {
        geoDataClient = Places.getGeoDataClient(getApplicationContext());
        if (mMap != null) {
            onMapReady(mMap);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Fills the place_details string resource with the five values, logs it, and parses it with
     * Html.fromHtml so that markup in the resource is rendered.
     */
    private static Spanned formatPlaceDetails(Resources res, CharSequence name, String id,
                                              CharSequence address, CharSequence phoneNumber, Uri websiteUri) {
        Log.e(TAG, res.getString(R.string.place_details, name, id, address, phoneNumber,
                websiteUri));
        return Html.fromHtml(res.getString(R.string.place_details, name, id, address, phoneNumber,
                websiteUri));

    }

    /**
     * Called when the Google API Client cannot connect; logs and shows the error code.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: ConnectionResult.getStatus() = " + connectionResult.getErrorCode());
        Toast.makeText(this,
                "Could not connect to Google API Client: Error " + connectionResult.getErrorCode(),
                Toast.LENGTH_SHORT).show();
    }


    /**
     * Order of checks: GPS off asks to enable it; a longitude reading below 50 shows a retry
     * dialog; an "order_id" extra hands off to the order view and returns; otherwise the current
     * mode is drawn. Example: pickup set by the pin while a destination exists takes the mode 1
     * branch, then switches to 2 and calls itself once, and that second pass draws the route.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        gpsTracker = new UtilsGPSTracker(mActivity);

        if (gpsTracker.canGetLocation() == false) {
            gpsTracker.turnOnGps(mActivity);
        } else {
            double currentLat = gpsTracker.latitude;
            double currentLng = gpsTracker.longitude;

            if (currentLng < 50) {
                dialog = UtilsDialog.showBasicDialogKonfirmation(mActivity, mActivity.getString(R.string.gps_title), mActivity.getString(R.string.gps_try_agin), mActivity.getString(R.string.gps_allow), mActivity.getString(R.string.gps_dont_allow));
                dialog.show();

                Button btnAllow = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnAllow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMapReady(mMap);
                        dialog.dismiss();
                    }
                });
            } else {
                // Returns early, so the keyboard-hiding call at the end is skipped;
                // initOnProgressDriverView hides it instead.
                if (getIntent().hasExtra("order_id")) {
                    tvLabelJarakHarga.setText(getResources().getString(R.string.orders_harga));
                    initOnProgressDriverView(getIntent().getStringExtra("order_id"));
                    return;
                } else {
                    // Only the first pass, or one after currentLocation was cleared, takes the GPS
                    // fix; later passes keep a pickup set by the pin or autocomplete.
                    if (currentLocation == null) {
                        //From Gps
                        currentLocation = new LatLng(currentLat, currentLng);
                        //Autocomplete bounds around the first location
                        LatLngBounds bounds = new LatLngBounds(currentLocation, currentLocation);
                        // The bounds are a single point at the first location, passed to the
                        // adapter as its search bias.
                        mAdapter = new PlaceAutocompleteAdapter(this, bounds,null);
                        acStartLocation.setAdapter(mAdapter);
                        acEndLocation.setAdapter(mAdapter);
                    }

                    try {
                        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                        if (final_check_location == 1) {
                            // Reverse geocoding can throw IOException, caught below; asking for at
                            // most one result keeps addressCurrent to zero or one entry.
                            addressCurrent = geocoder.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1);
                            if (targetLocation == null) {
                                // Nearby drivers are loaded only before a destination exists; with
                                // one set this pass switches to the route at its end.
                                initMarkerDriver();
                            }
                            // This branch does not clear the map; callers that move the pickup
                            // clear it first so old markers are gone.
                            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(currentLocation));
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 17));
                            // The placeholder text is non-empty, so btNext's label check passes,
                            // but its addressCurrent check still stops it.
                            if(addressCurrent.isEmpty()){
                                tvStartLocation.setText("Waiting for Location");
                            }else{
                                if (addressCurrent.size() > 0) {
                                    tvStartLocation.setText(Utils.generateAddress(addressCurrent));
                                }
                            }


                        } else if (final_check_location == 2) {
                            // In destination mode without a destination there is nothing to draw
                            // yet, so the pass returns before enabling the my-location layer.
                            if (targetLocation == null) {
                                return;
                            }
                            // Cleared first so that the old route line, markers and nearby-driver
                            // markers go before both markers and the new route are drawn.
                            mMap.clear();
                            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(currentLocation));
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 17));
                            addressTarget = geocoder.getFromLocation(targetLocation.latitude, targetLocation.longitude, 1);
                            mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointtujuan)).position(targetLocation));
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation, 17));
                            if(addressTarget.isEmpty()){
                                tvEndLocation.setText("Waiting for Location");
                            }else{
                                if (addressTarget.size() > 0) {
                                    tvEndLocation.setText(Utils.generateAddress(addressTarget));
                                }
                            }

                            // initRoute0View shows the new-trip card with the price hidden;
                            // initRoute(0) resets the old price and later shows the new one.
                            initRoute0View();
                            initRoute(0);
                        }

                        mMap.setMyLocationEnabled(true);

                        // Runs the switch to destination mode only once: the recursive call sees
                        // mode 2, so it draws the route instead of coming back here.
                        if (targetLocation != null) {
                            if (final_check_location == 1) {
                                final_check_location = 2;
                                tvDefaultLocation();
                                onMapReady(mMap);
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        UtilsDialog.showBasicDialog(mActivity, "OK", ErrorUtils.parseError(e.toString()).getMessage()).show();
                    }
                }
            }
        }

        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * Requests nearby drivers around the pickup; on status 1 the old driver markers are removed
     * and one marker per returned driver is added, titled with its index. Each lat and lon string
     * goes through Double.valueOf, which throws NumberFormatException on text that is not a
     * number.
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

        Call<ApiGetNearbyDriver> call = REST_Controller.CLIENT.getNearbyDriver(params);
        call.enqueue(new Callback<ApiGetNearbyDriver>() {
            @Override
            public void onResponse(Call<ApiGetNearbyDriver> call, Response<ApiGetNearbyDriver> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        pDialog.dismiss();
                        List<Nearby> nearbyDriver = response.body().getNearby();
                        // Markers are removed from the map one by one before the list is emptied;
                        // clearing only the list would leave them drawn.
                        for (int i = 0; i < alNearbyDriver.size(); i++) {
                            alNearbyDriver.get(i).remove();
                        }
                        alNearbyDriver.clear();

                        for (int i = 0; i < nearbyDriver.size(); i++) {
                            Double Lat = Double.valueOf(nearbyDriver.get(i).getLat());
                            Double Lon = Double.valueOf(nearbyDriver.get(i).getLon());
                            MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon_product));
                            LatLng driverPosition = new LatLng(Lat, Lon);
                            markerOptions.position(driverPosition).title("Driver " + i);
                            alNearbyDriver.add(mMap.addMarker(markerOptions));
                            targetLocationDriver = new LatLng(Lat, Lon);
                        }

                    } else {
                        pDialog.dismiss();
                    }
                } else {
                    ApiBasic apiError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetNearbyDriver> call, Throwable t) {
                pDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to price a distance; initRoute passes text such as "13.0", for which both
     * replace calls change nothing. On status 1 the total is shown and copied into mTotal_amount
     * and mAmount, the server's distance goes into mTotal_km, and the busy flag is kept for
     * btNext.
     */
    public void initPrice(String total_km) {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        final String kontenKM = total_km.replace("km", "").replace(" km", "");
        Map<String, String> params = new HashMap<>();
        params.put("id_product", "" + product_id);
        params.put("total_km", "" + kontenKM);
        params.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        params.put("key_signature", "YOUR_KEY_SIGNATURE_PRICE");
        params.put("key_id", "108");
        Call<ApiGetPrice> call = REST_Controller.CLIENT.getPrice(params);
        call.enqueue(new Callback<ApiGetPrice>() {
            @Override
            public void onResponse(Call<ApiGetPrice> call, Response<ApiGetPrice> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        pDialog.dismiss();
                        detailPrice = response.body().getDetailPrice();
                        tvFinalPrice.setText("" + Utils.formatNumber(detailPrice.getTotalPrice().intValue()));
                        // Shown here because initRoute0View hid it while the route and price were
                        // loading.
                        tvFinalPrice.setVisibility(View.VISIBLE);
                        mTipe_pembayaran = "1";
                        mTotal_km = "" + detailPrice.getTotalKm();
                        mTotal_amount = "" + detailPrice.getTotalPrice();
                        mAmount = "" + detailPrice.getTotalPrice();
                        mFlagHarga=response.body().getStatJamSibuk();
                        if (response.body().getStatJamSibuk() == 1) {
                            tvHargaTinggi.setVisibility(View.VISIBLE);
                        } else {
                            tvHargaTinggi.setVisibility(View.GONE);
                        }
                    } else {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetPrice> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic apiError = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();
            }
        });
    }

    /**
     * Only request 902 is sent by this screen with a result it can still receive; an OK result
     * must carry a "stage" extra, and "999" closes this screen too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data.getStringExtra("stage").equals("999")) {
                finish();
            }
        }
    }

    /**
     * Draws the first leg of the first driving route, avoiding tolls, in metric units. Flag 0
     * prices a new trip from the distance text; flag 1, used for a running order, only shows the
     * duration.
     */
    public void initRoute(final int flag) {
        // With flag 0 the previous trip's price is dropped first, so a route that fails or is not
        // found leaves none of it for btNext.
        if (flag == 0) {
            mTotal_km = "0"; mAmount = "0"; mTotal_amount = "0";
            tvKm.setText("");
        }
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
                        String status = direction.getStatus();
                        if (status.equals("OK")) {
                            // Only the first route and its first leg are drawn and measured; the
                            // polyline is added on top of whatever the caller left on the map.
                            ArrayList<LatLng> directionPositionList = direction.getRouteList().get(0).getLegList().get(0).getDirectionPoint();
                            mMap.addPolyline(DirectionConverter.createPolyline(mActivity, directionPositionList, 5, Color.RED));
                            Info distanceInfo = direction.getRouteList().get(0).getLegList().get(0).getDistance();
                            Info durationInfo = direction.getRouteList().get(0).getLegList().get(0).getDuration();
                            String distance = distanceInfo.getText();
                            String duration = durationInfo.getText();
                            if (flag == 1) {
                                tvDurationDriver.setText(duration);
                            } else if (flag == 0) {
                                String km;
                                // Example: "12.3 km" loses "km", Double.parseDouble trims the
                                // trailing space, and the ceiling gives "13.0"; the label then
                                // reads "13.0 km" and "13.0" is priced.
                                if (distance.contains("km")) {
                                    km = distance.replace("km", "").replace(" km", "");
                                    km = "" + Math.ceil(Double.parseDouble(km));
                                } else {
                                    // Example: "850 m" becomes 850, then 0.85 km, then 1.0 after
                                    // the ceiling, so any trip shorter than a kilometre is priced
                                    // as one.
                                    km = distance.replace("m", "").replace(" m", "");
                                    double kmS = Double.parseDouble(km);

                                    // metres to kilometres, rounded up
                                    km = "" + Math.ceil(kmS / 1000);
                                }
                                tvKm.setText("" + km + " km");
                                initPrice(km);
                            }

                            // The parameters shadow the fields, so the camera frames the pickup
                            // and destination current at the time of the callback.
                            animateCamera(currentLocation, targetLocation);
                            Utils.hideSoftKeyboard(mActivity);
                        } else if (status.equals("NOT_FOUND")) {

                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                    }
                });
    }

    /**
     * Loads a running order: stores the driver id and order id in preferences for tracking and
     * cancelling, moves both points to the order's own coordinates, and fills labels, price, notes
     * and driver details. What follows depends on the stage: "1" goes back to the map flow, any
     * other stage locks the form, and only the locked stages reach the route and polling calls.
     */
    public void initOrderInfo(String orderid) {
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", "" + orderid);
        params.put("key_signature", "YOUR_KEY_SIGNATURE_ORDER_INFO");
        params.put("key_id", "204");
        Call<ApiGetOrderInfo> call = REST_Controller.CLIENT.getOrderInfo(params);
        call.enqueue(new Callback<ApiGetOrderInfo>() {
            @Override
            public void onResponse(Call<ApiGetOrderInfo> call, Response<ApiGetOrderInfo> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        pDialog.dismiss();
                        orderInfo = response.body();
                        SharedPreferencesProvider.getInstance(mActivity).setDriverId(orderInfo.getIdDriver());
                        initRoute1View();
                        SharedPreferencesProvider.getInstance(mActivity).setOrderId(orderInfo.getOrderId());
                        // The order's coordinates replace whatever the user had chosen, so the
                        // markers and the route follow the saved order.
                        currentLocation = new LatLng(orderInfo.getLattitudeOrigin(), orderInfo.getLongitudeOrigin());
                        targetLocation = new LatLng(orderInfo.getLattitudeDesti(), orderInfo.getLongitudeDesti());
                        mMap.clear();
                        mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location)).position(currentLocation));
                        mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointtujuan)).position(targetLocation));
                        tvStartLocation.setText(orderInfo.getAsal());
                        tvEndLocation.setText(orderInfo.getTujuan());
                        //harga
                        tvKm.setText("" + orderInfo.getTotalKm() + " km");
                        tvFinalPrice.setText(Utils.formatNumber(orderInfo.getTotalAmount()));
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
                        System.out.println("batalkan");
                        // Stage "2": the form is locked and cancelling is allowed; the route keeps
                        // the order's own pickup.
                        if (orderInfo.getStage().equals("2")) {
                            llPinCenterPoint.setVisibility(View.GONE);
                            tvStartLocation.setEnabled(false);
                            etNoteStart.setEnabled(false);
                            tvEndLocation.setEnabled(false);
                            etNoteEnd.setEnabled(false);
                            flHistoryLocation.setVisibility(View.GONE);
                            ivCurrentLocation.setVisibility(View.GONE);
                            btBatalkan.setEnabled(true);
                            cvViewBottom.setVisibility(View.VISIBLE);
                        } else if (orderInfo.getStage().equals("1")) {
                            // Stage "1": with a usable fix the pickup moves to the device position
                            // before the map flow redraws.
                            gpsTracker = new UtilsGPSTracker(mActivity);
                            if (gpsTracker.canGetLocation() == false) {
                                gpsTracker.turnOnGps(mActivity);
                            } else {
                                double currentLat = gpsTracker.latitude;
                                double currentLng = gpsTracker.longitude;

                                if (currentLng < 50) {
                                    dialog = UtilsDialog.showBasicDialogKonfirmation(mActivity, mActivity.getString(R.string.gps_title), mActivity.getString(R.string.gps_try_agin), mActivity.getString(R.string.gps_allow), mActivity.getString(R.string.gps_dont_allow));
                                    dialog.show();

                                    Button btnAllow = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    btnAllow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onMapReady(mMap);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    currentLocation = new LatLng(currentLat, currentLng);
                                }

                            }
                            final_check_location = 2;
                            flHistoryLocation.setVisibility(View.GONE);
                            llPinCenterPoint.setVisibility(View.GONE);
                            // The extra must go before onMapReady runs, or onMapReady would see it
                            // and call this method again; the return also skips the route and the
                            // polling.
                            getIntent().removeExtra("order_id");
                            onMapReady(mMap);
                            return;
                        } else {
                            llPinCenterPoint.setVisibility(View.GONE);
                            tvStartLocation.setEnabled(false);
                            etNoteStart.setEnabled(false);
                            tvEndLocation.setEnabled(false);
                            etNoteEnd.setEnabled(false);
                            flHistoryLocation.setVisibility(View.GONE);
                            ivCurrentLocation.setVisibility(View.GONE);
                            cvViewBottom.setVisibility(View.VISIBLE);
                            btBatalkan.setEnabled(true);
                            if(orderInfo.getStage().equals("8")){
                                btBatalkan.setEnabled(false);
                            }
                            gpsTracker = new UtilsGPSTracker(mActivity);
                            if (gpsTracker.canGetLocation() == false) {
                                gpsTracker.turnOnGps(mActivity);
                            } else {
                                double currentLat = gpsTracker.latitude;
                                double currentLng = gpsTracker.longitude;

                                if (currentLng < 50) {
                                    dialog = UtilsDialog.showBasicDialogKonfirmation(mActivity, mActivity.getString(R.string.gps_title), mActivity.getString(R.string.gps_try_agin), mActivity.getString(R.string.gps_allow), mActivity.getString(R.string.gps_dont_allow));
                                    dialog.show();

                                    Button btnAllow = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    btnAllow.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            onMapReady(mMap);
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    currentLocation = new LatLng(currentLat, currentLng);
                                }

                            }
                        }
                        // Flag 1 writes the driving time from the pickup to the destination into
                        // tvDurationDriver.
                        initRoute(1);
                        // The old handler's pending run is removed before a new Handler replaces
                        // it; otherwise the earlier loop would keep polling beside the new one.
                        // startRepeatingTrackDriver then polls at once and every INTERVAL after.
                        stopRepeatingTrackDriver();
                        mHandler = new Handler();
                        startRepeatingTrackDriver();

                    } else {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ApiGetOrderInfo> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic apiError = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();
            }
        });
    }

    /**
     * Fits both points with 50 pixels of padding, then zooms out by a further 1.5 levels when that
     * animation finishes; a cancelled animation skips the extra zoom.
     */
    public void animateCamera(LatLng currentLocation, LatLng targetLocation) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(currentLocation);
        builder.include(targetLocation);
        cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 50);
        mMap.animateCamera(cu, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                CameraUpdate zout = CameraUpdateFactory.zoomBy(-1.5f);
                mMap.animateCamera(zout);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Reads orderInfo, so it needs an order loaded by initOrderInfo; the contact button is
     * shown only in that view. ACTION_DIAL opens the dialer with the number filled in but does not
     * place the call.
     */
    public void initShowContact() {
        final View popupView = View.inflate(mActivity, R.layout.popup_contact_driver, findViewById(R.id.LLS));
        // The popup fills the screen and is focusable; only the close icon in its layout dismisses
        // it here.
        final PopupWindow pwindo = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pwindo.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        ImageView ivClosePopup = popupView.findViewById(R.id.ivClosePopup);
        Button btSmsPopup = popupView.findViewById(R.id.btSms);
        Button btTelponPopup = popupView.findViewById(R.id.btTelpon);
        ImageView ivFotoDriverPopup = popupView.findViewById(R.id.ivFotoDriver);
        TextView tvNamaDriverPopup = popupView.findViewById(R.id.tvNamaDriver);
        TextView tvTipeMobilPopup = popupView.findViewById(R.id.tvTipeMobil);

        tvNamaDriverPopup.setText(orderInfo.getNamaDriver());
        tvTipeMobilPopup.setText(orderInfo.getTipeKendaran()+"\n"+orderInfo.getPlatNomor());
        Picasso.with(mActivity).load(orderInfo.getFotoDriver()).placeholder(R.drawable.ic_picprofile).resize(200, 200).into(ivFotoDriverPopup);

        ivClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwindo.dismiss();
            }
        });

        btTelponPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "tel:" + orderInfo.getHandphoneDriver();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            }
        });

        btSmsPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "sms" URI opens a messaging app addressed to the driver's number, without
                // sending anything.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms",orderInfo.getHandphoneDriver(), null)));
            }
        });
    }

    /**
     * Reads orderInfo, so it needs an order loaded by initOrderInfo.
     */
    public void initShowPaymentDetail() {
        // Both the normal price and the price row show the order's total amount; the voucher
        // amount is shown with a "- " prefix, and the distance in km.
        final View popupView = View.inflate(mActivity, R.layout.popup_payment_details, findViewById(R.id.LLS));
        final PopupWindow pwindo = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pwindo.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        ImageView ivClosePopup = popupView.findViewById(R.id.ivClosePopup);
        TextView tvHargaNormalPopup = popupView.findViewById(R.id.tvHargaNormal);
        TextView tvPromoDiskonPopup = popupView.findViewById(R.id.tvPromoDiskon);
        TextView tvKmPopup=popupView.findViewById(R.id.tvKm);
        TextView tvHargaKmPopup=popupView.findViewById(R.id.tvHargaKm);

        tvHargaNormalPopup.setText(Utils.formatNumber(orderInfo.getTotalAmount()));
        tvPromoDiskonPopup.setText("- "+Utils.formatNumber(orderInfo.getVoucherAmount()));
        tvKmPopup.setText(""+orderInfo.getTotalKm()+" km");
        tvHargaKmPopup.setText(Utils.formatNumber(orderInfo.getTotalAmount()));

        ivClosePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwindo.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads saved addresses of tipe "1", "2" and "3" from Realm and builds the history list from
     * all three. The list is shown only if tipe "1" or "2" has entries, so addresses of tipe "3"
     * alone never show it.
     */
    public void LoadHistory() {
        final RealmResults<AddressCust> rumah = mRealm.where(AddressCust.class).equalTo("tipe", "1").findAll();
        final RealmResults<AddressCust> kantor = mRealm.where(AddressCust.class).equalTo("tipe", "2").findAll();
        final RealmResults<AddressCust> other = mRealm.where(AddressCust.class).equalTo("tipe", "3").findAll();
        if (rumah.size() + kantor.size() > 0) {
            historyLocations = DummyData.getSampleHistoryLocation(rumah, kantor, other);
            adapter = new ListHistoryLocationAdapter(mActivity, historyLocations);
            rvList.setAdapter(adapter);
            rvList.setLayoutManager(new LinearLayoutManager(mActivity));
            flHistoryLocation.setVisibility(View.VISIBLE);
        } else {
            flHistoryLocation.setVisibility(View.GONE);
        }

    }


    /**
     * Sticky, so an event posted before this screen registered is still delivered when onStart
     * registers it. Stage "8" or "7" loads that order; any other stage closes the screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ListenerFireBase event) {
        if (event.param_stage.equals("8") || event.param_stage.equals("7")) {
            this.initOrderInfo(event.order_id);
        } else {
            this.finish();
        }
    }

    /**
     * Registration is checked because onStart runs on every return while unregistering happens
     * only in onDestroy. On the first start mMap is still null and getMapAsync does the drawing;
     * on later starts the order is reloaded, which restarts the polling stopped in onPause, or the
     * map is redrawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Register to EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (null != mMap) {
            //Process ongoing order
            if (getIntent().hasExtra("order_id")) {
                initOnProgressDriverView(getIntent().getStringExtra("order_id"));
            } else {
                onMapReady(mMap);
            }
        }
    }

    // Fetches the assigned driver's position and redraws its marker
    public void initTrackDriver() {
        Map<String, String> params = new HashMap<>();
        params.put("id_driver", "" + SharedPreferencesProvider.getInstance(mActivity).getDriverId());
        params.put("key_signature", "YOUR_KEY_SIGNATURE_TRACK_DRIVER");
        params.put("key_id", "205");

        Call<ApiGetTrackDriver> call = REST_Controller.CLIENT.getTrackDriver(params);
        call.enqueue(new Callback<ApiGetTrackDriver>() {
            @Override
            public void onResponse(Call<ApiGetTrackDriver> call, Response<ApiGetTrackDriver> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        ApiGetTrackDriver trackDriver = response.body();
                        SharedPreferencesProvider.getInstance(mActivity).setDriverId(trackDriver.getIdDriver());
                        if (markerDriver != null) {
                            markerDriver.remove();
                        }
                        targetLocationDriver = new LatLng(trackDriver.getLattitude(), trackDriver.getLongitude());
                        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon_product));
                        markerOptions.position(targetLocationDriver).title("Driver");
                        markerDriver = mMap.addMarker(markerOptions);


                    } else {
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                    }
                } else {
                    ApiBasic apiError = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();

                }
            }

            @Override
            public void onFailure(Call<ApiGetTrackDriver> call, Throwable t) {
                ApiBasic apiError = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", apiError.getMessage()).show();
            }
        });
    }

    /**
     * Each run sends one request and schedules the next on mHandler, whether or not the previous
     * response has arrived; mHandler must already be set.
     */
    Runnable pollTrackDriver = new Runnable() {
        @Override
        public void run() {
            initTrackDriver();
            mHandler.postDelayed(pollTrackDriver, INTERVAL);
        }
    };

    /**
     * Runs the first poll immediately instead of waiting one INTERVAL.
     */
    public void startRepeatingTrackDriver() {
        pollTrackDriver.run();
    }

    /**
     * The null check covers screens where no order was ever loaded and so no handler exists.
     */
    public void stopRepeatingTrackDriver() {
        if (mHandler != null) {
            mHandler.removeCallbacks(pollTrackDriver);
        }
    }

    /**
     * Stopping the loop keeps the posted runnable from polling after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRepeatingTrackDriver();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Polling stops whenever the screen leaves the foreground; onStart restarts it through
     * initOrderInfo only while the intent still has "order_id".
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopRepeatingTrackDriver();
    }

    public void initOnProgressDriverView(String orderid) {
        //Load All Info Order Driver
        initOrderInfo(orderid);
        Utils.hideSoftKeyboard(mActivity);
    }

    /**
     * Running-order layout: the next button is hidden and the driver details, actions and price
     * are shown.
     */
    public void initRoute1View() {
        cvViewBottom.setVisibility(View.VISIBLE);
        btNext.setVisibility(View.GONE);
        llDriver.setVisibility(View.VISIBLE);
        llShowActionDriver.setVisibility(View.VISIBLE);
        tvFinalPrice.setVisibility(View.VISIBLE);
    }

    /**
     * New-trip layout: the next button is shown, driver parts are hidden, and the price stays
     * hidden until initPrice succeeds.
     */
    public void initRoute0View() {
        cvViewBottom.setVisibility(View.VISIBLE);
        btNext.setVisibility(View.VISIBLE);
        llDriver.setVisibility(View.GONE);
        llShowActionDriver.setVisibility(View.GONE);
        tvFinalPrice.setVisibility(View.GONE);
    }

    /**
     * Event carrying an order's stage and id, received by onMessageEvent; both fields are set once
     * in the constructor.
     */
    public static class ListenerFireBase {
        public final String param_stage;
        public final String order_id;

        public ListenerFireBase(String param_stage, String order_id) {
            this.param_stage = param_stage;
            this.order_id = order_id;
        }
    }
}
