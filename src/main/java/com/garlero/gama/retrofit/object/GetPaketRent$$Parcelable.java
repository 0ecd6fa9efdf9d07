/*
 * Carries a GetPaketRent across an Android Parcel: seven strings plus the nullable Boolean check.
 * CREATOR and writeToParcel each create a fresh IdentityCollection and call the static write or
 * read, which agree on one layout: an int identity, the strings in a fixed order, then check as a
 * flag and value. An instance already written under the same collection is sent as its identity
 * only, and read returns the earlier object. Every field written must be read back at the same
 * position, or all later values shift.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetPaketRent$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.object.GetPaketRent>
{

    /**
     * The wrapped rental package, which getParcel returns and writeToParcel serialises.
     */
    private com.garlero.gama.retrofit.object.GetPaketRent getPaketRent$$0;
    public final static Parcelable.Creator<GetPaketRent$$Parcelable> CREATOR = new Creator<GetPaketRent$$Parcelable>() {


        public GetPaketRent$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity collection per parcel keeps identities from one parcel out of
            // another.
            return new GetPaketRent$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public GetPaketRent$$Parcelable[] newArray(int size) {
            return new GetPaketRent$$Parcelable[size] ;
        }

    }
    ;

    public GetPaketRent$$Parcelable(GetPaketRent object) {
        getPaketRent$$0 = object;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(getPaketRent$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GetPaketRent rent, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The code treats -1 from getKey as not yet written; a known rent is sent as its identity
        // alone.
        int identity = identityMap .getKey(rent);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(rent);
            parcel .writeInt(identity);
            // This order must equal the reads in read, field for field, since Parcel has no field
            // names.
            parcel .writeString(rent.total_hour);
            parcel .writeString(rent.id_product);
            parcel .writeString(rent.biaya_overtime_perjam);
            parcel .writeString(rent.id_paket_rent);
            parcel .writeString(rent.biaya_perjam);
            parcel .writeString(rent.total_biaya);
            parcel .writeString(rent.nama_paket_rent);
            // -1 marks a null Boolean, otherwise a presence flag followed by the value
            if (rent.check == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // For example, true goes out as 1 then 1, false as 1 then 0, and null as a single
                // -1.
                parcel .writeInt(((rent .check ) ?1 : 0));
            }
        }
    }

    public com.garlero.gama.retrofit.object.GetPaketRent getParcel() {
        return getPaketRent$$0;
    }

    public static com.garlero.gama.retrofit.object.GetPaketRent read(Parcel parcel, IdentityCollection identityMap) {
        com.garlero.gama.retrofit.object.GetPaketRent rent = null;
        int identity = parcel .readInt();
        // A reserved identity means read re-entered while this rent was still being built, so the
        // loop is reported instead of returning a half-filled object.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                rent = ((GetPaketRent) identityMap .get(identity));
            }
        } else {
            // The empty rent is stored under a reserved slot first, then under the parcel's
            // identity once every field is set.
            int reserved = identityMap .reserve();
            rent = new GetPaketRent();
            identityMap .put(reserved, rent);
            rent .total_hour = parcel .readString();
            rent .id_product = parcel .readString();
            rent .biaya_overtime_perjam = parcel .readString();
            rent .id_paket_rent = parcel .readString();
            rent .biaya_perjam = parcel .readString();
            rent .total_biaya = parcel .readString();
            rent .nama_paket_rent = parcel .readString();
            // The first readInt is the presence flag: a negative value gives null and reads
            // nothing more, otherwise a second readInt gives the value, so 1 then 1 becomes true.
            rent .check = ((parcel .readInt()<0)?null:(parcel .readInt()==1));
            identityMap .put(identity, rent);
        }
        return rent;
    }

    /**
     * Returns 0, so no special content is reported.
     */
    public int describeContents() {
        return 0;
    }

}
