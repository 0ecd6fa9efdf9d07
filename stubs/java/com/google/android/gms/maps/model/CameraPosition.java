// Stand-in for the Google Maps SDK's CameraPosition (com.google.android.gms.maps.model): where the
// camera looks (target). See CameraUpdateFactory for why there is no zoom.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
