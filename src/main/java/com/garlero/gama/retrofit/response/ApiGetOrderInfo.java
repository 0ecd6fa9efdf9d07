/*
 * Gson fills one order's fields from the keys named in each annotation, and Lombok @Data derives
 * the accessor names from the Java field names, not the keys.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One order read back by id (key 204): its stage, places, price and, once a driver has taken it, the driver.
 */
@Data
public class ApiGetOrderInfo {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * An int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("id_product")
    @Expose
    private int idProduct;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("id_driver")
    @Expose
    private String idDriver;
    @SerializedName("stage")
    @Expose
    private String stage;
    @SerializedName("asal")
    @Expose
    private String asal;
    @SerializedName("tujuan")
    @Expose
    private String tujuan;
    /**
     * The keys keep the "lattitude" spelling because Gson matches the names exactly; changing the
     * spelling would leave these four fields at 0.0.
     */
    @SerializedName("lattitude_origin")
    @Expose
    private double lattitudeOrigin;
    @SerializedName("longitude_origin")
    @Expose
    private double longitudeOrigin;
    @SerializedName("lattitude_desti")
    @Expose
    private double lattitudeDesti;
    @SerializedName("longitude_desti")
    @Expose
    private double longitudeDesti;
    /**
     * Distance and both amounts arrive as text, not numbers.
     */
    @SerializedName("total_km")
    @Expose
    private String totalKm;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("voucher_amount")
    @Expose
    private String voucherAmount;
    @SerializedName("note_origin")
    @Expose
    private String noteOrigin;
    @SerializedName("note_dest")
    @Expose
    private String noteDest;
    @SerializedName("nama_detail_barang")
    @Expose
    private String namaDetailBarang;
    @SerializedName("nama_penerima")
    @Expose
    private String namaPenerima;
    @SerializedName("foto_driver")
    @Expose
    private String fotoDriver;
    @SerializedName("nama_driver")
    @Expose
    private String namaDriver;
    /**
     * The field name differs from the key, so the accessors are getTipeKendaran and
     * setTipeKendaran.
     */
    @SerializedName("tipe_kendaraan")
    @Expose
    private String tipeKendaran;
    @SerializedName("plat_nomor")
    @Expose
    private String platNomor;
    @SerializedName("handphone_driver")
    @Expose
    private String handphoneDriver;
}
