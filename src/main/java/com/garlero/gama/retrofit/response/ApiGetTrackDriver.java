/*
 * Gson fills the position from the "lattitude" and "longitude" keys; both are primitives, so a
 * missing key reads as 0.0, not null.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A driver's last position (key 205).
 */
@Data
public class ApiGetTrackDriver {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("id_driver")
    @Expose
    private String idDriver;
    @SerializedName("lattitude")
    @Expose
    private double lattitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
}
