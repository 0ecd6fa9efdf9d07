/*
 * Maps one JSON app-version record onto string fields through Gson, with @Expose on each field.
 * Lombok @Data generates accessors and equality.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VersionApp {
    @SerializedName("id_version")
    @Expose
    private String idVersion;

    @SerializedName("name_app")
    @Expose
    private String nameApp;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("stsrc")
    @Expose
    private String stsrc;

    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
}
