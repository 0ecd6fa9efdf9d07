// Stand-in for the Google Direction library's Direction (com.akexorcist.googledirection.model): a
// directions answer (status and routes; the stand-in gives one route).
package com.akexorcist.googledirection.model;

import java.util.Collections;
import java.util.List;

public class Direction {

    private final String status;
    private final List<Route> routeList;

    public Direction(String status, Leg leg) {
        this.status = status;
        routeList = Collections.singletonList(new Route(leg));
    }

    public String getStatus() {
        return status;
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
