// Stand-in for the Google Direction library's DirectionConverter (com.akexorcist.googledirection.util):
// a route's points as PolylineOptions (which the stand-in map does not keep; see PolylineOptions).
package com.akexorcist.googledirection.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public final class DirectionConverter {

    private DirectionConverter() {
    }

    public static PolylineOptions createPolyline(Context context, ArrayList<LatLng> locationList, int width, int color) {
        return new PolylineOptions().width(width).color(color).addAll(locationList);
    }
}
