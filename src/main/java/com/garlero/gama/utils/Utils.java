package com.garlero.gama.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers shared by the screens: keyboard, two-digit date parts, rupiah grouping, display
 * width, geocoder address text and a plain sleep.
 */
public class Utils {

    /**
     * Hides the keyboard of the focused view, or of the window when nothing has focus yet (the
     * frameworks call this in onCreate before any content is set).
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the keyboard for the view that just took focus (the callers request focus first).
     */
    public static void openSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Two digits for a month, day, hour or minute: 5 gives "05", 12 gives "12".
     */
    public static String padTwoDigits(int c) {
        if (c >= 10) {
            return String.valueOf(c);
        }
        return "0" + c;
    }

    /**
     * Thousands grouped with a dot, as rupiah are written: 1500000 gives "1.500.000".
     */
    public static String formatNumber(int number) {
        return rupiah().format(number);
    }

    /**
     * Same grouping for a number sent as text, for example "25000" or "25000.00".
     */
    public static String formatNumber(String number) {
        return rupiah().format(Double.parseDouble(number));
    }

    private static DecimalFormat rupiah() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0", symbols);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The first geocoder result as one line: its address lines joined with ", ", or, when the
     * geocoder gave no lines, its street, area, city, province and country.
     */
    public static String generateAddress(List<Address> addresses) {
        Address address = addresses.get(0);
        List<String> parts = new ArrayList<>();
        if (address.getMaxAddressLineIndex() >= 0) {
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                parts.add(address.getAddressLine(i));
            }
        } else {
            String[] fields = {address.getThoroughfare(), address.getSubLocality(), address.getLocality(),
                    address.getAdminArea(), address.getCountryName()};
            for (String field : fields) {
                if (field != null && !field.isEmpty()) {
                    parts.add(field);
                }
            }
        }
        return android.text.TextUtils.join(", ", parts);
    }

    public static void threadSleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
