// Stand-in for the Google Direction library's Leg (com.akexorcist.googledirection.model): one leg
// of a route, its distance and duration, and its points (the start, then the end).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class Leg {

    private final Info distance;
    private final Info duration;
    private final LatLng start;
    private final LatLng end;

    public Leg(Info distance, Info duration, LatLng start, LatLng end) {
        this.distance = distance;
        this.duration = duration;
        this.start = start;
        this.end = end;
    }

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    /** A new list each call: the start point, then the end point. */
    public ArrayList<LatLng> getDirectionPoint() {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(start);
        points.add(end);
        return points;
    }
}
