// Stand-in for the Google Direction library's request (com.akexorcist.googledirection.request):
// execute() answers without a network, for one straight-line route: distance by the haversine
// formula, duration at an average driving speed of 30 km/h, texts in metric English ("850 m",
// "3.2 km"; "1 min", "12 mins", "1 hour 5 mins"), status "OK". The callback comes later on the
// main thread. The app always asks for driving, English, metric, avoiding tolls; those settings
// are accepted and change nothing.
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

public class DirectionRequest {

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double SPEED_M_PER_S = 30 / 3.6;

    private LatLng origin;
    private LatLng destination;

    public DirectionRequest(String apiKey) {
    }

    public DirectionRequest from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    public DirectionRequest transportMode(String transportMode) {
        return this;
    }

    public DirectionRequest language(String language) {
        return this;
    }

    public DirectionRequest unit(String unit) {
        return this;
    }

    public DirectionRequest avoid(String avoid) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        long metres = Math.round(haversine(origin, destination));
        long seconds = Math.round(metres / SPEED_M_PER_S);
        final Direction direction = new Direction("OK",
                new Leg(new Info(distanceText(metres)), new Info(durationText(seconds)), origin, destination));
        final String summary = "straight line, " + metres + " m";
        new Handler(Looper.getMainLooper()).post(() -> callback.onDirectionSuccess(direction, summary));
    }

    static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    /** Under a kilometre in whole metres, else kilometres with one decimal. */
    static String distanceText(long metres) {
        return metres < 1000 ? metres + " m" : String.format(Locale.US, "%.1f km", metres / 1000.0);
    }

    static String durationText(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        long hours = minutes / 60;
        minutes = minutes % 60;
        String mins = minutes + (minutes == 1 ? " min" : " mins");
        if (hours == 0) {
            return mins;
        }
        String text = hours + (hours == 1 ? " hour" : " hours");
        return minutes == 0 ? text : text + " " + mins;
    }
}
