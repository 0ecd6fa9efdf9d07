/*
 * Holds four strings that Gson fills from JSON by the keys named in each annotation and that the
 * Parcelable wrapper copies field by field. Lombok's @Data supplies the getters that equals and
 * hashCode call, so both work over the same four fields.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Data
@Parcel
public class ListFoodRecent {

    @SerializedName("merchant_food_id")
    @Expose
    public String merchantFoodId;
    @SerializedName("food_name")
    @Expose
    public String foodName;
    @SerializedName("merchant_id")
    @Expose
    public String merchantId;
    /**
     * Held as text, so equals and hashCode compare it character by character: "1.0" and "1" are
     * different values.
     */
    @SerializedName("distance")
    @Expose
    public String distance;

    /**
     * Lets equals reject a subclass that overrides this to refuse a plain ListFoodRecent.
     */
    public boolean canEqual(Object o) {
        return o instanceof ListFoodRecent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListFoodRecent)) {
            return false;
        }
        ListFoodRecent other = (ListFoodRecent) o;
        // Asking the other object, not only this one, lets a subclass that overrides canEqual
        // decline to match.
        if (!other.canEqual(this)) {
            return false;
        }
        String thisMerchantFoodId = getMerchantFoodId();
        String otherMerchantFoodId = other.getMerchantFoodId();
        // Two nulls match, but null against a value does not; the first field that differs ends
        // the check.
        if (thisMerchantFoodId == null ? otherMerchantFoodId != null : !thisMerchantFoodId.equals(otherMerchantFoodId)) {
            return false;
        }
        String thisFoodName = getFoodName();
        String otherFoodName = other.getFoodName();
        if (thisFoodName == null ? otherFoodName != null : !thisFoodName.equals(otherFoodName)) {
            return false;
        }
        String thisMerchantId = getMerchantId();
        String otherMerchantId = other.getMerchantId();
        if (thisMerchantId == null ? otherMerchantId != null : !thisMerchantId.equals(otherMerchantId)) {
            return false;
        }
        String thisDistance = getDistance();
        String otherDistance = other.getDistance();
        if (thisDistance == null ? otherDistance != null : !thisDistance.equals(otherDistance)) {
            return false;
        }
        return true;
    }

    // Null fields hash to 0
    @Override
    public int hashCode() {
        String thisMerchantFoodId = getMerchantFoodId();
        // With all four fields null the result runs 59, 3481, 205379, then 12117361; on real
        // strings the int products wrap on overflow without error.
        int result = (thisMerchantFoodId == null ? 0 : thisMerchantFoodId.hashCode()) + 59;
        String thisFoodName = getFoodName();
        result = result * 59 + (thisFoodName == null ? 0 : thisFoodName.hashCode());
        String thisMerchantId = getMerchantId();
        result = result * 59 + (thisMerchantId == null ? 0 : thisMerchantId.hashCode());
        String thisDistance = getDistance();
        return result * 59 + (thisDistance == null ? 0 : thisDistance.hashCode());
    }

}
