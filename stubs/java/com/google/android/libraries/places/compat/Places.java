// Stand-in for the Places SDK compat library (com.google.android.libraries.places.compat.Places):
// the real client asks Google's servers. This one's GeoDataClient reads the small places data file
// (/stubs/places.json) that the place-search server stand-in also serves.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient(context);
    }
}
