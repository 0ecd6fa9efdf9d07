package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.AddressCust;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * A customer's saved addresses (tipe 1 home, 2 office, 3 other), kept in Realm.
 */
@Data
public class ApiGetAddressCust {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list_address_cust")
    @Expose
    private List<AddressCust> listAddressCust;
}
