/*
 * Gson decodes each nearby entry as a Nearby, keeping the server's order; @Data adds the
 * accessors. A missing key leaves nearby null.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.Nearby;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Drivers of a product near a point (key 201), nearest first.
 */
@Data
public class ApiGetNearbyDriver {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("nearby")
    @Expose
    private List<Nearby> nearby;
}
