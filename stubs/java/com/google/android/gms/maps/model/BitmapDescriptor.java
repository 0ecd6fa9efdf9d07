// Stand-in for the Google Maps SDK's BitmapDescriptor (com.google.android.gms.maps.model): a marker
// icon. The stand-in map draws nothing and nobody reads an icon back, so it carries nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
