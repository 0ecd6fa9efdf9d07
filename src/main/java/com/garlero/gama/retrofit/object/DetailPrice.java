/*
 * Price quote mapped by Gson but not a Realm object; totalKm arrives as a string while totalPrice
 * is an Integer.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DetailPrice {
    @Expose @SerializedName("id_product")
    private String idProduct;
    @Expose @SerializedName("total_km")
    private String totalKm;
    @Expose @SerializedName("total_price")
    private Integer totalPrice;
}
