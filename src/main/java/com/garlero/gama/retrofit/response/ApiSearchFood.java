/*
 * Holds one food search response, filled by Gson from JSON keys named in @SerializedName, with
 * Lombok @Data adding accessors. @Parcel marks it for its Parcelable wrapper, which sets these
 * public fields directly after the no-argument constructor. Both lists and statusMapping may stay
 * null.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

import org.parceler.Parcel;

@Parcel
@Data
public class ApiSearchFood {

    @SerializedName("key_signature_post")
    @Expose
    public String keySignaturePost;
    @SerializedName("key_signature_generate")
    @Expose
    public String keySignatureGenerate;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status_mapping")
    @Expose
    public Integer statusMapping;
    @SerializedName("list_food_recent")
    @Expose
    public List<ListFoodRecent> listFoodRecent = null;
    @SerializedName("list_food_non_recent")
    @Expose
    public List<ListFoodNonRecent> listFoodNonRecent = null;

}
