// Stand-in for the Google Direction library's request (com.akexorcist.googledirection.request):
// execute() answers as the Directions API would for one straight-line route: distance by the
// haversine formula, duration at an average speed of the transport mode, texts in the service's
// metric form ("850 m", "3.2 km"; "1 min", "12 mins", "1 hour 5 mins"), status "OK". The callback
// comes later on the main thread, with the Direction and its JSON body.
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.Locale;

public class DirectionRequest {

    private static final double EARTH_RADIUS_M = 6371008.8;

    private LatLng origin;
    private LatLng destination;
    private String transportMode = "driving";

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
        this.transportMode = transportMode;
        return this;
    }

    /** Texts are always English, as the app asks. */
    public DirectionRequest language(String language) {
        return this;
    }

    /** Texts are always metric, as the app asks. */
    public DirectionRequest unit(String unit) {
        return this;
    }

    /** A straight line uses no roads, so there is nothing to avoid. */
    public DirectionRequest avoid(String avoid) {
        return this;
    }

    public void execute(final DirectionCallback callback) {
        long metres = Math.round(haversine(origin, destination));
        long seconds = Math.round(metres / speed(transportMode));
        Leg leg = new Leg(new Info(distanceText(metres), String.valueOf(metres)),
                new Info(durationText(seconds), String.valueOf(seconds)), origin, destination);
        final Direction direction = new Direction("OK", leg);
        final String rawBody = new Gson().toJson(direction);
        new Handler(Looper.getMainLooper()).post(() -> callback.onDirectionSuccess(direction, rawBody));
    }

    /** Average speed in metres per second. */
    private static double speed(String mode) {
        switch (mode) {
            case "walking":
                return 5 / 3.6;
            case "bicycling":
                return 15 / 3.6;
            default:
                return 30 / 3.6;
        }
    }

    static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }

    static String distanceText(long metres) {
        if (metres < 1000) {
            return metres + " m";
        }
        if (metres < 100000) {
            return String.format(Locale.US, "%.1f km", metres / 1000.0);
        }
        return String.format(Locale.US, "%,d km", Math.round(metres / 1000.0));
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
