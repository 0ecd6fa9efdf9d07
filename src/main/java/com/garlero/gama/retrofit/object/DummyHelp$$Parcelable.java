/*
 * Flattens a DummyHelp into an Android Parcel and rebuilds it, using an IdentityCollection so an
 * object met twice is written once and afterwards referenced only by its integer key. write and
 * read must agree on field order: identity key, image, payload size followed by each HelpDetail,
 * then title. Nested HelpDetail items go through their own writer and reader, sharing the same
 * identity map.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DummyHelp$$Parcelable implements Parcelable, ParcelWrapper<DummyHelp>
{
    public static final Creator<DummyHelp$$Parcelable> CREATOR = new Creator<DummyHelp$$Parcelable>()
    {
        public DummyHelp$$Parcelable createFromParcel(Parcel parcel)
        {
            return new DummyHelp$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DummyHelp$$Parcelable[] newArray(int size)
        {
            return new DummyHelp$$Parcelable[size];
        }
    };
    private DummyHelp dummyHelp$$0;

    public DummyHelp$$Parcelable(DummyHelp help) {
        dummyHelp$$0 = help;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(dummyHelp$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DummyHelp help, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A known object yields its key; -1 means first encounter, so the full body follows.
        int identity = identityMap.getKey(help);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(help));
            parcel.writeInt(help.image);
            if (help.payload == null) {
                // Size -1 marks a null list, distinct from an empty list written as 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(help.payload.size());
                for (HelpDetail helpDetail : help.payload) {
                    HelpDetail$$Parcelable.write(helpDetail, parcel, flags, identityMap);
                }
            }
            parcel.writeString(help.title);
        }
    }

    public DummyHelp getParcel() {
        return dummyHelp$$0;
    }

    public static DummyHelp read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An already mapped key is a back-reference; a key that is only reserved means the object
        // is still being built, so reuse would loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DummyHelp) identityMap.get(identity);
        }
        // Reserving before reading children lets nested references detect this in-progress object.
        int reservedKey = identityMap.reserve();
        DummyHelp help = new DummyHelp();
        identityMap.put(reservedKey, help);
        help.image = parcel.readInt();
        ArrayList<HelpDetail> helpDetails;
        int size = parcel.readInt();
        if (size < 0) {
            helpDetails = null;
        } else {
            helpDetails = new ArrayList<HelpDetail>(size);
            for (int i = 0; i < size; i++) {
                helpDetails.add(HelpDetail$$Parcelable.read(parcel, identityMap));
            }
        }
        help.payload = helpDetails;
        help.title = parcel.readString();
        // Also registers the object under the key read from the parcel, so later back-references
        // resolve to it.
        identityMap.put(identity, help);
        return help;
    }
}
