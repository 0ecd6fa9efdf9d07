/*
 * Carries a ListFoodNonRecent through an Android Parcel. The Creator rebuilds the wrapper through
 * read, and writeToParcel goes through write. Both share an IdentityCollection, so an object met
 * again in the same parcel is written only as its integer key and read back as the same instance.
 * The four strings must be read in the order they were written.
 */
package com.garlero.gama.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListFoodNonRecent$$Parcelable
    implements Parcelable, ParcelWrapper<ListFoodNonRecent>
{

    private ListFoodNonRecent listFoodNonRecent;
    public final static Parcelable.Creator<ListFoodNonRecent$$Parcelable> CREATOR = new Creator<ListFoodNonRecent$$Parcelable>() {


        public ListFoodNonRecent$$Parcelable createFromParcel(Parcel parcel) {
            return new ListFoodNonRecent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ListFoodNonRecent$$Parcelable[] newArray(int size) {
            return new ListFoodNonRecent$$Parcelable[size] ;
        }

    }
    ;

    public ListFoodNonRecent$$Parcelable(ListFoodNonRecent nonRecent) {
        this.listFoodNonRecent = nonRecent;
    }

    public ListFoodNonRecent getParcel() {
        return listFoodNonRecent;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(listFoodNonRecent, parcel, flags, new IdentityCollection());
    }

    public static void write(ListFoodNonRecent nonRecent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value of -1 means this object has not yet been written into this parcel.
        int identity = identityMap .getKey(nonRecent);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // The key that put returns goes first, so read can match later references that carry
            // the same key.
            parcel .writeInt(identityMap .put(nonRecent));
            parcel .writeString(nonRecent .foodName);
            parcel .writeString(nonRecent .distance);
            parcel .writeString(nonRecent .merchantId);
            parcel .writeString(nonRecent .merchantFoodId);
        }
    }

    public static ListFoodNonRecent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved key belongs to an object that is still being built, so meeting it again
            // could never finish.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ListFoodNonRecent) identityMap .get(identity));
        } else {
            int reservedKey = identityMap .reserve();
            ListFoodNonRecent nonRecent = new ListFoodNonRecent();
            // The empty object is held under the reserved key while its fields are read.
            identityMap .put(reservedKey, nonRecent);
            // Same field order as write: foodName, distance, merchantId, merchantFoodId.
            nonRecent.foodName = parcel .readString();
            nonRecent.distance = parcel .readString();
            nonRecent.merchantId = parcel .readString();
            nonRecent.merchantFoodId = parcel .readString();
            // Stored under the key from the parcel too, so later repeats of that key return this
            // instance.
            identityMap .put(identity, nonRecent);
            return nonRecent;
        }
    }

    public int describeContents() {
        return 0;
    }

}
