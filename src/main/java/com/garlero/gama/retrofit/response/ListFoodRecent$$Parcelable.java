/*
 * Carries a ListFoodRecent through an Android Parcel by wrapping it and copying its four string
 * fields in a fixed order. writeToParcel and CREATOR.createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Those methods tag each instance
 * with an integer key, so an instance met again in the same call is sent only as that key.
 */
package com.garlero.gama.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListFoodRecent$$Parcelable
    implements Parcelable, ParcelWrapper<ListFoodRecent>
{

    private ListFoodRecent listFoodRecent;
    /**
     * Android looks this field up by name to rebuild the wrapper; because each call gets a new
     * IdentityCollection, keys from one parcel never resolve objects from another.
     */
    public final static Parcelable.Creator<ListFoodRecent$$Parcelable> CREATOR = new Creator<ListFoodRecent$$Parcelable>() {


        public ListFoodRecent$$Parcelable createFromParcel(Parcel parcel) {
            return new ListFoodRecent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public ListFoodRecent$$Parcelable[] newArray(int size) {
            return new ListFoodRecent$$Parcelable[size] ;
        }

    }
    ;

    public ListFoodRecent$$Parcelable(ListFoodRecent recent) {
        this.listFoodRecent = recent;
    }

    public ListFoodRecent getParcel() {
        return listFoodRecent;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(listFoodRecent, parcel, flags, new IdentityCollection());
    }

    public static void write(ListFoodRecent recent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance is new to the map; any other value is its earlier
        // key, and only that key is written.
        int identity = identityMap .getKey(recent);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(recent));
            // The field order here must match read exactly, or the strings land in the wrong
            // fields.
            parcel .writeString(recent .foodName);
            parcel .writeString(recent .distance);
            parcel .writeString(recent .merchantId);
            parcel .writeString(recent .merchantFoodId);
        }
    }

    public static ListFoodRecent read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A key already in the map refers back to an instance read earlier in this call, and that
        // same object is returned.
        if (identityMap .containsKey(identity)) {
            // A key that is only reserved belongs to an object still being filled, so the read
            // stops rather than return a half-built instance.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((ListFoodRecent) identityMap .get(identity));
        } else {
            // The empty instance is registered under a reserved key before its fields are read,
            // then under the stream's key once filled.
            int reservedKey = identityMap .reserve();
            ListFoodRecent recent = new ListFoodRecent();
            identityMap .put(reservedKey, recent);
            recent.foodName = parcel .readString();
            recent.distance = parcel .readString();
            recent.merchantId = parcel .readString();
            recent.merchantFoodId = parcel .readString();
            identityMap .put(identity, recent);
            return recent;
        }
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
