/*
 * Carries a SampleFoodFilter through an Android Parcel by writing its five fields in one fixed
 * order and reading them back in that order. An IdentityCollection maps each instance to an
 * integer key. write emits only the key for an instance the map already holds, and read returns
 * the instance already built for a key it has seen. CREATOR rebuilds the wrapper on the receiving
 * side, and getParcel returns the wrapped object.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SampleFoodFilter$$Parcelable implements Parcelable, ParcelWrapper<SampleFoodFilter> {

    private SampleFoodFilter sampleFoodFilter;

    public SampleFoodFilter$$Parcelable(SampleFoodFilter sampleFoodFilter) {
        this.sampleFoodFilter = sampleFoodFilter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh map on each call means keys are shared only by write calls that pass the same
        // map.
        write(sampleFoodFilter, parcel, flags, new IdentityCollection());
    }

    public static void write(SampleFoodFilter sampleFoodFilter, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sampleFoodFilter);
        // A key of -1 marks an instance this map has not seen. A repeat of an instance writes just
        // its earlier key, and read resolves that key to the same object.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sampleFoodFilter));
            // The order distance, isRecent, name, id, type must match read exactly, because
            // reordering one side shifts every later value. Null strings survive, since Parcel
            // writes and reads them as null.
            parcel.writeString(sampleFoodFilter.distance);
            parcel.writeInt(sampleFoodFilter.isRecent);
            parcel.writeString(sampleFoodFilter.name);
            parcel.writeString(sampleFoodFilter.id);
            parcel.writeString(sampleFoodFilter.type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SampleFoodFilter getParcel() {
        return sampleFoodFilter;
    }

    public static final Creator<SampleFoodFilter$$Parcelable> CREATOR = new Creator<SampleFoodFilter$$Parcelable>() {
        @Override
        public SampleFoodFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new SampleFoodFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SampleFoodFilter$$Parcelable[] newArray(int size) {
            return new SampleFoodFilter$$Parcelable[size];
        }
    };

    public static SampleFoodFilter read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means this instance is still being filled further up the same read,
            // so the code stops rather than return a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SampleFoodFilter) identityMap.get(identity);
        }
        SampleFoodFilter sampleFoodFilter_;
        // Reserving a slot before the fields are read marks this instance as in progress for any
        // read it triggers.
        int reservation = identityMap.reserve();
        sampleFoodFilter_ = new SampleFoodFilter();
        identityMap.put(reservation, sampleFoodFilter_);
        sampleFoodFilter_.distance = parcel.readString();
        sampleFoodFilter_.isRecent = parcel.readInt();
        sampleFoodFilter_.name = parcel.readString();
        sampleFoodFilter_.id = parcel.readString();
        sampleFoodFilter_.type = parcel.readString();
        identityMap.put(identity, sampleFoodFilter_);
        return sampleFoodFilter_;
    }

}
