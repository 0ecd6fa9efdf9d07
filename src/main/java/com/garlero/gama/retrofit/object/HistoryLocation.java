/*
 * Describes one location history entry: type, location, note text and optional latitude and
 * longtitude coordinates. The coordinates are boxed Doubles, so they can be null, which the parcel
 * wrapper encodes with a flag.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@lombok.Data
@Parcel
public class HistoryLocation {
    @Expose
    @SerializedName("type")
    String type;
    @Expose
    @SerializedName("location")
    String location;

    @Expose
    @SerializedName("latitude")
    Double latitude;

    @Expose
    @SerializedName("longtitude")
    Double longtitude;

    @Expose
    @SerializedName("note")
    String note;
}
