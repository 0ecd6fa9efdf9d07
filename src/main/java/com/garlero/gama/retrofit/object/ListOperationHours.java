/*
 * Holds one day's opening times as three strings; Gson fills it from JSON and the
 * ListOperationHours$$Parcelable wrapper carries it through a Parcel.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Data
@Parcel
public class ListOperationHours {

    /**
     * The fields are package-private so the wrapper in this package can read and set them
     * directly.
     */
    @SerializedName("name_day")
    @Expose
    String name_day;

    @SerializedName("start_operation")
    @Expose
    String start_operation;

    @SerializedName("end_operation")
    @Expose
    String end_operation;
}
