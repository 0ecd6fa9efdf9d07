/*
 * Holds one search category from JSON, and GetSearchCategoryList$$Parcelable carries it across
 * Parcels.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Parcel
@Data
public class GetSearchCategoryList {
    /**
     * The JSON keys differ from the field names: category_id fills id, name_category fills name,
     * banner_image fills image.
     */
    @SerializedName("category_id")
    @Expose
    String id;

    @SerializedName("name_category")
    @Expose
    String name;

    @SerializedName("banner_image")
    @Expose
    String image;

    public boolean canEqual(Object o) {
        return o instanceof GetSearchCategoryList;
    }
}
