/*
 * Gson decodes each list_paket_box entry as a GetPaketBox; @Data adds the accessors. A missing key
 * leaves the list null.
 */
package com.garlero.gama.retrofit.response;

import com.garlero.gama.retrofit.object.GetPaketBox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Box types (key 301).
 */
@Data
public class ApiGetPaketBox {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("list_paket_box")
    @Expose
    private List<GetPaketBox> listPaketBox;
}
