// Stand-in for the Google Maps SDK (com.google.android.gms.maps.OnMapReadyCallback): the real SDK
// draws only through Google Play services on a device. See SupportMapFragment.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
