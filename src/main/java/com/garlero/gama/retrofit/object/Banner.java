/*
 * Banner entry mapped from JSON by Gson and storable in Realm, with Lombok accessors, a no-arg
 * constructor and superclass-aware equality.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class Banner extends RealmObject {
    @Expose @SerializedName("id_banner")
    String idBanner;
    @Expose @SerializedName("nama_banner")
    String namaBanner;
    /**
     * Image reference kept as a plain string.
     */
    @Expose @SerializedName("banner_image")
    String bannerImage;
    @Expose @SerializedName("tipe_banner")
    String tipeBanner;
}
