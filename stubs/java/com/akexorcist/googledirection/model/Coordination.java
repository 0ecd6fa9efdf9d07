// Stand-in for the Google Direction library's Coordination (com.akexorcist.googledirection.model):
// a point as the Directions API writes it ({"lat","lng"}).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

public class Coordination {

    private final double lat;
    private final double lng;

    public Coordination(LatLng latLng) {
        this.lat = latLng.latitude;
        this.lng = latLng.longitude;
    }

    public LatLng getCoordination() {
        return new LatLng(lat, lng);
    }
}
