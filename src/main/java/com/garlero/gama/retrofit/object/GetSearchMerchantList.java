/*
 * Holds one merchant entry from a search result, with every value kept as a string. Gson fills the
 * fields by the JSON keys named in @SerializedName, and Lombok's @Data supplies accessors, equals,
 * hashCode and toString. @Parcel lets GetSearchMerchantList$$Parcelable in the same package copy
 * the package-private fields directly.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@lombok.Data
@Parcel
public class GetSearchMerchantList {
    @SerializedName("merchant_id")
    @Expose
            String merchant_id;
    @SerializedName("merchant_name")
    @Expose
            String merchant_name;
    @SerializedName("address")
    @Expose
            String address;
    @SerializedName("distance")
    @Expose
            String distance;
    @SerializedName("banner_image")
    @Expose
            String banner_image;
    @SerializedName("start_operation")
    @Expose
            String start_operation;
    @SerializedName("end_operation")
    @Expose
            String end_operation;
    @SerializedName("open_close")
    @Expose
            String open_close;
}
