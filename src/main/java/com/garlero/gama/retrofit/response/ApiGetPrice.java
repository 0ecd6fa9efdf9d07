package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.DetailPrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Price of a product for a distance (key 108); stat_jam_sibuk is 1 when the busy-hours surcharge applies.
 */
@Data
public class ApiGetPrice {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("detail_price")
    @Expose
    private DetailPrice detailPrice;
    @SerializedName("stat_jam_sibuk")
    @Expose
    private Integer statJamSibuk;
}
