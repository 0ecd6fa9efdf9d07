// Stand-in for the Google Direction library's Direction (com.akexorcist.googledirection.model): a
// Directions API answer (status and routes).
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Direction {

    @SerializedName("status")
    private final String status;
    @SerializedName("routes")
    private final List<Route> routeList = new ArrayList<>();

    public Direction(String status, Leg leg) {
        this.status = status;
        routeList.add(new Route(leg));
    }

    public String getStatus() {
        return status;
    }

    public boolean isOK() {
        return "OK".equals(status);
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
