// Stand-in for the Google Direction library's Leg (com.akexorcist.googledirection.model): one leg
// of a route; its direction points run from the start to the end location.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Leg {

    @SerializedName("distance")
    private final Info distance;
    @SerializedName("duration")
    private final Info duration;
    @SerializedName("start_location")
    private final Coordination startLocation;
    @SerializedName("end_location")
    private final Coordination endLocation;

    public Leg(Info distance, Info duration, LatLng start, LatLng end) {
        this.distance = distance;
        this.duration = duration;
        this.startLocation = new Coordination(start);
        this.endLocation = new Coordination(end);
    }

    public Info getDistance() {
        return distance;
    }

    public Info getDuration() {
        return duration;
    }

    public Coordination getStartLocation() {
        return startLocation;
    }

    public Coordination getEndLocation() {
        return endLocation;
    }

    public ArrayList<LatLng> getDirectionPoint() {
        ArrayList<LatLng> points = new ArrayList<>();
        points.add(startLocation.getCoordination());
        points.add(endLocation.getCoordination());
        return points;
    }
}
