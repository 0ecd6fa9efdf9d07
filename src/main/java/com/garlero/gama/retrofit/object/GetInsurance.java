package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One insurance option of a box type: goods insured up to nilai_barang for a premium of
 * nilai_insurance, both whole rupiah as text.
 */
@Data
public class GetInsurance {
    @SerializedName("nilai_barang")
    @Expose
    String nilai_barang;
    @SerializedName("nilai_insurance")
    @Expose
    String nilai_insurance;
}
