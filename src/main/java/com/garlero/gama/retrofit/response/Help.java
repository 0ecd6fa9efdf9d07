package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One help question of a product (DummyData.getSampleHelp groups them by product).
 */
@Data
public class Help {
    @SerializedName("id_product")
    @Expose
    private String idProduct;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
}
