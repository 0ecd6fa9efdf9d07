package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The customer API's plain answer: status 1 is success, any other status comes with a message.
 * Placing an order also returns its order_id; id and title serve DummyData's sample rows.
 */
@Data
public class ApiBasic {
    @SerializedName("status")
    @Expose
    int status;
    @SerializedName("message")
    @Expose
    String message;
    @SerializedName("order_id")
    @Expose
    String order_id;
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("title")
    @Expose
    String title;
}
