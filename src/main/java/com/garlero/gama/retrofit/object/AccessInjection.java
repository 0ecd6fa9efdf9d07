/*
 * Login credentials mapped from JSON by Gson and storable in Realm; Lombok supplies accessors, a
 * no-arg constructor and equality that includes the superclass.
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
public class AccessInjection extends RealmObject {
    @Expose @SerializedName("user_id")
    String user_id;

    @Expose @SerializedName("token")
    String token;

    /**
     * Boxed, so it stays null when expired_in is absent from the JSON.
     */
    @Expose @SerializedName("expired_in")
    Integer expiredIn;

    @Expose @SerializedName("refresh_token")
    String refreshToken;
}
