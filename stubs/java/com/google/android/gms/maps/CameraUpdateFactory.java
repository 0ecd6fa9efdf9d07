// Stand-in for the Google Maps SDK's CameraUpdateFactory (com.google.android.gms.maps): the
// updates the app uses. newLatLngBounds fits the bounds into the map view's size less the padding
// (Web Mercator, 256 dp tiles) and, as the SDK, fails when the map view has no size yet.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, view) -> new CameraPosition(latLng, current.zoom));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, view) -> new CameraPosition(latLng, zoom));
    }

    public static CameraUpdate zoomBy(final float amount) {
        return new CameraUpdate((current, view) -> new CameraPosition(current.target, current.zoom + amount));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, view) -> {
            if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
            }
            if (view.getWidth() <= 2 * padding || view.getHeight() <= 2 * padding) {
                throw new IllegalStateException("View size is too small after padding is applied.");
            }
            double tile = 256 * view.getResources().getDisplayMetrics().density;
            double lngSpan = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latSpan = (mercator(bounds.northeast.latitude) - mercator(bounds.southwest.latitude)) / (2 * Math.PI);
            double zoomX = log2((view.getWidth() - 2 * padding) / tile / lngSpan);
            double zoomY = log2((view.getHeight() - 2 * padding) / tile / latSpan);
            float zoom = (float) Math.min(MAX_ZOOM, Math.min(zoomX, zoomY));
            return new CameraPosition(bounds.getCenter(), zoom);
        });
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
