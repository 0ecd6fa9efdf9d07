package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A promo code's value (key 209), an amount in rupiah as text.
 */
@Data
public class ApiValidatePromo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("value_promo")
    @Expose
    private String valuePromo;
}
