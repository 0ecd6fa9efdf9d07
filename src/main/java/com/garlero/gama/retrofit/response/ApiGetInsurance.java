/*
 * Gson maps list_insurance onto GetInsurance rows. ListInsuranceAdapter calls size() on the list
 * it is given, so a null list from a missing key must not reach it.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.GetInsurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Insurance options of one box type (key 302).
 */
@Data
public class ApiGetInsurance {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list_insurance")
    @Expose
    private List<GetInsurance> listInsurance;
}
