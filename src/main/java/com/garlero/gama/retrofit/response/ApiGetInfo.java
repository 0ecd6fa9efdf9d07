/*
 * Gson fills status, message and each list_info entry as an Info; @Data adds the accessors. A
 * missing key leaves listInfo null.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.Info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Settings and texts (info, terms) kept in Realm.
 */
@Data
public class ApiGetInfo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list_info")
    @Expose
    private List<Info> listInfo;
}
