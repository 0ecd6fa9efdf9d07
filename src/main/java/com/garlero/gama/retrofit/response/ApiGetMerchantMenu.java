package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.Food;
import com.garlero.gama.retrofit.object.FoodCategory;
import com.garlero.gama.retrofit.object.GetSearchMerchantList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * A merchant with its position and its menu (getMerchantMenu): the groups of the menu and every
 * food, which DummyData.getFood sorts into the groups.
 */
@Data
public class ApiGetMerchantMenu {
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("merchant")
    @Expose
    private GetSearchMerchantList merchant;

    @SerializedName("lattitude")
    @Expose
    private double lattitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("list_food_category")
    @Expose
    private List<FoodCategory> listFoodCategory;

    @SerializedName("list_food")
    @Expose
    private List<Food> listFood;
}
