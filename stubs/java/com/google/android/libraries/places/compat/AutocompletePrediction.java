// Stand-in for the Places SDK compat AutocompletePrediction (com.google.android.libraries.places.compat):
// one suggestion (place id, primary and secondary text). Made by the app's PlaceAutocompleteAdapter
// from a place-search answer; the SDK's is an interface made by its own client. The texts carry no
// match spans, so the style argument changes nothing.
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;
import android.text.TextUtils;

public class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return primaryText;
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return secondaryText;
    }

    /** "primary, secondary", or the primary text alone when there is no secondary text. */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return TextUtils.isEmpty(secondaryText) ? primaryText : primaryText + ", " + secondaryText;
    }

    @Override
    public String toString() {
        return getFullText(null).toString();
    }
}
