/*
 * Wraps a GetSearchMerchantList so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to track instances. writeToParcel starts a fresh collection and hands off to
 * the static write. The first time write sees an instance it emits an integer key followed by
 * eight strings; after that it emits only the key. The CREATOR rebuilds the object through the
 * static read, which must consume the values in exactly the order write produced them.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetSearchMerchantList$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.object.GetSearchMerchantList>
{

    /**
     * The wrapped instance, set once by the constructor and handed back unchanged by getParcel.
     */
    private com.garlero.gama.retrofit.object.GetSearchMerchantList getSearchMerchantList$$0;

    public GetSearchMerchantList$$Parcelable(com.garlero.gama.retrofit.object.GetSearchMerchantList getSearchMerchantList$$2) {
        getSearchMerchantList$$0 = getSearchMerchantList$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(getSearchMerchantList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.garlero.gama.retrofit.object.GetSearchMerchantList getSearchMerchantList$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$5) {
        // getKey yields -1 when this collection has not yet seen the instance. Any other value
        // means the instance was already written in this pass, so only that key is repeated and
        // the reader resolves it back to the same object.
        int int$$0 = identityCollection$$5.getKey(getSearchMerchantList$$1);
        if (int$$0 != -1) {
            parcel$$1.writeInt(int$$0);
        } else {
            // On first sighting the instance is registered to obtain a new key. The key goes ahead
            // of the fields so read can register the rebuilt object under the same key.
            int$$0 = identityCollection$$5.put(getSearchMerchantList$$1);
            parcel$$1.writeInt(int$$0);
            // The field order here is the wire format: address, distance, start_operation,
            // merchant_name, merchant_id, banner_image, end_operation, open_close. read must
            // mirror it, so a new field has to go at the same position in both methods.
            parcel$$1.writeString(getSearchMerchantList$$1.address);
            parcel$$1.writeString(getSearchMerchantList$$1.distance);
            parcel$$1.writeString(getSearchMerchantList$$1.start_operation);
            parcel$$1.writeString(getSearchMerchantList$$1.merchant_name);
            parcel$$1.writeString(getSearchMerchantList$$1.merchant_id);
            parcel$$1.writeString(getSearchMerchantList$$1.banner_image);
            parcel$$1.writeString(getSearchMerchantList$$1.end_operation);
            parcel$$1.writeString(getSearchMerchantList$$1.open_close);
        }
    }

    @Override
    public com.garlero.gama.retrofit.object.GetSearchMerchantList getParcel() {
        return getSearchMerchantList$$0;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written values.
        return 0;
    }

    public static com.garlero.gama.retrofit.object.GetSearchMerchantList read(Parcel parcel$$2, IdentityCollection identityCollection$$6) {
        int int$$1 = parcel$$2.readInt();
        // A key already in the collection refers to an object rebuilt earlier from this parcel. A
        // key that is only reserved means that object is still being built, which read cannot
        // resolve.
        if (identityCollection$$6.containsKey(int$$1)) {
            if (identityCollection$$6.isReserved(int$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.garlero.gama.retrofit.object.GetSearchMerchantList) identityCollection$$6.get(int$$1));
        }
        // A slot is reserved and the new, empty instance is placed in it before any fields are
        // read, so the instance can be found while it is being filled. This step needs the no-arg
        // constructor.
        int reservation$$2 = identityCollection$$6.reserve();
        com.garlero.gama.retrofit.object.GetSearchMerchantList getSearchMerchantList;
        getSearchMerchantList = new com.garlero.gama.retrofit.object.GetSearchMerchantList();
        identityCollection$$6.put(reservation$$2, getSearchMerchantList);
        getSearchMerchantList.address = parcel$$2.readString();
        getSearchMerchantList.distance = parcel$$2.readString();
        getSearchMerchantList.start_operation = parcel$$2.readString();
        getSearchMerchantList.merchant_name = parcel$$2.readString();
        getSearchMerchantList.merchant_id = parcel$$2.readString();
        getSearchMerchantList.banner_image = parcel$$2.readString();
        getSearchMerchantList.end_operation = parcel$$2.readString();
        getSearchMerchantList.open_close = parcel$$2.readString();
        // The finished object is stored under the key taken from the parcel, which is the key
        // later back-references in the same parcel look up.
        identityCollection$$6.put(int$$1, getSearchMerchantList);
        return getSearchMerchantList;
    }

    public static final Parcelable.Creator<GetSearchMerchantList$$Parcelable> CREATOR = new Parcelable.Creator<GetSearchMerchantList$$Parcelable>() {


        @Override
        public GetSearchMerchantList$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each unparcel gets a fresh IdentityCollection, so shared identity is kept only
            // within a single parcel, never across separate ones.
            return new GetSearchMerchantList$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public GetSearchMerchantList$$Parcelable[] newArray(int size) {
            // Returns an array of the requested length whose elements are all null.
            return new GetSearchMerchantList$$Parcelable[size];
        }
    }
    ;

}
