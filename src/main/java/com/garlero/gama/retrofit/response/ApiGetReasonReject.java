/*
 * Gson decodes each list_reason_reject entry as a ReasonReject; @Data adds the accessors. A
 * missing key leaves the list null.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.ReasonReject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Cancel reasons kept in Realm.
 */
@Data
public class ApiGetReasonReject {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list_reason_reject")
    @Expose
    private List<ReasonReject> listReasonReject;
}
