package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One dish of a merchant's menu. foodCategoryId is public because DummyData.getFood reads it
 * directly; qty is the quantity chosen on the menu screen and is not sent by the server.
 */
@Data
public class Food {
    @SerializedName("food_id")
    @Expose
    public String foodId;

    @SerializedName("food_category_id")
    @Expose
    public String foodCategoryId;

    @SerializedName("food_name")
    @Expose
    public String foodName;

    @SerializedName("price")
    @Expose
    public String price;

    public int qty;
}
