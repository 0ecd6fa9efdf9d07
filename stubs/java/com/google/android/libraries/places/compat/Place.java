// Stand-in for the Places SDK compat Place (com.google.android.libraries.places.compat): the
// fields the app reads, from one row of /stubs/places.json.
package com.google.android.libraries.places.compat;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    private final String id;
    private final String name;
    private final String address;
    private final String phoneNumber;
    private final String website;
    private final LatLng latLng;

    Place(String id, String name, String address, String phoneNumber, String website, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.website = website;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public CharSequence getAddress() {
        return address;
    }

    public CharSequence getPhoneNumber() {
        return phoneNumber;
    }

    /** Null when the place has no website, as in the SDK. */
    public Uri getWebsiteUri() {
        return TextUtils.isEmpty(website) ? null : Uri.parse(website);
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
