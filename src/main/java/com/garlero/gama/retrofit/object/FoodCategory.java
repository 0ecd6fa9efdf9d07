package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A group of a merchant's menu (e.g. drinks). DummyData.getFood picks the foods whose
 * foodCategoryId equals this id.
 */
@Data
public class FoodCategory {
    @SerializedName("food_category_id")
    @Expose
    public String foodCategoryId;

    @SerializedName("name_food_category")
    @Expose
    public String name;
}
