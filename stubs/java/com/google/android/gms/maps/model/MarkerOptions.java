// Stand-in for the Google Maps SDK's MarkerOptions (com.google.android.gms.maps.model): the
// position and title the app gives a marker (read back through Marker); the icon is not kept.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
