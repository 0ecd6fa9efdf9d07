/*
 * Gson decodes each list_food_category entry as a GetSearchCategoryList, and @Data adds the
 * accessors. If a key is missing, the list stays null and status stays 0.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.GetSearchCategoryList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The food categories the food screen lists (getFoodCategory).
 */
@Data
public class ApiGetFoodCategory {
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("list_food_category")
    @Expose
    private List<GetSearchCategoryList> listFoodCategory;
}
