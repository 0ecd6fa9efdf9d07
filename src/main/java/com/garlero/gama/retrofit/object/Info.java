/*
 * Stores one setting as id, name and value strings in Realm. Gson maps the snake_case JSON keys,
 * and equality also includes RealmObject's own equals.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

@lombok.Data
@lombok.EqualsAndHashCode(callSuper = true)
public class Info extends RealmObject {
    @SerializedName("id_info")
    @Expose
    String idInfo;
    @SerializedName("name_setting")
    @Expose
    String nameSetting;
    @SerializedName("value_setting")
    @Expose
    String valueSetting;
}
