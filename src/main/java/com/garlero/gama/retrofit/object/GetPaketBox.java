/*
 * Holds one box package entry as Gson maps it from JSON, each field bound to the key of the same
 * name, and GetPaketBox$$Parcelable carries it across Parcels.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Parcel
@Data
public class GetPaketBox {
    /**
     * Fields are package-private so the Parcelable companion in this package can read and assign
     * them directly, and sizes and weight are kept as strings.
     */
    @SerializedName("id_tipe_box")
    @Expose
    String id_tipe_box;

    @SerializedName("nama_product")
    @Expose
    String nama_product;

    @SerializedName("panjang")
    @Expose
    String panjang;

    @SerializedName("lebar")
    @Expose
    String lebar;

    @SerializedName("tinggi")
    @Expose
    String tinggi;

    @SerializedName("weight_box")
    @Expose
    String weight_box;

    @SerializedName("additional_charge")
    @Expose
    String additional_charge;

    @SerializedName("image_product")
    @Expose
    String image_product;

    public boolean canEqual(Object o) {
        return o instanceof GetPaketBox;
    }
}
