/*
 * Holds one place result that Gson fills from the place-search JSON, each field taken from the key
 * in its SerializedName, with Lombok's @Data adding the accessors. lat and lng are primitive
 * doubles, so a reply without them leaves 0.0.
 */
package com.garlero.gama.retrofit.response.googleInjection.place;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One place found by the place-search API for an address text.
 */
@Data
public class DTOMPlace {
    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("lat")
    @Expose
    private double lat;
    @SerializedName("lng")
    @Expose
    private double lng;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("website")
    @Expose
    private String website;
}
