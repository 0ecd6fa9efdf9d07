/*
 * Backs a text field's suggestion dropdown with place predictions. The Filter's performFiltering
 * runs on a worker thread and calls getAutocomplete, which does the login and the search with
 * blocking calls. publishResults then replaces mResultList on the UI thread. getView draws each
 * prediction on the platform's two-line list row. The access token is kept in
 * SharedPreferencesProvider, so every search and every later filter run reuses the token that the
 * last login stored.
 */
package com.garlero.gama.custom_ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.garlero.gama.BuildConfig;
import com.garlero.gama.retrofit.Interactor.ApiInterface;
import com.garlero.gama.retrofit.response.googleInjection.InjectionLoginResponse;
import com.garlero.gama.retrofit.response.googleInjection.place.DTOMPlace;
import com.garlero.gama.storage.SalesmartApplication;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Suggestions for the location fields. The filter sends the typed text to the place-search API
 * ("google-injection") and shows each place found as its name over its address; getItem gives
 * the prediction whose place id the screen resolves. Without a stored token it logs in first and
 * stores the token and refresh token; a token the server refuses (401) is replaced the same way
 * once.
 */
public class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    private static final String TAG = "PlaceAutocompleteAdapter";
    /**
     * One span instance is shared by both text lines of every row.
     */
    private static final CharacterStyle STYLE_BOLD = new StyleSpan(Typeface.BOLD);

    /**
     * publishResults only replaces this list and never edits it in place; getCount and getItem
     * read it, so the dropdown shows the last non-empty result.
     */
    private ArrayList<AutocompletePrediction> mResultList = new ArrayList<>();

    public PlaceAutocompleteAdapter(Context context, LatLngBounds bounds, AutocompleteFilter filter) {
        // The base adapter gets no list of its own; getCount and getItem are overridden to read
        // mResultList instead.
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1);
    }

    @Override
    public int getCount() {
        return mResultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the two-line row, and both lines are then overwritten
        // with the prediction's primary and secondary text, which come from the place's name and
        // address.
        View row = super.getView(position, convertView, parent);

        AutocompletePrediction item = getItem(position);
        TextView textView1 = row.findViewById(android.R.id.text1);
        TextView textView2 = row.findViewById(android.R.id.text2);
        textView1.setText(item.getPrimaryText(STYLE_BOLD));
        textView2.setText(item.getSecondaryText(STYLE_BOLD));

        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                ArrayList<AutocompletePrediction> filterData = new ArrayList<>();
                // A null constraint gives an empty list without any network call.
                if (constraint != null) {
                    filterData = getAutocomplete(constraint);
                }
                results.values = filterData;
                results.count = filterData.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // An empty or failed search leaves the previous suggestions in mResultList and
                // only invalidates the list view.
                if (results != null && results.count > 0) {
                    mResultList = (ArrayList<AutocompletePrediction>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                if (resultValue instanceof AutocompletePrediction) {
                    // Choosing a suggestion puts its full text into the field; null passes no
                    // style.
                    return ((AutocompletePrediction) resultValue).getFullText(null);
                }
                return super.convertResultToString(resultValue);
            }
        };
    }

    /**
     * Runs on the filter's worker thread, so the calls block. A failed search gives no
     * suggestions.
     */
    private ArrayList<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        ArrayList<AutocompletePrediction> resultList = new ArrayList<>();
        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance(getContext());
        ApiInterface api = SalesmartApplication.getInstance().getAPI();
        try {
            // Only a missing token forces a login up front; a stored token that has expired is
            // found out by the search returning 401.
            if (preferences.getTokenInjection() == null) {
                login(api, preferences);
            }
            List<DTOMPlace> places;
            try {
                places = search(api, preferences, constraint);
            } catch (HttpException e) {
                // Errors other than 401 are rethrown and reach the outer catch, which yields no
                // suggestions.
                if (e.code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw e;
                }
                // The retry happens once: a second 401 goes to the outer catch.
                login(api, preferences);
                places = search(api, preferences, constraint);
            }
            for (DTOMPlace place : places) {
                resultList.add(new AutocompletePrediction(place.getPlaceId(), place.getName(), place.getAddress()));
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Place search failed: " + e);
        }
        return resultList;
    }

    private List<DTOMPlace> search(ApiInterface api, SharedPreferencesProvider preferences, CharSequence constraint) {
        // The token is read from preferences on each call, so the retry after login sends the new
        // token; first() blocks until the first emission arrives.
        return api.requestPlaceInjection("Bearer " + preferences.getTokenInjection(), constraint.toString())
                .toBlocking().first();
    }

    private void login(ApiInterface api, SharedPreferencesProvider preferences) {
        Map<String, Object> params = new HashMap<>();
        // The credentials come from build configuration fields.
        params.put("username", BuildConfig.U_INJECTION);
        params.put("password", BuildConfig.P_INJECTION);
        InjectionLoginResponse response = api.requestLoginInjection(params).toBlocking().first();
        // Both tokens are saved before login returns, so the retry and every later search read the
        // new access token.
        preferences.setTokenInjection(response.getAccessToken());
        preferences.setTokenRefreshInjection(response.getRefreshToken());
    }
}
