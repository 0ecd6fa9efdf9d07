/*
 * Lets a HelpDetail travel through an Android Parcel by wrapping it for Parceler. Writing emits an
 * identity key, followed by the question and answer strings when the instance is new to the
 * current IdentityCollection. Reading takes the key first, then either returns the object already
 * rebuilt under it or constructs a new one and reads the two strings in the same order.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HelpDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.object.HelpDetail>
{

    private com.garlero.gama.retrofit.object.HelpDetail helpDetail$$0;

    public HelpDetail$$Parcelable(com.garlero.gama.retrofit.object.HelpDetail helpDetail$$2) {
        helpDetail$$0 = helpDetail$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(helpDetail$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.garlero.gama.retrofit.object.HelpDetail helpDetail$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$01) {
        // -1 means this instance is new to the collection; otherwise only its earlier key is
        // written, as a back-reference.
        int int$$0 = identityCollection$$01.getKey(helpDetail$$1);
        if (int$$0 != -1) {
            parcel$$1.writeInt(int$$0);
        } else {
            int$$0 = identityCollection$$01.put(helpDetail$$1);
            parcel$$1.writeInt(int$$0);
            // question precedes answer, and read assigns the two strings in this same order;
            // swapping either side would put each value into the other field.
            parcel$$1.writeString(helpDetail$$1.question);
            parcel$$1.writeString(helpDetail$$1.answer);
        }
    }

    @Override
    public com.garlero.gama.retrofit.object.HelpDetail getParcel() {
        return helpDetail$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.garlero.gama.retrofit.object.HelpDetail read(Parcel parcel$$2, IdentityCollection identityCollection$$02) {
        int int$$1 = parcel$$2.readInt();
        if (identityCollection$$02.containsKey(int$$1)) {
            // A key that is reserved but not yet filled points at an object still under
            // construction, so deserialization stops with ParcelerRuntimeException instead of
            // returning it.
            if (identityCollection$$02.isReserved(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.garlero.gama.retrofit.object.HelpDetail) identityCollection$$02.get(int$$1));
        }
        int reservation$$2 = identityCollection$$02.reserve();
        com.garlero.gama.retrofit.object.HelpDetail helpDetail;
        helpDetail = new com.garlero.gama.retrofit.object.HelpDetail();
        // The instance is registered before its strings are read, so it can be found while it is
        // being filled.
        identityCollection$$02.put(reservation$$2, helpDetail);
        helpDetail.question = parcel$$2.readString();
        helpDetail.answer = parcel$$2.readString();
        // The instance is stored again under the key read from the parcel, which is the key later
        // references in this parcel carry.
        identityCollection$$02.put(int$$1, helpDetail);
        return helpDetail;
    }

    public static final Parcelable.Creator<HelpDetail$$Parcelable> CREATOR = new Parcelable.Creator<HelpDetail$$Parcelable>() {


        @Override
        public HelpDetail$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A new IdentityCollection per call keeps keys from one parcel from matching objects
            // rebuilt from another.
            return new HelpDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public HelpDetail$$Parcelable[] newArray(int size) {
            return new HelpDetail$$Parcelable[size];
        }
    }
    ;

}
