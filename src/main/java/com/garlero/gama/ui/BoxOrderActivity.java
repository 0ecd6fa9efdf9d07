/*
 * Runs a box-delivery order screen. The user picks a box type tab, sets pick-up and destination on
 * a map (from GPS, the centre pin or place autocomplete), adds optional extra loaders, insurance
 * and a scheduled pick-up time, then submits the order. onCreate unwraps the box types and builds
 * the tabs, initMap asks for the map, and onMapReady geocodes the points, loads nearby drivers
 * and, once a destination exists, calls initRoute(0). initRoute turns the route length into whole
 * kilometres and calls initPrice, which fills the price fields btPesan sends. Most option changes
 * call initPrice(distance) again, which does nothing while no route distance exists, and one
 * shared ProgressDialog serves every request.
 */
package com.garlero.gama.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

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
import com.garlero.gama.adapter.ListInsuranceAdapter;
import com.garlero.gama.custom_ui.PlaceAutocompleteAdapter;
import com.garlero.gama.custom_ui.ScrollGoogleMap;
import com.garlero.gama.framework.ActivityFramework;
import com.garlero.gama.interfaces.ClickListener;
import com.garlero.gama.retrofit.object.DetailPrice;
import com.garlero.gama.retrofit.object.GetInsurance;
import com.garlero.gama.retrofit.object.GetPaketBox;
import com.garlero.gama.retrofit.object.Nearby;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiGetInsurance;
import com.garlero.gama.retrofit.response.ApiGetNearbyDriver;
import com.garlero.gama.retrofit.response.ApiGetPrice;
import com.garlero.gama.retrofit.response.ApiValidatePromo;
import com.garlero.gama.retrofit.rest.ErrorUtils;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.storage.SharedPreferencesProvider;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onMapReady receives the map from the getMapAsync call in initMap, and this class also calls it
 * again as its redraw routine after any point changes. onConnectionFailed only logs and toasts the
 * error code.
 */
public class BoxOrderActivity extends ActivityFramework implements GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    /**
     * Tag used for the log lines in onConnectionFailed and in the pick-up autocomplete listener.
     */
    public static final String TAG = "SampleActivityBase";

    // Scroll
    @BindView(R.id.myScroll)
    ScrollView myScroll;

    // Header
    @BindView(R.id.tvTitleHead)
    TextView tvTitleHead;

    // Start
    GetPaketBox getPaketBox;
    /**
     * All box types passed in the intent. initTab adds one tab per element in list order, so tab
     * position i always maps to element i, which onTabSelected relies on when it indexes this
     * list.
     */
    private List<GetPaketBox> getPaketBoxAll;
    /**
     * Parsed from the selected type's id_tipe_box, so an id that is not an integer throws here. It
     * is sent with the nearby-driver, price and order requests and passed on to
     * WaitingOrdersActivity.
     */
    private int product_id;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.tvKetentuanBarang)
    TextView tvKetentuanBarang;
    @BindView(R.id.tvKetentuanAngkutTambahan)
    TextView tvKetentuanAngkutTambahan;

    @BindView(R.id.tvBongkarMuat)
    TextView tvBongkarMuat;
    @BindView(R.id.tvValueBongkarMuat)
    TextView tvValueBongkarMuat;
    /**
     * Number of extra loaders. The minus handler keeps it at zero or above, and it drops back to 0
     * whenever the loader checkbox is toggled or is unchecked. initPrice adds count ×
     * additional_charge to the shown price, and btPesan sends the same product as
     * total_jasa_angkut.
     */
    int countAngkutBarang = 0;
    /**
     * While the loader checkbox is unchecked, the plus button only forces the count back to 0 and
     * does not re-price. Otherwise it adds one loader and re-prices. For example, a count of 2
     * with an additional_charge of 10000 adds 20000 to the price shown.
     */
    @OnClick(R.id.ivMaxBongkarMuat)
    public void ivMaxBongkarMuat() {
        if (!cbBongkarMuat.isChecked()){
            countAngkutBarang = 0;
            tvValueBongkarMuat.setText(""+countAngkutBarang);
            return;
        }
        countAngkutBarang++;
        tvValueBongkarMuat.setText(""+countAngkutBarang);
        initPrice(distance);
    }
    @OnClick(R.id.ivMinBongkarMuat)
    public void ivMinBongkarMuat() {
        if (!cbBongkarMuat.isChecked()){
            countAngkutBarang = 0;
            tvValueBongkarMuat.setText(""+countAngkutBarang);
            return;
        }
        // The count floors at zero: tapping minus at 0 leaves it at 0 but still re-requests the
        // price.
        if (countAngkutBarang > 0) {
            countAngkutBarang--;
        }
        tvValueBongkarMuat.setText(""+countAngkutBarang);
        initPrice(distance);
    }
    /**
     * Any toggle, on or off, resets the loader count to 0 and re-prices, so the loader charge
     * leaves the total until the plus button is used again.
     */
    @OnClick(R.id.cbBongkarMuat)
    public void cbBongkarMuat() {
        countAngkutBarang = 0;
        tvValueBongkarMuat.setText(""+countAngkutBarang);
        initPrice(distance);
    }

    @BindView(R.id.llPickDate)
    LinearLayout llPickDate;
    DatePickerDialog mDatePickerDialog;
    private Calendar mCalendar;
    /**
     * mYear, mMonth and mDay hold the chosen pick-up day. The month is 0-based as in Calendar,
     * hence the mMonth+1 wherever it is shown or sent. The *Today fields are a snapshot of today
     * that only initToday writes.
     */
    private int mYear, mMonth, mDay, mMonthToday, mYearToday, mDayToday;
    /**
     * Hour and minute joined with a colon and without zero padding, so 9:05 is stored as "9:5". It
     * is null until Selesai first sets it, and Batal empties it. btPesan sends it with ":00"
     * appended.
     */
    private String mTime;

    @BindView(R.id.cbAmbilSekarang)
    CheckBox cbAmbilSekarang;
    /**
     * The two pick-up checkboxes act as a pair. This one stays checked when tapped again; it
     * unchecks the scheduled one and hides the chosen date row.
     */
    @OnClick(R.id.cbAmbilSekarang)
    public void cbAmbilSekarang() {
        if (cbAmbilNanti.isChecked()){
            cbAmbilNanti.setChecked(false);
            llPickDate.setVisibility(View.GONE);
        }
        cbAmbilSekarang.setChecked(true);
    }
    /**
     * Tapping the date row that shows an earlier choice reopens the scheduling popup through the
     * same path as the checkbox.
     */
    @OnClick(R.id.llPickDate)
    public void llPickDate() {
        cbAmbilNanti();
    }
    @BindView(R.id.cbAmbilNanti)
    CheckBox cbAmbilNanti;
    /**
     * Opens a full-screen popup for choosing today or tomorrow and a time. The chosen day fields
     * keep their value from the last visit, so a day that differs from today reopens with tomorrow
     * highlighted. Only Selesai writes mTime and shows the date row. Batal, or closing the popup
     * before any time was set, goes back to immediate pick-up.
     */
    @OnClick(R.id.cbAmbilNanti)
    public void cbAmbilNanti() {
        if (cbAmbilSekarang.isChecked()){
            cbAmbilSekarang.setChecked(false);
        }
        // Forced on, because a tap on an already checked CheckBox would otherwise uncheck it.
        cbAmbilNanti.setChecked(true);


        // R.id.LLS is not in the activity layout, so the popup is inflated without a parent. The
        // lookups that follow go through the popup view, which lives in its own window.
        View view = View.inflate(mActivity, R.layout.popup_date_box,
                findViewById(R.id.LLS));
        // The final true makes the popup focusable, so the Back key can dismiss it, and that runs
        // the dismiss listener registered below.
        final PopupWindow pwindo = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pwindo.showAtLocation(view, Gravity.CENTER, 0, 0);

        TimePicker timePicker = view.findViewById(R.id.tvTime);
        TextView tvDateLay = view.findViewById(R.id.tvDate);
        Button btBatal = view.findViewById(R.id.btBatal);
        Button btSelesai = view.findViewById(R.id.btSelesai);



        // Date
        TextView tvToday = view.findViewById(R.id.tvToday);
        TextView tvTommorow = view.findViewById(R.id.tvTommorow);
        // A day that differs from today means tomorrow was chosen before. initTommorow runs again,
        // so the day reflects the current tomorrow, and the tabs are restyled to match.
        if (mDay != mDayToday){
            tvTommorow.setTextColor(getResources().getColor(R.color.colorWhite));
            tvTommorow.setBackground(getResources().getDrawable(R.drawable.bg_solid_blue));
            tvToday.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvToday.setBackground(getResources().getDrawable(R.drawable.bg_border_blue));
            initTommorow();
            showDate(mYear, mMonth+1, mDay, tvDateLay);
        }
        // The Today tab runs initToday, which resets both the chosen day and the today snapshot to
        // the current date.
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvToday.setTextColor(getResources().getColor(R.color.colorWhite));
                tvToday.setBackground(getResources().getDrawable(R.drawable.bg_solid_blue));
                tvTommorow.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvTommorow.setBackground(getResources().getDrawable(R.drawable.bg_border_blue));
                initToday();
                showDate(mYear, mMonth+1, mDay, tvDateLay);
            }
        });
        tvTommorow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTommorow.setTextColor(getResources().getColor(R.color.colorWhite));
                tvTommorow.setBackground(getResources().getDrawable(R.drawable.bg_solid_blue));
                tvToday.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvToday.setBackground(getResources().getDrawable(R.drawable.bg_border_blue));
                initTommorow();
                showDate(mYear, mMonth+1, mDay, tvDateLay);
            }
        });

        // Time
        Calendar cal = Calendar.getInstance();
        // The picker starts at the current hour. The minute is whatever the picker shows by
        // default.
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        timePicker.setCurrentHour(hour);

        // default today
        showDate(mYear, mMonth+1, mDay, tvDateLay);

        // Button
        btBatal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pwindo.dismiss();
                // return default
                cbAmbilNanti.setChecked(false);
                cbAmbilSekarang.setChecked(true);
                llPickDate.setVisibility(View.GONE);
                tvTime.setText("");
                tvDate.setText("");
                mTime = "";

            }
        });
        btSelesai.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // validate current times
                double nowStamp = Double.parseDouble(
                        mYearToday+Utils.padTwoDigits(mMonthToday+1)+Utils.padTwoDigits(mDayToday)
                                +new SimpleDateFormat("HHmm").format(new Date())
                );

                // Both sides are concatenated as year, month, day, hour, minute into one number,
                // so a plain numeric compare orders them. This depends on Utils.padTwoDigits giving
                // fixed-width parts. A time earlier than now on the chosen day is rejected and the
                // popup stays open.
                String chosenText = ""+mYear+Utils.padTwoDigits(mMonth+1)+Utils.padTwoDigits(mDay)+Utils.padTwoDigits(timePicker.getCurrentHour())+Utils.padTwoDigits(timePicker.getCurrentMinute());
                double chosenStamp = Double.parseDouble(chosenText);

                if (chosenStamp < nowStamp){
                    UtilsDialog.showBasicDialog(mActivity, "OK", getResources().getString(R.string.validation_current_time)).show();
                    return;
                }

                // Reached only when the chosen stamp is not earlier than now. The choice is
                // written to the activity's own labels, and the date row becomes visible so it can
                // be tapped to reopen the popup.
                mTime = timePicker.getCurrentHour() + ":" + timePicker.getCurrentMinute();
                // tvDate here is the activity field, not the popup's tvDateLay passed in the calls
                // above.
                showDate(mYear, mMonth+1, mDay, tvDate);
                tvTime.setText(mTime);
                llPickDate.setVisibility(View.VISIBLE);
                pwindo.dismiss();
            }
        });
        // Closed with Back before any time was chosen: immediate pick-up again, as with Batal.
        pwindo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                if (mTime == null || mTime.isEmpty()) {
                    cbAmbilNanti.setChecked(false);
                    cbAmbilSekarang.setChecked(true);
                }
            }
        });

    }
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Expects a 1-based month, and callers pass mMonth+1. The method builds a yyyy-MM-dd string,
     * parses it, and reformats it as a two-digit day, the full month name in the default locale,
     * and the year. A single-digit day such as 7 still parses and prints as "07". If parsing
     * fails, the label is set to an empty string.
     */
    private void showDate(int year, int monthOfYear, int dayOfMonth, TextView tvDate) {
        SimpleDateFormat spf = new SimpleDateFormat("dd MMMM yyyy");
        SimpleDateFormat spf2 = new SimpleDateFormat("yyyy-MM-dd");
        Date newDate = null;
        try {
            newDate = spf2.parse(year+"-"+Utils.padTwoDigits(monthOfYear)+"-"+dayOfMonth);
        } catch (ParseException e) {
            e.printStackTrace();
            newDate = null;
        }
        String date_trans = "";
        if (newDate != null)
            date_trans = spf.format(newDate);
        tvDate.setText(date_trans);
    }
    /**
     * Sets the chosen day and the today snapshot to the same date. It runs from onCreate and from
     * the Today tab.
     */
    public void initToday(){
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        mYearToday = mCalendar.get(Calendar.YEAR);
        mMonthToday = mCalendar.get(Calendar.MONTH);
        mDayToday = mCalendar.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Calendar.add rolls over month and year, so the last day of a month gives the 1st of the next
     * month. Only the chosen fields change; the today snapshot is kept.
     */
    public void initTommorow(){
        mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.DATE, 1);
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
    }

    @BindView(R.id.tvAsuransiHingga)
    TextView tvAsuransiHingga;
    @BindView(R.id.tvAsuransiValue)
    TextView tvAsuransiValue;
    /**
     * nilai_barang is the insured goods value shown in the "up to" label. nilai_insurance is the
     * premium that initPrice adds to the price and btPesan sends as asuransi. Both stay 0 until an
     * option is picked.
     */
    int nilai_barang = 0;
    int nilai_insurance = 0;
    @BindView(R.id.btGantiOpsiAsuransi)
    Button btGantiOpsiAsuransi;
    /**
     * With insurance unchecked this only zeroes both values and labels, using a literal "Up to"
     * prefix. With insurance checked it loads the option list.
     */
    @OnClick(R.id.btGantiOpsiAsuransi)
    public void btGantiOpsiAsuransi() {
        if (!cbAsuransi.isChecked()){
            nilai_barang = 0;
            nilai_insurance = 0;
            tvAsuransiHingga.setText("Up to "+Utils.formatNumber(nilai_barang));
            tvAsuransiValue.setText(Utils.formatNumber(nilai_insurance));
            return;
        }
        initShowInsurance();
    }
    /**
     * Requests the insurance options for the current box type, then shows them in a full-screen
     * popup list. Tapping a row only stores that option's two values. Selesai shows those values
     * and re-prices, while Batal zeroes them, unchecks insurance and re-prices.
     */
    public void initShowInsurance(){

        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap();
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_302");
        map.put("key_id", "302");
        map.put("id_tipe_box", getPaketBox.getId_tipe_box());

        Call<ApiGetInsurance> getApi = REST_Controller.CLIENT.getInsurance(map);

        getApi.enqueue(new Callback<ApiGetInsurance>() {
            @Override
            public void onResponse(Call<ApiGetInsurance> call, Response<ApiGetInsurance> response) {
                if(response.isSuccessful()){

                    // Only a status strictly between 0 and 2 counts as success. Any other status
                    // shows the server's message and stops. Every request callback in this class
                    // uses the same test.
                    if (response.body().getStatus() > 0 && response.body().getStatus() < 2){
                        pDialog.dismiss();
                    }
                    else {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                        return;
                    }

                    // Launch Popup Insuranace
                    View view = View.inflate(mActivity, R.layout.popup_insurance,
                            findViewById(R.id.LLS));
                    final PopupWindow pwindo = new PopupWindow(
                            view, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT, true);
                    pwindo.showAtLocation(view, Gravity.CENTER, 0, 0);

                    RecyclerView rvList = view.findViewById(R.id.rvList);
                    Button btBatal = view.findViewById(R.id.btBatal);
                    Button btSelesai = view.findViewById(R.id.btSelesai);

                    // Cancel zeroes the stored values and labels and re-prices without insurance.
                    btBatal.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            nilai_barang = 0;
                            nilai_insurance = 0;
                            tvAsuransiHingga.setText(getResources().getString(R.string.insurance_asuransi_hingga)+" "+Utils.formatNumber(nilai_barang));
                            tvAsuransiValue.setText(Utils.formatNumber(nilai_insurance));
                            // return default
                            cbAsuransi.setChecked(false);
                            pwindo.dismiss();
                            initPrice(distance);
                        }
                    });
                    btSelesai.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            tvAsuransiHingga.setText(getResources().getString(R.string.insurance_asuransi_hingga)+" "+Utils.formatNumber(nilai_barang));
                            tvAsuransiValue.setText(Utils.formatNumber(nilai_insurance));
                            pwindo.dismiss();
                            initPrice(distance);
                        }
                    });

                    List<GetInsurance> listInsurance = response.body().getListInsurance();

                    ListInsuranceAdapter mAdapter = new ListInsuranceAdapter(mActivity, listInsurance);
                    rvList.setAdapter(mAdapter);
                    rvList.setLayoutManager(new LinearLayoutManager(mActivity));

                    // Row taps parse the option's strings with Integer.parseInt, so text that is
                    // not an integer throws. Pressing Selesai without tapping a row keeps the
                    // values already held, which are 0 after a checkbox toggle.
                    rvList.addOnItemTouchListener(new RecyclerTouchListener(mActivity, rvList, new ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            GetInsurance getInsurance = listInsurance.get(position);
                            nilai_barang = Integer.parseInt(getInsurance.getNilai_barang());
                            nilai_insurance = Integer.parseInt(getInsurance.getNilai_insurance());
                        }

                        @Override
                        public void onLongClick(View view, int position) {

                        }
                    }));

                }else {
                    // For a non-2xx response, the message shown is the one ErrorUtils extracts
                    // from the error response.
                    ApiBasic basic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
                    pDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<ApiGetInsurance> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic basic = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
            }
        });
    }

    @BindView(R.id.cbAsuransi)
    CheckBox cbAsuransi;
    /**
     * Every toggle zeroes the insurance values and re-prices. Checking the box only reveals the
     * change-option button, and options are chosen through that button.
     */
    @OnClick(R.id.cbAsuransi)
    public void cbAsuransi() {
        nilai_barang = 0;
        nilai_insurance = 0;
        tvAsuransiHingga.setText(getResources().getString(R.string.insurance_asuransi_hingga)+" "+Utils.formatNumber(nilai_barang));
        tvAsuransiValue.setText(Utils.formatNumber(nilai_insurance));

        if (cbAsuransi.isChecked()){
            btGantiOpsiAsuransi.setVisibility(View.VISIBLE);
        }
        else {
            btGantiOpsiAsuransi.setVisibility(View.GONE);
        }
        initPrice(distance);
    }

    @BindView(R.id.cbBongkarMuat)
    CheckBox cbBongkarMuat;

    // Detail Alamat
    // Untuk Pengambilan
    @BindView(R.id.etNamaPengirim)
    EditText etNamaPengirim;
    @BindView(R.id.etKontakAnda)
    EditText etKontakAnda;
    @BindView(R.id.etIntruksiAnda)
    EditText etIntruksiAnda;
    // Untuk Pengantaran
    @BindView(R.id.etNamaPenerima)
    EditText etNamaPenerima;
    @BindView(R.id.etKontakTujuan)
    EditText etKontakTujuan;
    @BindView(R.id.etIntruksiTujuan)
    EditText etIntruksiTujuan;
    // Detail Barang
    @BindView(R.id.etNamaBarang)
    EditText etNamaBarang;

    /**
     * Does nothing until the geocoder has given the pick-up an address ("kota" reads its first
     * result). Requires currentLocation to be set.
     */
    @OnClick(R.id.btPesan)
    public void btPesan() {
        // addressCurrent is filled by onMapReady's geocoding. Until that has run, or if it found
        // no address, the order is not sent, since "kota" reads element 0.
        if (addressCurrent == null || addressCurrent.isEmpty()) {
            return;
        }

        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        // The price fields come from the last successful initPrice. Before any price, or after
        // initRoute(0) has cleared them, they are "0".
        HashMap<String, String> map = new HashMap();
        map.put("customer_id", "" + SharedPreferencesProvider.getInstance(mActivity).getUserID());
        map.put("id_product", "" + product_id);
        map.put("kota", "" + addressCurrent.get(0).getAdminArea());
        map.put("jemputan", "" + tvStartLocation.getText().toString());
        map.put("tujuan", "" + tvEndLocation.getText().toString());
        map.put("total_km", "" + mTotal_km);
        map.put("amount", "" + mAmount);
        map.put("total_amount", "" + mTotal_amount);
        map.put("longitude_origin", "" + currentLocation.longitude);
        map.put("lattitude_origin", "" + currentLocation.latitude);
        // Without a destination, its coordinates are sent as "0".
        if (targetLocation == null) {
            map.put("longitude_desti", "0");
            map.put("lattitude_desti", "0");
        } else {
            map.put("longitude_desti", "" + targetLocation.longitude);
            map.put("lattitude_desti", "" + targetLocation.latitude);
        }
        map.put("note_origin", "" + etNoteStart.getText().toString());
        map.put("note_dest", "" + etNoteEnd.getText().toString());
        map.put("stat_jam_sibuk", "" + mFlagHarga);
        map.put("voucher_code", "" + voucher_code);
        map.put("tipe_pembayaran", "" + mTipe_pembayaran);
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_109");
        map.put("key_id", "109");
        map.put("instruksi_origin", "" + etIntruksiAnda.getText().toString());
        map.put("instruksi_desti", "" + etIntruksiTujuan.getText().toString());
        map.put("no_kontak_pengirim", "" + etKontakAnda.getText().toString());
        map.put("no_kontak_penerima", "" + etKontakTujuan.getText().toString());
        map.put("nama_detail_barang", "" + etNamaBarang.getText().toString());
        // Immediate pick-up sends an empty date and time with order type 1. A scheduled pick-up
        // sends type 2, with the chosen day padded as yyyy-MM-dd and mTime plus seconds.
        if (cbAmbilSekarang.isChecked()){
            map.put("tgl_pengambilan", ""); //(yyyy-mm-dd)
            map.put("jam_pengambilan", ""); //hh:mm:ss
            map.put("tipe_pemesanan", "1");
        }
        else {
            map.put("tipe_pemesanan", "2");
            map.put("tgl_pengambilan", mYear+"-"+Utils.padTwoDigits(mMonth+1)+"-"+Utils.padTwoDigits(mDay)); //(yyyy-mm-dd)
            map.put("jam_pengambilan", mTime+":00"); //hh:mm:ss
        }
        map.put("asuransi", ""+(nilai_insurance));
        // Parsed as a double here, so 15000 × 2 loaders is sent as "30000.0". The same charge is
        // also folded into nothing sent as amount; it travels only in this field.
        double addCharge = Double.parseDouble(getPaketBox.getAdditional_charge()) * countAngkutBarang;
        map.put("total_jasa_angkut", ""+addCharge);
        map.put("jml_tambahan_tenaga", ""+countAngkutBarang);
        map.put("nama_pengirim", ""+etNamaPengirim.getText().toString());
        map.put("nama_penerima", ""+etNamaPenerima.getText().toString());

        Call<ApiBasic> getApi = REST_Controller.CLIENT.getPlaceOrder(map);

        getApi.enqueue(new Callback<ApiBasic>() {
            @Override
            public void onResponse(Call<ApiBasic> call, Response<ApiBasic> response) {
                if(response.isSuccessful()){

                    if (response.body().getStatus() > 0 && response.body().getStatus() < 2){
                        pDialog.dismiss();
                    }
                    else {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                        return;
                    }

                    // On success the order id is saved to preferences, and WaitingOrdersActivity
                    // opens for a result with request code 902. This screen stays open;
                    // onActivityResult decides whether it closes.
                    SharedPreferencesProvider.getInstance(mActivity).setOrderId(response.body().getOrder_id());
                    Intent intent = new Intent(mActivity, WaitingOrdersActivity.class);
                    // Lempar ke order menunggu
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("product_name", getPaketBox.getNama_product());
                    intent.putExtra("order_id", response.body().getOrder_id());
                    mActivity.startActivityForResult(intent, 902);

                }else {
                    ApiBasic basic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
                    pDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<ApiBasic> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic basic = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
            }
        });
    }

    // MAP
    private GeoDataClient geoDataClient;
    /**
     * Geocoder in the default locale. onMapReady uses it to turn both points into addresses,
     * asking for at most one result each time.
     */
    Geocoder geo;
    /**
     * Last camera update built by animateCamera.
     */
    CameraUpdate cu;
    /**
     * The GPS retry dialog built in onMapReady. Its positive button calls onMapReady again.
     */
    AlertDialog dialog;

    // flag pin at center point
    @BindView(R.id.llPinCenterPoint)
    LinearLayout llPinCenterPoint;
    /**
     * Takes the camera centre as the point being edited. In mode 1 it replaces the pick-up, clears
     * the address fields and the map, including driver markers and any route, and reruns
     * onMapReady, which geocodes and reloads drivers. In any other mode it sets the destination,
     * leaves edit mode and redraws, which draws the route and prices it.
     */
    @OnClick(R.id.llPinCenterPoint)
    public void llPinCenterPoint() {
        // 1 for start location
        // 2 for end location
        if (final_check_location == 1){
            if (mMap != null) {
                currentLocation = mMap.getCameraPosition().target;
                acStartLocation.setText("");
                tvStartLocation.setText("");
                mMap.clear();
                onMapReady(mMap);
            }
        }
        else {
            targetLocation = mMap.getCameraPosition().target;
            tvDefaultLocation();
            onMapReady(mMap);
        }
    }

    @BindView(R.id.tvEndLocation)
    TextView tvEndLocation;
    @BindView(R.id.tvStartLocation)
    TextView tvStartLocation;
    @BindView(R.id.acStartLocation)
    AutoCompleteTextView acStartLocation;

    @BindView(R.id.acEndLocation)
    AutoCompleteTextView acEndLocation;
    @BindView(R.id.tvPinCenterPoin)
    TextView tvPinCenterPoin;
    @BindView(R.id.ivPinCenterPoin)
    ImageView ivPinCenterPoin;
    @BindView(R.id.ivCurrentLocation)
    ImageView ivCurrentLocation;
    /**
     * Enters pick-up editing mode 1. The label gives way to the autocomplete field, and the centre
     * pin shows its pick-up text and icon.
     */
    @OnClick(R.id.tvStartLocation)
    public void tvStartLocation() {
        tvPinCenterPoin.setText("SET PICK UP");
        ivPinCenterPoin.setImageResource(R.drawable.ic_location);
        llPinCenterPoint.setVisibility(View.VISIBLE);
        final_check_location = 1;
        tvStartLocation.setVisibility(View.GONE);
        acStartLocation.setVisibility(View.VISIBLE);
        acStartLocation.requestFocus();
        Utils.openSoftKeyboard(mActivity);
    }

    /**
     * Enters destination editing mode 2, with the destination icon on the centre pin. In this mode
     * tvDefaultLocation hides the pin again once a point is chosen.
     */
    @OnClick(R.id.tvEndLocation)
    public void tvEndLocation() {
        tvPinCenterPoin.setText("SET DESTINATION");
        ivPinCenterPoin.setImageResource(R.drawable.ic_pointtujuan);
        llPinCenterPoint.setVisibility(View.VISIBLE);
        final_check_location = 2;
        tvEndLocation.setVisibility(View.GONE);
        acEndLocation.setVisibility(View.VISIBLE);
        acEndLocation.requestFocus();
        Utils.openSoftKeyboard(mActivity);
    }

    /**
     * One adapter serves both autocomplete fields. It is created in onMapReady only when
     * currentLocation is null, biased to the point just read from GPS, so the fields have no
     * adapter until the first GPS fix.
     */
    private PlaceAutocompleteAdapter mAdapter;
    private GoogleMap mMap = null;
    /**
     * Pick-up point. It is null until the first GPS fix, and set afterwards by GPS, the centre pin
     * or pick-up autocomplete. ivCurrentLocation sets it back to null to take a fresh fix.
     */
    LatLng currentLocation = null;
    /**
     * Destination point. It stays null until set by the centre pin in mode 2 or by destination
     * autocomplete. While it is null, onMapReady loads nearby drivers and no route is drawn.
     */
    LatLng targetLocation = null;
    LatLng targetLocationDriver = null;
    UtilsGPSTracker gpsTracker = null;
    // action current/destination
    int final_check_location = 1;
    /**
     * Driver markers currently drawn, kept so the next nearby-driver response can remove them
     * before adding new ones.
     */
    ArrayList<Marker> alNearbyDriver = new ArrayList<>();
    int icon_product = R.drawable.ic_mapbox;

    @BindView(R.id.tvKm)
    TextView tvKm;
    @BindView(R.id.llHarga)
    LinearLayout llHarga;
    @BindView(R.id.tvHargaTinggi)
    TextView tvHargaTinggi;
    @BindView(R.id.tvLabelJarakHarga)
    TextView tvLabelJarakHarga;
    @BindView(R.id.cbSayaSetuju)
    CheckBox cbSayaSetuju;

    // Desti
    @BindView(R.id.etNoteEnd)
    EditText etNoteEnd;
    @BindView(R.id.etNoteStart)
    EditText etNoteStart;

    /**
     * Order values kept as text because btPesan sends them as they are. initPrice fills them and
     * initRoute(0) resets them to "0". mTipe_pembayaran is "1" here and initPrice sets it to "1"
     * again.
     */
    String mTotal_km = "0"; String mAmount = "0"; String mTotal_amount = "0"; String mTipe_pembayaran = "1";

    /**
     * Empty until a route is found, then the whole-kilometre count as text, for example "13.0".
     * initPrice returns at once while it is empty, and initRoute(0) empties it before each new
     * route.
     */
    String distance = "";
    DetailPrice detailPrice;
    // promo tab
    @BindView(R.id.etPromoCode)
    EditText etPromoCode;
    /**
     * voucher_amount is subtracted from the base price in initPrice. voucher_code stays "0" until
     * ValidatePromo accepts a code, and btPesan sends it.
     */
    int voucher_amount = 0;
    String voucher_code = "0";

    /**
     * The stat_jam_sibuk value from the last price response. A value of 1 shows tvHargaTinggi, and
     * btPesan sends it with the order.
     */
    private Integer mFlagHarga;

    /**
     * Views are bound before anything touches them. initStart needs the unwrapped box type and the
     * bound tabs. initMap sets geoDataClient, which the autocomplete listeners from initOnClick
     * use later. initToday fills the date fields the scheduling popup reads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_order);
        ButterKnife.bind(this);

        getPaketBox = Parcels.unwrap(getIntent().getParcelableExtra("GetPaketBox"));
        getPaketBoxAll = Parcels.unwrap(getIntent().getParcelableExtra("GetPaketBoxAll"));

        // Autocomplete
        geo = new Geocoder(getApplicationContext(), Locale.getDefault());

        // init main
        initRealm();

        // init header
        initHeader(mActivity);

        initStart();
        initMap();
        initOnClick();

        // Date time picker
        initToday();

        // on key listener
        etPromoCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    ValidatePromo(etPromoCode.getText().toString());
                    return true;
                }
                else {
                    return false;
                }
            }
        });
    }

    /**
     * push several box type according to tab layout.
     */
    public void initTab(){
        // One tab per box type, in list order. The first tab added becomes selected, because
        // TabLayout selects a tab when the layout was empty.
        for (GetPaketBox itemRow : getPaketBoxAll) {
            tabs.addTab(tabs.newTab().setText(itemRow.getNama_product()));
        }
        // Shows the box limits as length × width × height and the weight, for example "Maks 40 x
        // 30 x 20" over "Berat 10 Kg", plus the extra-loader charge formatted by
        // Utils.formatNumber.
        tvKetentuanBarang.setText("Maks "+getPaketBox.getPanjang()+" x "+getPaketBox.getLebar()+" x "+getPaketBox.getTinggi()+
                "\nBerat "+getPaketBox.getWeight_box()+" Kg");
        tvKetentuanAngkutTambahan.setText("Biaya +"+ Utils.formatNumber(getPaketBox.getAdditional_charge())+" per pengangkut");
        product_id = Integer.parseInt(getPaketBox.getId_tipe_box());

        // Asuransi
        nilai_barang = 0;
        nilai_insurance = 0;
        tvAsuransiHingga.setText("Up to "+Utils.formatNumber(nilai_barang));
        tvAsuransiValue.setText(Utils.formatNumber(nilai_insurance));
        // The listener is registered before the matching tab is selected below. At that moment
        // distance is still empty, so the initPrice call inside returns without a request.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching type replaces the current box type and product id, and resets
                // insurance, whose options depend on the type. The loader count is kept, but it is
                // now multiplied by the new type's charge.
                getPaketBox = getPaketBoxAll.get(tabs.getSelectedTabPosition());
                tvKetentuanBarang.setText("Maks "+getPaketBox.getPanjang()+" x "+getPaketBox.getLebar()+" x "+getPaketBox.getTinggi()+
                        "\nBerat "+getPaketBox.getWeight_box()+" Kg");
                tvKetentuanAngkutTambahan.setText("Biaya +"+ Utils.formatNumber(getPaketBox.getAdditional_charge())+" per pengangkut");
                product_id = Integer.parseInt(getPaketBox.getId_tipe_box());

                // Asuransi
                nilai_barang = 0;
                nilai_insurance = 0;
                tvAsuransiHingga.setText("Up to "+Utils.formatNumber(nilai_barang));
                tvAsuransiValue.setText(Utils.formatNumber(nilai_insurance));
                // The new type's price, once a route has given a distance.
                initPrice(distance);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selects the tab whose id matches the box type passed in. If none matches, the first tab
        // stays selected while getPaketBox is still the passed-in type.
        for (int i = 0; i < getPaketBoxAll.size(); i++) {
            if (getPaketBoxAll.get(i).getId_tipe_box().equals(getPaketBox.getId_tipe_box())) {
                tabs.getTabAt(i).select();
            }
        }
    }
    /**
     * product_id is set here and again in initTab from the same box type.
     */
    public void initStart(){
        product_id = Integer.parseInt(getPaketBox.getId_tipe_box());
        tvTitleHead.setText(getResources().getString(R.string.title_trans_box));
        initTab();
    }

    /**
     * During onCreate mMap is still null, so the early onMapReady call does not run. geoDataClient
     * is created first because the autocomplete listeners need it.
     */
    public void initMap(){
        geoDataClient = Places.getGeoDataClient(getApplicationContext());

        if (mMap !=null){
            onMapReady(mMap);
        }
        // The map fragment's height is set to half the display width, so a 1080-pixel-wide screen
        // gives a 540-pixel-tall map.
        ScrollGoogleMap fragment = (ScrollGoogleMap) getSupportFragmentManager().findFragmentById(R.id.map);

        // get current height
        ViewGroup.LayoutParams params = fragment.getView().getLayoutParams();
        // set the height
        params.height = Utils.getDisplayWidth(mActivity)/2;

        // set the layout parameters back on the view
        fragment.getView().setLayoutParams(params);
        fragment.getMapAsync(this);

        // While the map is touched, the outer ScrollView is told not to intercept, so drags pan
        // the map instead of scrolling the page.
        fragment.setListener(new ScrollGoogleMap.OnTouchListener() {
            @Override
            public void onTouch() {
                myScroll.requestDisallowInterceptTouchEvent(true);
            }
        });
    }

    /**
     * Geocoder results for the two points, each asked for at most one address.
     */
    List<Address> addressCurrent; List<Address> addressTarget;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.mMap = googleMap;

        // A fresh tracker on every call. Without a location source it asks to turn GPS on and does
        // nothing else except hide the keyboard.
        gpsTracker = new UtilsGPSTracker(mActivity);
        if (!gpsTracker.canGetLocation()) {
            gpsTracker.turnOnGps(mActivity);
        }
        else {

            double[] currentLatLng = {
                    gpsTracker.latitude, gpsTracker.longitude
            };

            // A longitude below 50 shows the retry dialog instead of using the fix.
            if (currentLatLng[1] < 50) {

                // Show Dialog
                dialog = UtilsDialog.showBasicDialogKonfirmation(mActivity, mActivity.getString(R.string.gps_title),
                        mActivity.getString(R.string.gps_try_agin),
                        mActivity.getString(R.string.gps_allow),
                        mActivity.getString(R.string.gps_dont_allow));
                dialog.show();
                Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                theButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onMapReady(mMap);
                        dialog.dismiss();
                    }
                });
            }
            else {
                // The GPS fix is used only while no pick-up is set, so a point chosen by pin or
                // autocomplete survives later redraws. The adapter is rebuilt only here, so its
                // bias follows the newest GPS fix.
                if (currentLocation == null) {
                    currentLocation = new LatLng(currentLatLng[0], currentLatLng[1]);

                    LatLngBounds bounds = new LatLngBounds(currentLocation, currentLocation);

                    mAdapter = new PlaceAutocompleteAdapter(this, bounds, null);
                    acStartLocation.setAdapter(mAdapter);
                    acEndLocation.setAdapter(mAdapter);
                }
                try {
                    if (final_check_location == 1){
                        // Asks the Geocoder for at most one result. An IOException from it skips
                        // the rest of the try block, so the labels, my-location layer and mode
                        // switch below are left as they were, and a connection error is shown.
                        addressCurrent = geo.getFromLocation(currentLocation.latitude, currentLocation.longitude, 1);
                        // Nearby drivers are loaded only while no destination exists. Each pick-up
                        // change in that state replaces the driver markers.
                        if (targetLocation == null){
                            initMarkerDriver();
                        }

                        // Add a marker at the pick up point and move the camera
                        mMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                                .position(currentLocation));
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,17));

                        // An empty geocoder result shows a waiting text in place of an address.
                        if (addressCurrent.isEmpty()){
                            tvStartLocation.setText("Waiting for Location");

                        }else if (addressCurrent.size() > 0) {
                            // generate address
                            tvStartLocation.setText(Utils.generateAddress(addressCurrent));

                        }
                    }
                    else if (final_check_location == 2){
                        // Returns before setMyLocationEnabled and before the keyboard is hidden at
                        // the end.
                        if (targetLocation == null){
                            return;
                        }
                        // The map is cleared and both markers are redrawn, which removes any
                        // earlier route, driver markers and pin-mode marker. The camera rests on
                        // the destination until the route animation reframes both points.
                        mMap.clear();
                        // Add a marker at the pick up point and move the camera
                        mMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location))
                                .position(currentLocation));
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation,17));

                        addressTarget = geo.getFromLocation(targetLocation.latitude, targetLocation.longitude, 1);

                        mMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pointtujuan))
                                .position(targetLocation));
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLocation,17));

                        if (addressTarget.isEmpty()){
                            tvEndLocation.setText("Waiting for Location");

                        }else if (addressTarget.size() > 0) {
                            // generate address
                            tvEndLocation.setText(Utils.generateAddress(addressTarget));
                        }

                        // initRoute0View has an empty body. initRoute(0) then recomputes the
                        // distance and price from scratch.
                        initRoute0View();
                        initRoute(0);
                    }
                    mMap.setMyLocationEnabled(true);
                    // After the pick-up changes while a destination exists, this switches to mode
                    // 2 and calls itself once more so the route and price are redrawn. The second
                    // pass does not recurse, because the mode is no longer 1.
                    if (targetLocation != null){
                        if (final_check_location==1){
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
        Utils.hideSoftKeyboard(mActivity);
    }

    public void initRoute0View(){
    }

    /**
     * Leaves edit mode: both labels return and both autocomplete fields hide. The centre pin stays
     * visible only in pick-up mode, so the pick-up can still be moved by pin.
     */
    public void tvDefaultLocation(){
        Utils.hideSoftKeyboard(mActivity);
        tvStartLocation.setVisibility(View.VISIBLE);
        tvEndLocation.setVisibility(View.VISIBLE);
        acStartLocation.setVisibility(View.GONE);
        acEndLocation.setVisibility(View.GONE);

        if (final_check_location == 1){
            llPinCenterPoint.setVisibility(View.VISIBLE);

        } else {
            llPinCenterPoint.setVisibility(View.GONE);
        }
    }

    // Autocomplete Function
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The connection error code is logged and shown in a toast; nothing else changes.
        Log.e(TAG, "onConnectionFailed: ConnectionResult.getStatus() = "
                + connectionResult.getErrorCode());
        Toast.makeText(this, "Could not connect to Google API Client: Error " + connectionResult.getErrorCode(),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * List of markers on a map. take any product id
     */
    ProgressDialog pDialog = null;
    /**
     * Requests drivers near the pick-up for the current product. On success the old driver markers
     * are replaced by new ones. A non-success status or a network failure only dismisses the
     * loading dialog, with no message.
     */
    public void initMarkerDriver(){

        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap();
        map.put("id_product", ""+product_id);
        map.put("lattitude", ""+currentLocation.latitude);
        map.put("longitude", ""+currentLocation.longitude);
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_201");
        map.put("key_id", "201");

        Call<ApiGetNearbyDriver> getApi = REST_Controller.CLIENT.getNearbyDriver(map);

        getApi.enqueue(new Callback<ApiGetNearbyDriver>() {
            @Override
            public void onResponse(Call<ApiGetNearbyDriver> call, Response<ApiGetNearbyDriver> response) {
                if(response.isSuccessful()){

                    if (response.body().getStatus() > 0 && response.body().getStatus() < 2){
                        pDialog.dismiss();
                    }
                    else {
                        pDialog.dismiss();
                        return;
                    }

                    List<Nearby> nearbyList = response.body().getNearby();

                    // add marker
                    for (int i = 0; i < alNearbyDriver.size(); i++) {
                        alNearbyDriver.get(i).remove();
                    }
                    alNearbyDriver.clear();
                    Double lon; Double lat; LatLng latLng;
                    MarkerOptions markerOptions;
                    for (int i = 0; i < nearbyList.size(); i++) {
                        // Coordinates arrive as text and are parsed with Double.valueOf, so text
                        // that is not numeric throws.
                        lat = Double.valueOf(nearbyList.get(i).getLat()); lon = Double.valueOf(nearbyList.get(i).getLon());
                        markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(icon_product));
                        latLng = new LatLng(lat, lon);
                        // Titles are numbered by position in the response: "Driver 0", "Driver 1",
                        // and so on. targetLocationDriver ends as the last driver's position.
                        markerOptions.position(latLng).title("Driver "+i);
                        alNearbyDriver.add(mMap.addMarker(markerOptions));
                        targetLocationDriver = latLng;
                    }


                }else {
                    ApiBasic basic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
                    pDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<ApiGetNearbyDriver> call, Throwable t) {
                pDialog.dismiss();
            }
        });

    }

    // initRoute
    public void initRoute(final int flag){
            // flag 0 also rewrites distance into kilometres and re-requests the price. flag 1 only
            // draws the route and moves the camera. Requires both currentLocation and
            // targetLocation to be set.
            // With flag 0 the previous route's distance and price are dropped first, so a route
            // that fails or is not found leaves none of them to order with.
            if (flag == 0) {
                distance = "";
                mTotal_km = "0"; mAmount = "0"; mTotal_amount = "0";
                tvKm.setText("");
                llHarga.removeAllViews();
            }
            // Driving directions with metric units in English, avoiding tolls. The distance text
            // therefore arrives as "x km" or "y m", which the parsing below expects.
            GoogleDirection.withServerKey(getResources().getString(R.string.google_api_direction))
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
                            // Any status other than OK, and onDirectionFailure, does nothing.
                            // After flag 0 the distance stays empty and no price is shown.
                            if(status.equals("OK")) {
                                // Only the first route and its first leg are used for the line
                                // and the distance.
                                ArrayList<LatLng> directionPositionList = direction.getRouteList().get(0).getLegList().get(0).getDirectionPoint();
                                mMap.addPolyline(DirectionConverter.createPolyline(mActivity, directionPositionList, 5, Color.RED));

                                Info distanceInfo = direction.getRouteList().get(0).getLegList().get(0).getDistance();

                                distance = distanceInfo.getText();

                                if (flag == 1){
                                }
                                else if (flag == 0) {
                                    // Both branches round up to whole kilometres. "12.3 km"
                                    // becomes "12.3 ", which parseDouble trims to 12.3, then ceil
                                    // gives 13.0 and the text "13.0". "850 m" gives 0.85 km,
                                    // rounded up to "1.0".
                                    if (distance.contains("km")) {
                                        distance = ""+Math.ceil(Double.parseDouble(distance.replace("km", "").replace(" km" , "")));
                                    } else {
                                        // metres to km
                                        distance = ""+Math.ceil(Double.parseDouble(distance.replace("m", "").replace(" m" , "")) / 1000.0);
                                    }
                                    tvKm.setText(distance + " km");

                                    initPrice(distance);
                                }

                                // Frames both points once the route is drawn, in either flag mode.
                                animateCamera(currentLocation, targetLocation);

                                Utils.hideSoftKeyboard(mActivity);

                            } else if(status.equals("NOT_FOUND")) {
                            }
                        }
                        @Override
                        public void onDirectionFailure(Throwable t) {
                        }
                    });

    }
    /**
     * Fits both points with 50 pixels of padding, then zooms out by 1.5 levels once that animation
     * finishes. If the first animation is cancelled, the zoom-out is skipped.
     */
    public void animateCamera(LatLng firstLocation, LatLng targetLocation){
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(firstLocation);
        builder.include(targetLocation);
        cu = CameraUpdateFactory.newLatLngBounds(builder.build(),50);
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
    @OnClick(R.id.ivCurrentLocation)
    public void ivCurrentLocation() {
        // While either address label is empty, this resets the pick-up to a fresh GPS fix:
        // clearing currentLocation makes onMapReady read the tracker again. Once both labels are
        // filled, it only reframes the route.
        if (tvStartLocation.getText().toString().isEmpty() || tvEndLocation.getText().toString().isEmpty()){
            if (mMap != null) {
                currentLocation = null;
                acStartLocation.setText("");
                tvStartLocation.setText("");
                mMap.clear();
                onMapReady(mMap);
            }
            return;
        }
        animateCamera(currentLocation, targetLocation);
    }

    // init Auto complete on click
    public void initOnClick(){
        // A chosen prediction is looked up by place id. On success it becomes the pick-up, edit
        // mode ends, and onMapReady geocodes it and redraws. The keyboard hides right away, before
        // the lookup returns. No failure listener is attached, so a failed lookup changes nothing.
        acStartLocation.setOnItemClickListener((parent, view, position, id) -> {
            final AutocompletePrediction item = mAdapter.getItem(position);
            String placeID = item.getPlaceId();
            final CharSequence primaryText = item.getPrimaryText(null);
            Log.i(TAG, "Autocomplete item selected: " + primaryText);

            /*
             Issue a request to the Places Geo Data Client to retrieve a Place object with
             additional details about the place.
              */
            com.google.android.gms.tasks.Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeID);
            placeResult.addOnSuccessListener(places -> {
                // Uses the buffer's first place, then releases the buffer once its coordinates
                // have been copied into a new LatLng.
                Place myPlace = places.get(0);
                currentLocation = new LatLng(myPlace.getLatLng().latitude, myPlace.getLatLng().longitude);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                places.release();
                tvDefaultLocation();
                onMapReady(mMap);
            });
            Utils.hideSoftKeyboard(mActivity);
        });
        // The destination counterpart. Because the mode is 2 here, the onMapReady call draws the
        // route and requests the price.
        acEndLocation.setOnItemClickListener((parent, view, position, id) -> {
            final AutocompletePrediction item = mAdapter.getItem(position);
            String placeID = item.getPlaceId();
            /*
             Issue a request to the Places Geo Data Client to retrieve a Place object with
             additional details about the place.
              */
            com.google.android.gms.tasks.Task<PlaceBufferResponse> placeResult = geoDataClient.getPlaceById(placeID);
            placeResult.addOnSuccessListener(places -> {
                Place myPlace = places.get(0);
                targetLocation = new LatLng(myPlace.getLatLng().latitude, myPlace.getLatLng().longitude);
                mMap.moveCamera(CameraUpdateFactory.newLatLng(targetLocation));
                places.release();
                tvDefaultLocation();
                onMapReady(mMap);
            });
            Utils.hideSoftKeyboard(mActivity);
        });
    }

    /**
     * Requests the price for the given distance and shows it.
     */
    public void initPrice(String distance) {

        // An empty distance means there is no route yet. This is why option handlers can call it
        // at any time without checking first.
        if (distance.equals("")){
            return;
        }

        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        pDialog.show();

        HashMap<String, String> map = new HashMap();
        map.put("id_product", ""+product_id);
        // The distance normally arrives already stripped by initRoute, for example "13.0". The
        // replaces only matter for text that still carries a "km" suffix.
        map.put("total_km", ""+(distance.replace("km" , "").replace(" km" , "")));
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_108");
        map.put("key_id", "108");

        Call<ApiGetPrice> getApi = REST_Controller.CLIENT.getPrice(map);

        getApi.enqueue(new Callback<ApiGetPrice>() {
            @Override
            public void onResponse(Call<ApiGetPrice> call, Response<ApiGetPrice> response) {
                if(response.isSuccessful()){

                    if (response.body().getStatus() > 0 && response.body().getStatus() < 2){
                        pDialog.dismiss();
                    }
                    else {
                        pDialog.dismiss();
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                        return;
                    }
                    // if ok
                    detailPrice = response.body().getDetailPrice();

                    // Show Total Price
                    LayoutInflater linf = LayoutInflater.from(mActivity);

                    // llHarga holds a single price row, replaced on every response.
                    llHarga.removeAllViews();
                    View inflatedLayout = linf.inflate(R.layout.layout_orders_price_row, null);
                    RadioButton rbTypePayment = inflatedLayout.findViewById(R.id.rbTypePayment);
                    TextView tvPrice = inflatedLayout.findViewById(R.id.tvPrice);
                    rbTypePayment.setText(getResources().getString(R.string.orders_tunai));
                    // override additional price
                    int override_price = 0;
                    override_price += (nilai_insurance);
                    override_price += countAngkutBarang * Integer.parseInt(getPaketBox.getAdditional_charge()); // Tambahan Jasa Angkut

                    int total_amount = 0;
                    // With a base of 50000 and a voucher of 10000, the display shows 40000 + 25000
                    // = 65000. A voucher larger than the base shows 0, even when extras are
                    // present.
                    if (detailPrice.getTotalPrice().intValue() - voucher_amount >= 0){
                        total_amount = detailPrice.getTotalPrice().intValue() - voucher_amount + override_price;
                        tvPrice.setText(Utils.formatNumber(total_amount));
                    }
                    else {
                        // if minus
                        tvPrice.setText(Utils.formatNumber(0));
                    }

                    // Value for Order
                    mTipe_pembayaran = "1";
                    mTotal_km = ""+detailPrice.getTotalKm();
                    mAmount = ""+detailPrice.getTotalPrice();
                    // The stored total excludes the extras: 40000 in the example above. btPesan
                    // sends the extras separately as asuransi and total_jasa_angkut.
                    if (detailPrice.getTotalPrice().intValue() - voucher_amount >= 0){
                        total_amount = detailPrice.getTotalPrice().intValue() - voucher_amount;
                        mTotal_amount = ""+total_amount;
                    }
                    else {
                        mTotal_amount = "0";
                    }

                    llHarga.addView(inflatedLayout);
                    mFlagHarga = response.body().getStatJamSibuk();
                    if (response.body().getStatJamSibuk().intValue() == 1){
                        tvHargaTinggi.setVisibility(View.VISIBLE);
                    }
                    else {
                        tvHargaTinggi.setVisibility(View.GONE);
                    }

                }else {
                    ApiBasic basic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
                    pDialog.dismiss();
                }

            }
            @Override
            public void onFailure(Call<ApiGetPrice> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic basic = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted. Only the stage "999" passes the same stage back to this
        // screen's caller and closes it; other stages leave it open.
        if (resultCode == RESULT_OK ) {
            String dataBack = data.getStringExtra("stage");
            if (dataBack.equals("999")){
                Intent intent = new Intent();
                intent.putExtra("stage", "999");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    // promo core
    public void ValidatePromo(String promo){
        // Triggered by Enter in the promo field. A valid code stores its amount and, once a
        // destination is set, re-runs the route with flag 0 so the price is recalculated. A
        // rejected code clears the field.
        pDialog = UtilsDialog.showLoading(mActivity, pDialog);
        // Reuses the shared ProgressDialog field that the other requests also show and dismiss.
        pDialog.show();

        HashMap<String, String> map = new HashMap();
        map.put("language", SharedPreferencesProvider.getInstance(mActivity).getLanguage());
        map.put("key_signature", "YOUR_KEY_SIGNATURE_209");
        map.put("key_id", "209");
        map.put("customer_id", SharedPreferencesProvider.getInstance(mActivity).getUserID());
        map.put("kode_promo", ""+promo);

        Call<ApiValidatePromo> getApi = REST_Controller.CLIENT.validasiPromo(map);

        getApi.enqueue(new Callback<ApiValidatePromo>() {
            @Override
            public void onResponse(Call<ApiValidatePromo> call, Response<ApiValidatePromo> response) {
                if(response.isSuccessful()){

                    if (response.body().getStatus() > 0 && response.body().getStatus() < 2){
                        pDialog.dismiss();
                    }
                    else {
                        pDialog.dismiss();
                        etPromoCode.setText("");
                        UtilsDialog.showBasicDialog(mActivity, "OK", response.body().getMessage()).show();
                        return;
                    }
                    // if ok
                    voucher_amount = Integer.parseInt(response.body().getValuePromo());
                    voucher_code = etPromoCode.getText().toString();

                    // Without a destination, the amount is only stored. It is applied by the next
                    // initPrice, which the route drawn once a destination is set will trigger.
                    if (targetLocation != null) {
                        initRoute(0);
                    }

                    Utils.hideSoftKeyboard(mActivity);

                }else {
                    ApiBasic basic = ErrorUtils.parseError(response, mActivity);
                    UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
                    pDialog.dismiss();

                }

            }
            @Override
            public void onFailure(Call<ApiValidatePromo> call, Throwable t) {
                pDialog.dismiss();
                ApiBasic basic = ErrorUtils.parseError(t.toString());
                UtilsDialog.showBasicDialog(mActivity, "OK", basic.getMessage()).show();
            }
        });

    }


}
