/*
 * Parcelable help entry whose field names differ from its JSON keys: title reads location and
 * payload reads qa.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

import lombok.Data;

@Data
@Parcel
public class DummyHelp {
    @Expose
    @SerializedName("location")
    String title;
    @Expose @SerializedName("image")
    int image;
    @Expose @SerializedName("qa")
    ArrayList<HelpDetail> payload;
}
