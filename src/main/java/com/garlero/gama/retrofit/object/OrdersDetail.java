/*
 * Holds one line of an order, filled from JSON by Gson and stored by Realm as a RealmObject.
 */
package com.garlero.gama.retrofit.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OrdersDetail extends RealmObject{

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("merchant_id")
    @Expose
    String merchantId;

    @SerializedName("category_id")
    @Expose
    String categoryId;

    @SerializedName("menu_id")
    @Expose
    String menuId;

    @SerializedName("menu_name")
    @Expose
    String menuName;

    /**
     * qty is an int, so a missing JSON key leaves it at 0, while the String fields stay null.
     */
    @SerializedName("qty")
    @Expose
    int qty;

    @SerializedName("price")
    @Expose
    String price;

    @SerializedName("keterangan")
    @Expose
    String keterangan;
}
