/*
 * Lets a PacketRent pass through an Android Parcel as three strings plus a Boolean that may be
 * null. writeToParcel and the CREATOR each create an IdentityCollection and pass it to the static
 * write and read methods. An instance repeated in one pass is written only as its integer key, and
 * read returns the instance already built for that key.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for com.garlero.gama.retrofit.object.PacketRent
 */
public class PacketRent$$Parcelable implements Parcelable, ParcelWrapper<PacketRent> {

    /**
     * The wrapped instance, used by writeToParcel and returned by getParcel.
     */
    private PacketRent packetRent$$0;

    public PacketRent$$Parcelable(PacketRent packetRent$$2) {
        packetRent$$0 = packetRent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        PacketRent$$Parcelable.write(packetRent$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(PacketRent packetRent$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // -1 means the instance is new to this pass; any other key is written alone, so read
        // returns the shared instance.
        int identity$$0 = identityCollection$$0.getKey(packetRent$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(packetRent$$1));
            // The write order price, name, id differs from the field order in PacketRent; only the
            // match with read matters.
            parcel$$1.writeString(packetRent$$1.price);
            parcel$$1.writeString(packetRent$$1.name);
            parcel$$1.writeString(packetRent$$1.id);
            // -1 marks a null Boolean, otherwise a presence flag followed by the value
            if (packetRent$$1.check == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(packetRent$$1.check ? 1 : 0);
            }
        }
    }

    @Override
    public PacketRent getParcel() {
        return packetRent$$0;
    }

    /**
     * Reads back exactly what write produced, so the order and count of reads must track write.
     */
    public static PacketRent read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // A reserved key means a reference to an instance that is not finished, so reading
            // cannot continue.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PacketRent) identityCollection$$1.get(identity$$1);
        } else {
            int key = identityCollection$$1.reserve();
            PacketRent packetRent$$3 = new PacketRent();

            identityCollection$$1.put(key, packetRent$$3);
            packetRent$$3.price = parcel$$2.readString();
            packetRent$$3.name = parcel$$2.readString();
            packetRent$$3.id = parcel$$2.readString();
            // A second int is read only when the first is not negative: null writes -1 and yields
            // null, true writes 1,1 and yields true, and false writes 1,0 and yields false.
            packetRent$$3.check = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt() == 1;
            // Storing the instance under the key from the stream lets later references to that key
            // return it.
            identityCollection$$1.put(identity$$1, packetRent$$3);
            return packetRent$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PacketRent$$Parcelable> CREATOR = new Parcelable.Creator<PacketRent$$Parcelable>() {
        @Override
        public PacketRent$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new PacketRent$$Parcelable(PacketRent$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public PacketRent$$Parcelable[] newArray(int size) {
            return new PacketRent$$Parcelable[size];
        }
    };
}
