/*
 * Carries a GetSearchCategoryList, its id, name and image strings, across an Android Parcel.
 * CREATOR and writeToParcel each start a fresh IdentityCollection and call the static write or
 * read, which share one layout: an int identity followed by the three strings. An instance already
 * written under the same collection is sent as its identity alone, and read hands back the object
 * it built before. The string order in write and read must stay the same.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetSearchCategoryList$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.object.GetSearchCategoryList>
{

    /**
     * The wrapped category, which getParcel returns and writeToParcel serialises.
     */
    private com.garlero.gama.retrofit.object.GetSearchCategoryList getSearchCategoryList$$0;
    public final static Parcelable.Creator<GetSearchCategoryList$$Parcelable> CREATOR = new Creator<GetSearchCategoryList$$Parcelable>() {


        public GetSearchCategoryList$$Parcelable createFromParcel(Parcel parcel) {
            // Identities are resolved only within the collection created here for this one parcel.
            return new GetSearchCategoryList$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public GetSearchCategoryList$$Parcelable[] newArray(int size) {
            return new GetSearchCategoryList$$Parcelable[size] ;
        }

    }
    ;

    public GetSearchCategoryList$$Parcelable(GetSearchCategoryList object) {
        getSearchCategoryList$$0 = object;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(getSearchCategoryList$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(GetSearchCategoryList list, Parcel parcel, int flags, IdentityCollection identityMap) {
        // The code treats -1 from getKey as not yet written; a repeat sends only its identity.
        int identity = identityMap .getKey(list);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            identity = identityMap .put(list);
            parcel .writeInt(identity);
            // Written as image, name, id, the same order read uses to assign them back.
            parcel .writeString(list.image);
            parcel .writeString(list.name);
            parcel .writeString(list.id);
        }
    }

    public com.garlero.gama.retrofit.object.GetSearchCategoryList getParcel() {
        return getSearchCategoryList$$0;
    }

    public static com.garlero.gama.retrofit.object.GetSearchCategoryList read(Parcel parcel, IdentityCollection identityMap) {
        com.garlero.gama.retrofit.object.GetSearchCategoryList list = null;
        int identity = parcel .readInt();
        // A reserved identity means read re-entered while this category was still being built, so
        // the loop is reported.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                list = ((GetSearchCategoryList) identityMap .get(identity));
            }
        } else {
            // The empty category is registered under a reserved slot before reading and under the
            // parcel's identity afterwards.
            int reserved = identityMap .reserve();
            list = new GetSearchCategoryList();
            identityMap .put(reserved, list);
            list .image = parcel .readString();
            list .name = parcel .readString();
            list .id = parcel .readString();
            identityMap .put(identity, list);
        }
        return list;
    }

    /**
     * Returns 0, so no special content is reported.
     */
    public int describeContents() {
        return 0;
    }

}
