/*
 * Lets a HistoryLocation cross an Android Parcel through Parceler's wrapper scheme. Strings are
 * written directly, but the two Double coordinates may be null. Each coordinate is therefore
 * preceded by an int flag that read checks before deciding whether a double follows. An
 * IdentityCollection keys each instance, so a repeat occurrence in one parcel is written as a key
 * only and read back as the same object.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HistoryLocation$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.object.HistoryLocation>
{

    private com.garlero.gama.retrofit.object.HistoryLocation historyLocation$$0;

    public HistoryLocation$$Parcelable(com.garlero.gama.retrofit.object.HistoryLocation historyLocation$$2) {
        historyLocation$$0 = historyLocation$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(historyLocation$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.garlero.gama.retrofit.object.HistoryLocation historyLocation$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$11) {
        // A value other than -1 means the instance was written earlier in this pass, so only its
        // key is needed.
        int int$$0 = identityCollection$$11.getKey(historyLocation$$1);
        if (int$$0 != -1) {
            parcel$$1.writeInt(int$$0);
        } else {
            int$$0 = identityCollection$$11.put(historyLocation$$1);
            parcel$$1.writeInt(int$$0);
            // The wire order is note, latitude, longtitude, location, type, and read consumes
            // values in exactly this sequence.
            parcel$$1.writeString(historyLocation$$1.note);
            // A null Double cannot go through writeDouble, so -1 marks absence and 1 marks that a
            // double follows. For latitude 3.5 the parcel gets 1 then 3.5; for null it gets only
            // -1.
            if (historyLocation$$1.latitude == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(historyLocation$$1.latitude);
            }
            if (historyLocation$$1.longtitude == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(historyLocation$$1.longtitude);
            }
            parcel$$1.writeString(historyLocation$$1.location);
            parcel$$1.writeString(historyLocation$$1.type);
        }
    }

    @Override
    public com.garlero.gama.retrofit.object.HistoryLocation getParcel() {
        return historyLocation$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.garlero.gama.retrofit.object.HistoryLocation read(Parcel parcel$$2, IdentityCollection identityCollection$$12) {
        int int$$1 = parcel$$2.readInt();
        if (identityCollection$$12.containsKey(int$$1)) {
            if (identityCollection$$12.isReserved(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.garlero.gama.retrofit.object.HistoryLocation) identityCollection$$12.get(int$$1));
        }
        // The empty instance is reserved and placed first, so its key is taken before its fields
        // are read.
        int reservation$$2 = identityCollection$$12.reserve();
        com.garlero.gama.retrofit.object.HistoryLocation historyLocation;
        historyLocation = new com.garlero.gama.retrofit.object.HistoryLocation();
        identityCollection$$12.put(reservation$$2, historyLocation);
        historyLocation.note = parcel$$2.readString();
        // A negative flag gives null without reading a double. With flag 1 the next double is read
        // and boxed, so 1 followed by 3.5 restores latitude 3.5.
        historyLocation.latitude = parcel$$2.readInt() < 0 ? null : Double.valueOf(parcel$$2.readDouble());
        // The same rule, written the other way round: a flag of 0 or more reads a double, while
        // the -1 written for null yields null.
        historyLocation.longtitude = parcel$$2.readInt() >= 0 ? Double.valueOf(parcel$$2.readDouble()) : null;
        historyLocation.location = parcel$$2.readString();
        historyLocation.type = parcel$$2.readString();
        identityCollection$$12.put(int$$1, historyLocation);
        return historyLocation;
    }

    public static final Parcelable.Creator<HistoryLocation$$Parcelable> CREATOR = new Parcelable.Creator<HistoryLocation$$Parcelable>() {


        @Override
        public HistoryLocation$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Starts a fresh IdentityCollection, so back-references resolve only within this one
            // parcel.
            return new HistoryLocation$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public HistoryLocation$$Parcelable[] newArray(int size) {
            return new HistoryLocation$$Parcelable[size];
        }
    }
    ;

}
