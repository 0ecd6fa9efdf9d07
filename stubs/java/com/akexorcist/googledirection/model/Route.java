// Stand-in for the Google Direction library's Route (com.akexorcist.googledirection.model).
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Route {

    @SerializedName("legs")
    private final List<Leg> legList = new ArrayList<>();

    public Route(Leg leg) {
        legList.add(leg);
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
