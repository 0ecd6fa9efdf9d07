// Stand-in for the Google Maps SDK's BitmapDescriptor (com.google.android.gms.maps.model): names
// the drawable resource of a marker icon.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Not in the SDK: the drawable resource id, so a test can tell the markers apart. */
    public int getResourceId() {
        return resourceId;
    }
}
