/*
 * Gson fills the three fields by their JSON keys, and Lombok @Data supplies the accessors; a
 * missing list_banner key leaves listBanner null.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.Banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Banners shown on the home screen, kept in Realm.
 */
@Data
public class ApiGetBanner {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list_banner")
    @Expose
    private List<Banner> listBanner;
}
