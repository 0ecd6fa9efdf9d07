/*
 * Customer address record mapped from JSON by Gson and storable in Realm, with Lombok accessors
 * and superclass-aware equality.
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
public class AddressCust extends RealmObject {
    @Expose @SerializedName("id_address")
    String idAddress;
    @Expose @SerializedName("tipe")
    String tipe;
    @Expose @SerializedName("address")
    String address;
    @Expose @SerializedName("longitude")
    Double longitude;
    /**
     * The serialized key must stay spelled lattitude to bind the JSON field; both coordinates are
     * boxed and may be null.
     */
    @Expose @SerializedName("lattitude")
    Double lattitude;
    @Expose @SerializedName("note")
    String note;
}
