/*
 * Carries a ListMerchantNonRecent through an Android Parcel by wrapping it and copying its three
 * string fields in a fixed order. writeToParcel and CREATOR.createFromParcel each create a fresh
 * IdentityCollection for the static write and read. Those methods give each instance an integer
 * key, so a repeated instance within one call travels as its key alone.
 */
package com.garlero.gama.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListMerchantNonRecent$$Parcelable
    implements Parcelable, ParcelWrapper<ListMerchantNonRecent>
{

    private ListMerchantNonRecent listMerchantNonRecent;
    /**
     * Android finds this field by name when rebuilding the wrapper; each createFromParcel starts
     * with an empty identity map.
     */
    public final static Parcelable.Creator<ListMerchantNonRecent$$Parcelable> CREATOR = new Creator<ListMerchantNonRecent$$Parcelable>() {


        public ListMerchantNonRecent$$Parcelable createFromParcel(Parcel parcel) {
            return new ListMerchantNonRecent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ListMerchantNonRecent$$Parcelable[] newArray(int size) {
            return new ListMerchantNonRecent$$Parcelable[size] ;
        }

    }
    ;

    public ListMerchantNonRecent$$Parcelable(ListMerchantNonRecent recent) {
        this.listMerchantNonRecent = recent;
    }

    public ListMerchantNonRecent getParcel() {
        return listMerchantNonRecent;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(listMerchantNonRecent, parcel, flags, new IdentityCollection());
    }

    public static void write(ListMerchantNonRecent recent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks an instance not yet written with this map; otherwise only its existing key goes
        // into the parcel.
        int identity = identityMap .getKey(recent);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(recent));
            // Order is distance, merchantId, merchantName, and read must consume the strings in
            // the same order.
            parcel .writeString(recent .distance);
            parcel .writeString(recent .merchantId);
            parcel .writeString(recent .merchantName);
        }
    }

    public static ListMerchantNonRecent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // The key was already seen in this read, so the earlier object is returned instead of a
        // new copy.
        if (identityMap .containsKey(identity)) {
            // A reserved key means that object is still being filled, so continuing would return
            // an incomplete instance; an exception ends the read.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ListMerchantNonRecent) identityMap .get(identity));
        } else {
            // The instance is registered under a reserved key while its strings are read, then
            // under the stream's key, so later references to it get this object.
            int reservedKey = identityMap .reserve();
            ListMerchantNonRecent recent = new ListMerchantNonRecent();
            identityMap .put(reservedKey, recent);
            recent.distance = parcel .readString();
            recent.merchantId = parcel .readString();
            recent.merchantName = parcel .readString();
            identityMap .put(identity, recent);
            return recent;
        }
    }

    /**
     * Zero: no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

}
