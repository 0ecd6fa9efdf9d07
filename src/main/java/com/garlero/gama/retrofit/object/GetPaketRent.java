/*
 * Holds one rental package entry as Gson maps it from JSON, each field bound to the key of the
 * same name, and GetPaketRent$$Parcelable carries it across Parcels.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Parcel
@Data
public class GetPaketRent {
    /**
     * Package-private fields let the Parcelable companion set them directly, and amounts and hours
     * stay as strings.
     */
    @SerializedName("id_paket_rent")
    @Expose
    String id_paket_rent;

    @SerializedName("id_product")
    @Expose
    String id_product;

    @SerializedName("nama_paket_rent")
    @Expose
    String nama_paket_rent;

    @SerializedName("total_hour")
    @Expose
    String total_hour;

    @SerializedName("total_biaya")
    @Expose
    String total_biaya;

    @SerializedName("biaya_perjam")
    @Expose
    String biaya_perjam;

    @SerializedName("biaya_overtime_perjam")
    @Expose
    String biaya_overtime_perjam;

    /**
     * A boxed Boolean, so an absent JSON value stays null, which the companion writes as -1.
     */
    @SerializedName("check")
    @Expose
    Boolean check;

    public boolean canEqual(Object o) {
        return o instanceof GetPaketRent;
    }
}
