// Stand-in for the Places SDK compat PlaceBufferResponse (com.google.android.libraries.places.compat):
// the places of one getPlaceById answer; reading after release() is a bug in the caller, so it throws.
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
            throw new IllegalStateException("PlaceBufferResponse stand-in: read after release()");
        }
        return places.get(position);
    }

    public void release() {
        released = true;
    }
}
