// Stand-in for the Google Maps SDK's PolylineOptions (com.google.android.gms.maps.model): the
// setters DirectionConverter calls. The stand-in map keeps no lines, so nothing is kept here.
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
