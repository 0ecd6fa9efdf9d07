/*
 * Holds one order record that Gson parses from JSON, filling each field from the key in its
 * @SerializedName. Lombok @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ListOrder {
    @SerializedName("tgl_transaksi")
    @Expose
    private String tglTransaksi;

    @SerializedName("id_purchase")
    @Expose
    private String idPurchase;

    /**
     * Primitive int, so a missing or null key leaves it at 0 rather than null.
     */
    @SerializedName("id_product")
    @Expose
    private int idProduct;

    @SerializedName("asal")
    @Expose
    private String asal;

    @SerializedName("tujuan")
    @Expose
    private String tujuan;

    /**
     * Coordinates, amounts and distance arrive as strings, so callers parse them.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;

    /**
     * The key must match the JSON spelling exactly.
     */
    @SerializedName("lattitude")
    @Expose
    private String lattitude;

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    @SerializedName("total_km")
    @Expose
    private String totalKm;

    @SerializedName("nama_driver")
    @Expose
    private String namaDriver;

    @SerializedName("handphone")
    @Expose
    private String handphone;

    @SerializedName("nama_stage")
    @Expose
    private String namaStage;

    @SerializedName("stage")
    @Expose
    private String stage;

    @SerializedName("order_time")
    @Expose
    private String orderTime;
}
