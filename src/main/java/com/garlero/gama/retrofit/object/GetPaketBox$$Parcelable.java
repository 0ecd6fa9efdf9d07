/*
 * Carries a GetPaketBox across an Android Parcel by writing its eight string fields and rebuilding
 * them on the other side. CREATOR and writeToParcel each start a fresh IdentityCollection and pass
 * it to the static write and read, which share one layout: an int identity, then the strings in a
 * fixed order. An instance already written under the same collection is sent as its identity
 * alone, and read then returns the object it built before. Parcel reads are positional, so the
 * field order in write and read must match exactly.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetPaketBox$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.object.GetPaketBox>
{

    /**
     * The wrapped instance, which getParcel returns and writeToParcel serialises.
     */
    private com.garlero.gama.retrofit.object.GetPaketBox getPaketBox$$0;
    public final static Parcelable.Creator<GetPaketBox$$Parcelable> CREATOR = new Creator<GetPaketBox$$Parcelable>() {


        public GetPaketBox$$Parcelable createFromParcel(Parcel parcel) {
            // Each incoming parcel gets its own identity collection, so identities resolve only
            // within that one parcel.
            return new GetPaketBox$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public GetPaketBox$$Parcelable[] newArray(int size) {
            return new GetPaketBox$$Parcelable[size] ;
        }

    }
    ;

    public GetPaketBox$$Parcelable(GetPaketBox object) {
        getPaketBox$$0 = object;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(getPaketBox$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GetPaketBox box, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The code treats -1 from getKey as not yet written; any other key means only the identity
        // int goes out.
        int identity = identityMap .getKey(box);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(box);
            parcel .writeInt(identity);
            // This order differs from the declaration order but must equal the reads in read; a
            // new field goes at the same position in both.
            parcel .writeString(box.additional_charge);
            parcel .writeString(box.panjang);
            parcel .writeString(box.weight_box);
            parcel .writeString(box.image_product);
            parcel .writeString(box.nama_product);
            parcel .writeString(box.lebar);
            parcel .writeString(box.tinggi);
            parcel .writeString(box.id_tipe_box);
        }
    }

    public com.garlero.gama.retrofit.object.GetPaketBox getParcel() {
        return getPaketBox$$0;
    }

    public static com.garlero.gama.retrofit.object.GetPaketBox read(Parcel parcel, IdentityCollection identityMap) {
        com.garlero.gama.retrofit.object.GetPaketBox box = null;
        int identity = parcel .readInt();
        // A known identity means this box was already rebuilt earlier in the parcel, and a
        // reserved one means read re-entered while the box was still being filled.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                box = ((GetPaketBox) identityMap .get(identity));
            }
        } else {
            // The empty box is registered under a reserved slot before its strings are read, and
            // under the parcel's identity once they are all set.
            int reserved = identityMap .reserve();
            box = new GetPaketBox();
            identityMap .put(reserved, box);
            box .additional_charge = parcel .readString();
            box .panjang = parcel .readString();
            box .weight_box = parcel .readString();
            box .image_product = parcel .readString();
            box .nama_product = parcel .readString();
            box .lebar = parcel .readString();
            box .tinggi = parcel .readString();
            box .id_tipe_box = parcel .readString();
            identityMap .put(identity, box);
        }
        return box;
    }

    /**
     * Returns 0, so no special content such as file descriptors is reported.
     */
    public int describeContents() {
        return 0;
    }

}
