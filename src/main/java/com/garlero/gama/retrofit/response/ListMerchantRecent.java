/*
 * Holds three strings that Gson fills from the JSON keys in the annotations. Lombok's @Data
 * generates the getters that equals and hashCode read. The instanceof check keeps instances from
 * ever equalling a ListMerchantNonRecent, even with the same three strings.
 */
package com.garlero.gama.retrofit.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

import lombok.Data;

@Data
@Parcel
public class ListMerchantRecent {

    @SerializedName("merchant_id")
    @Expose
    public String merchantId;
    @SerializedName("merchant_name")
    @Expose
    public String merchantName;
    @SerializedName("distance")
    @Expose
    public String distance;

    /**
     * A subclass can override this to refuse equality with a plain ListMerchantRecent.
     */
    public boolean canEqual(Object o) {
        return o instanceof ListMerchantRecent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ListMerchantRecent)) {
            return false;
        }
        ListMerchantRecent other = (ListMerchantRecent) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisMerchantId = getMerchantId();
        String otherMerchantId = other.getMerchantId();
        // Null-safe: two nulls match, null against a value does not, and the first field that
        // differs ends the comparison.
        if (thisMerchantId == null ? otherMerchantId != null : !thisMerchantId.equals(otherMerchantId)) {
            return false;
        }
        String thisMerchantName = getMerchantName();
        String otherMerchantName = other.getMerchantName();
        if (thisMerchantName == null ? otherMerchantName != null : !thisMerchantName.equals(otherMerchantName)) {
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
        String thisMerchantId = getMerchantId();
        // With all three fields null the result goes 59, 3481, then 205379; large hashes wrap as
        // int overflow without error.
        int result = (thisMerchantId == null ? 0 : thisMerchantId.hashCode()) + 59;
        String thisMerchantName = getMerchantName();
        result = result * 59 + (thisMerchantName == null ? 0 : thisMerchantName.hashCode());
        String thisDistance = getDistance();
        return result * 59 + (thisDistance == null ? 0 : thisDistance.hashCode());
    }

}
