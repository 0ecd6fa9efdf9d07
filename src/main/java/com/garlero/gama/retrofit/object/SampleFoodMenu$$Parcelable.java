/*
 * Moves a SampleFoodMenu through an Android Parcel as an identity key followed by its five fields.
 * An IdentityCollection shared by one write or read keeps each instance serialized once: a later
 * write of the same object emits only its key. read turns a known key back into the object built
 * earlier. CREATOR rebuilds the wrapper from a Parcel, and getParcel gives back the wrapped
 * object.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SampleFoodMenu$$Parcelable implements Parcelable, ParcelWrapper<SampleFoodMenu> {

    private SampleFoodMenu sampleFoodMenu;

    public SampleFoodMenu$$Parcelable(SampleFoodMenu sampleFoodMenu) {
        this.sampleFoodMenu = sampleFoodMenu;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(sampleFoodMenu, parcel, flags, new IdentityCollection());
    }

    public static void write(SampleFoodMenu sampleFoodMenu, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sampleFoodMenu);
        // A key of -1 means this map has not written the instance yet. Any other value is written
        // alone, and read resolves it to the same instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sampleFoodMenu));
            // The order image, harga, qty, name, id must mirror read. If only one side changes,
            // later values land in the wrong fields; an int read from a string slot, for example,
            // yields garbage.
            parcel.writeString(sampleFoodMenu.image);
            parcel.writeString(sampleFoodMenu.harga);
            parcel.writeInt(sampleFoodMenu.qty);
            parcel.writeString(sampleFoodMenu.name);
            parcel.writeString(sampleFoodMenu.id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SampleFoodMenu getParcel() {
        return sampleFoodMenu;
    }

    public static final Creator<SampleFoodMenu$$Parcelable> CREATOR = new Creator<SampleFoodMenu$$Parcelable>() {
        @Override
        public SampleFoodMenu$$Parcelable createFromParcel(Parcel parcel) {
            return new SampleFoodMenu$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SampleFoodMenu$$Parcelable[] newArray(int size) {
            return new SampleFoodMenu$$Parcelable[size];
        }
    };

    public static SampleFoodMenu read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is only reserved belongs to an object whose fields are still being read,
            // so returning it would expose a partly filled instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SampleFoodMenu) identityMap.get(identity);
        }
        SampleFoodMenu sampleFoodMenu_;
        // This slot is reserved before any field is read, so a nested read that reaches this key
        // detects the loop.
        int reservation = identityMap.reserve();
        sampleFoodMenu_ = new SampleFoodMenu();
        identityMap.put(reservation, sampleFoodMenu_);
        sampleFoodMenu_.image = parcel.readString();
        sampleFoodMenu_.harga = parcel.readString();
        sampleFoodMenu_.qty = parcel.readInt();
        sampleFoodMenu_.name = parcel.readString();
        sampleFoodMenu_.id = parcel.readString();
        identityMap.put(identity, sampleFoodMenu_);
        return sampleFoodMenu_;
    }

}
