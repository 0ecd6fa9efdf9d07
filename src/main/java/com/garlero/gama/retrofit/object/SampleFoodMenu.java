/*
 * Value object for one menu item. Gson binds each field to its JSON key, Lombok adds accessors and
 * field-based equality, and SampleFoodMenu$$Parcelable handles Parcel transport.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@Parcel
@EqualsAndHashCode
public class SampleFoodMenu {
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("name")
    @Expose
    String name;

    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("harga")
    @Expose
    String harga;

    @SerializedName("qty")
    @Expose
    int qty;

    /**
     * Lombok's equals checks this on the other object, so only SampleFoodMenu instances compare
     * equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof SampleFoodMenu;
    }
}
