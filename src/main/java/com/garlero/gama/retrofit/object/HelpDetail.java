/*
 * Carries one help question and its answer as strings; Gson fills them from JSON and Parceler
 * makes the object parcelable.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@lombok.Data
@Parcel
public class HelpDetail {
    @SerializedName("question")
    @Expose
    String question;
    @SerializedName("answer")
    @Expose
    String answer;
}
