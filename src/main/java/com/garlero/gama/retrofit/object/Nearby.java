/*
 * Holds one JSON record of id_driver, lat, lon and distance, all stored as strings, so callers
 * must parse any number they need.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Nearby {

    @SerializedName("id_driver")
    @Expose
    private String idDriver;
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;
    @SerializedName("distance")
    @Expose
    private String distance;
}
