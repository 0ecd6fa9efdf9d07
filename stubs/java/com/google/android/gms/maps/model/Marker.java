// Stand-in for the Google Maps SDK's Marker (com.google.android.gms.maps.model): a marker on a
// GoogleMap stand-in; remove() takes it off that map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> onMap;

    /** Made by GoogleMap.addMarker, which passes the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        this.options = options;
        this.onMap = onMap;
    }

    public void remove() {
        onMap.remove(this);
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }
}
