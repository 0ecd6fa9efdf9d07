package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

/**
 * A food search hit at a merchant the customer has not visited lately (ListFoodRecent holds the
 * others).
 */
@Data
@Parcel
public class ListFoodNonRecent {

    @SerializedName("merchant_food_id")
    @Expose
    public String merchantFoodId;
    @SerializedName("food_name")
    @Expose
    public String foodName;
    @SerializedName("merchant_id")
    @Expose
    public String merchantId;
    @SerializedName("distance")
    @Expose
    public String distance;
}
