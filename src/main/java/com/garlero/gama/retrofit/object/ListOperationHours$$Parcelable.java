/*
 * Lets a ListOperationHours travel through an Android Parcel by writing its three strings and
 * reading them back in the same order. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and hand it to the static write and read methods. An instance met twice in
 * one pass is written once, then referred to by its integer key.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for com.garlero.gama.retrofit.object.ListOperationHours
 */
public class ListOperationHours$$Parcelable implements Parcelable, ParcelWrapper<ListOperationHours> {

    /**
     * The wrapped instance, read by writeToParcel and returned unchanged by getParcel.
     */
    private ListOperationHours listOperationHours$$0;

    public ListOperationHours$$Parcelable(ListOperationHours listOperationHours$$2) {
        listOperationHours$$0 = listOperationHours$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        ListOperationHours$$Parcelable.write(listOperationHours$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ListOperationHours listOperationHours$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an instance not yet written in this pass; any other value means only
        // that key is written, and no fields follow it.
        int identity$$0 = identityCollection$$0.getKey(listOperationHours$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // The key from put must come before the fields so read can tell a new instance from a
            // back reference.
            parcel$$1.writeInt(identityCollection$$0.put(listOperationHours$$1));
            // A Parcel stores values without names, so these three writes must stay in the same
            // order as the reads in read.
            parcel$$1.writeString(listOperationHours$$1.name_day);
            parcel$$1.writeString(listOperationHours$$1.start_operation);
            parcel$$1.writeString(listOperationHours$$1.end_operation);
        }
    }

    @Override
    public ListOperationHours getParcel() {
        return listOperationHours$$0;
    }

    public static ListOperationHours read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A key still marked reserved refers to an instance that is not finished yet, so
            // reading stops with an exception.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ListOperationHours) identityCollection$$1.get(identity$$1);
        } else {
            // The new instance is stored under the reserved key before its fields are read, and
            // under the identity from the stream once they are done.
            int key = identityCollection$$1.reserve();
            ListOperationHours listOperationHours$$3 = new ListOperationHours();

            identityCollection$$1.put(key, listOperationHours$$3);
            listOperationHours$$3.name_day = parcel$$2.readString();
            listOperationHours$$3.start_operation = parcel$$2.readString();
            listOperationHours$$3.end_operation = parcel$$2.readString();
            identityCollection$$1.put(identity$$1, listOperationHours$$3);
            return listOperationHours$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ListOperationHours$$Parcelable> CREATOR = new Parcelable.Creator<ListOperationHours$$Parcelable>() {
        @Override
        public ListOperationHours$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level read gets its own IdentityCollection, so keys from one parcel never
            // resolve against another.
            return new ListOperationHours$$Parcelable(ListOperationHours$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ListOperationHours$$Parcelable[] newArray(int size) {
            return new ListOperationHours$$Parcelable[size];
        }
    };
}
