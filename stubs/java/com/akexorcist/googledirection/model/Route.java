// Stand-in for the Google Direction library's Route (com.akexorcist.googledirection.model): a route
// of one leg.
package com.akexorcist.googledirection.model;

import java.util.Collections;
import java.util.List;

public class Route {

    private final List<Leg> legList;

    public Route(Leg leg) {
        legList = Collections.singletonList(leg);
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
