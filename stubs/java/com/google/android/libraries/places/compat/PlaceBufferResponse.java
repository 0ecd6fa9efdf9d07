// Stand-in for the Places SDK compat PlaceBufferResponse (com.google.android.libraries.places.compat):
// the places of one getPlaceById answer; as a data buffer it can't be read after release().
package com.google.android.libraries.places.compat;

import java.util.List;

public class PlaceBufferResponse {

    private final List<Place> places;
    private boolean released;

    PlaceBufferResponse(List<Place> places) {
        this.places = places;
    }

    public Place get(int position) {
        if (released) {
            throw new IllegalStateException("Buffer is closed.");
        }
        return places.get(position);
    }

    public int getCount() {
        return released ? 0 : places.size();
    }

    public void release() {
        released = true;
    }
}
