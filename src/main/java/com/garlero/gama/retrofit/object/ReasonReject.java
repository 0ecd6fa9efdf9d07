/*
 * Realm-stored status record whose fields Gson binds to the snake_case JSON keys named in each
 * annotation; Lombok adds accessors, and its equals also calls RealmObject's equals.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class ReasonReject extends RealmObject {
    @SerializedName("id_status")
    @Expose
    String idStatus;

    @SerializedName("tipe")
    @Expose
    String tipe;

    @SerializedName("message_status")
    @Expose
    String messageStatus;

    @SerializedName("stsrc")
    @Expose
    String stsrc;

    @SerializedName("last_update")
    @Expose
    String lastUpdate;

    /**
     * Lombok's equals runs this check on the other object, so only ReasonReject instances can
     * compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof ReasonReject;
    }
}
