/*
 * Holds a rental package's id, name, price and check flag; Gson fills it from JSON and
 * PacketRent$$Parcelable carries it through a Parcel.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Data
@Parcel
public class PacketRent {

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("price")
    @Expose
    String price;

    /**
     * check is a Boolean object, not a primitive, so it stays null when the JSON leaves it out,
     * and the wrapper keeps that null.
     */
    @SerializedName("check")
    @Expose
    Boolean check;
}
