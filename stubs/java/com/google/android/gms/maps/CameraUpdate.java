// Stand-in for the Google Maps SDK's CameraUpdate (com.google.android.gms.maps): a change of the
// camera, made by CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition current, View mapView);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition apply(CameraPosition current, View mapView) {
        return change.apply(current, mapView);
    }
}
