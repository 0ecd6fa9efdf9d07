/*
 * Holds an order's date, address and status strings, mapped from JSON by Gson and carried by
 * OrdersProcess$$Parcelable.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Data
@Parcel
public class OrdersProcess {

    @SerializedName("date")
    @Expose
    String date;

    @SerializedName("address")
    @Expose
    String address;

    @SerializedName("status")
    @Expose
    String status;
}
