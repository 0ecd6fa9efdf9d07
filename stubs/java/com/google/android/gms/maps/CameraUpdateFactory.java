// Stand-in for the Google Maps SDK's CameraUpdateFactory (com.google.android.gms.maps): the
// updates the app uses. The stand-in camera has only a target (nothing reads a zoom level), so
// zoom arguments change nothing. newLatLngBounds targets the centre of the bounds and needs a map
// view that has been laid out and is larger than twice the padding.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, view) -> new CameraPosition(latLng));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return newLatLng(latLng);
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, view) -> current);
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, view) -> {
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("CameraUpdateFactory stand-in: map view not laid out yet");
            }
            if (view.getWidth() <= 2 * padding || view.getHeight() <= 2 * padding) {
                throw new IllegalStateException("CameraUpdateFactory stand-in: padding " + padding + " leaves no room in the map view");
            }
            return new CameraPosition(bounds.getCenter());
        });
    }
}
