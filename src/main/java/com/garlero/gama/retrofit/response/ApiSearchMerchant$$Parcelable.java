/*
 * Lets an ApiSearchMerchant travel through an Android Parcel by writing and reading its fields in
 * one fixed order. An IdentityCollection shared by the static write and read methods gives every
 * object an integer key. A repeated object is written as its key only and is read back as the same
 * instance. writeToParcel and the CREATOR each begin with a fresh collection. Merchant list items
 * are passed to their own wrappers with the same parcel and collection, so their keys come from
 * the same sequence.
 */
package com.garlero.gama.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiSearchMerchant$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.response.ApiSearchMerchant> {

  /**
   * The wrapped response, set once by the constructor, written by writeToParcel and returned as-is
   * by getParcel.
   */
  private com.garlero.gama.retrofit.response.ApiSearchMerchant apiSearchMerchant$$0;

  public ApiSearchMerchant$$Parcelable(com.garlero.gama.retrofit.response.ApiSearchMerchant apiSearchMerchant$$2) {
    apiSearchMerchant$$0 = apiSearchMerchant$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(apiSearchMerchant$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Emits the object's key first. If the key is already known, nothing else is written and the
   * reader returns the instance it already built. Otherwise a fresh key is assigned and the fields
   * follow in this order: statusMapping, listMerchantRecent, keySignatureGenerate,
   * listMerchantNonRecent, message, keySignaturePost, status. read must consume them in exactly
   * this order. The order differs from the food wrapper, so neither can be copied over the other.
   */
  public static void write(com.garlero.gama.retrofit.response.ApiSearchMerchant apiSearchMerchant$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(apiSearchMerchant$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityMap$$1.put(apiSearchMerchant$$1));
      // Null is encoded as a single -1. A present value is encoded as the flag 1 then the number,
      // so 3 becomes 1, 3.
      if (apiSearchMerchant$$1.statusMapping == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(apiSearchMerchant$$1.statusMapping);
      }
      // Each list is written as its size, or -1 when null, then each item in iteration order. An
      // empty list writes just 0.
      if (apiSearchMerchant$$1.listMerchantRecent == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(apiSearchMerchant$$1.listMerchantRecent.size());
        for (com.garlero.gama.retrofit.response.ListMerchantRecent listMerchantRecent$$1 : apiSearchMerchant$$1.listMerchantRecent) {
          com.garlero.gama.retrofit.response.ListMerchantRecent$$Parcelable.write(listMerchantRecent$$1, parcel$$3, flags$$1, identityMap$$1);
        }
      }
      parcel$$3.writeString(apiSearchMerchant$$1.keySignatureGenerate);
      if (apiSearchMerchant$$1.listMerchantNonRecent == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(apiSearchMerchant$$1.listMerchantNonRecent.size());
        for (com.garlero.gama.retrofit.response.ListMerchantNonRecent listMerchantNonRecent$$1 : apiSearchMerchant$$1.listMerchantNonRecent) {
          com.garlero.gama.retrofit.response.ListMerchantNonRecent$$Parcelable.write(listMerchantNonRecent$$1, parcel$$3, flags$$1, identityMap$$1);
        }
      }
      parcel$$3.writeString(apiSearchMerchant$$1.message);
      parcel$$3.writeString(apiSearchMerchant$$1.keySignaturePost);
      // status is a primitive int and always written as a single int.
      parcel$$3.writeInt(apiSearchMerchant$$1.status);
    }
  }

  @Override
  public com.garlero.gama.retrofit.response.ApiSearchMerchant getParcel() {
    return apiSearchMerchant$$0;
  }

  public static final android.os.Parcelable.Creator<com.garlero.gama.retrofit.response.ApiSearchMerchant$$Parcelable> CREATOR = new Creator$$37();

  /**
   * Reads the key first. A key already in the collection returns the stored instance. A new key
   * reserves a slot and registers a blank ApiSearchMerchant before its fields are read, so
   * references back to it from nested items resolve.
   */
  public static com.garlero.gama.retrofit.response.ApiSearchMerchant read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$1.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      // A reserved key points to an instance that is not available to the current read, so reading
      // stops with an exception.
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.garlero.gama.retrofit.response.ApiSearchMerchant) identityMap$$0.get(identity$$0);
    } else {
      int key$$0 = identityMap$$0.reserve();
      com.garlero.gama.retrofit.response.ApiSearchMerchant apiSearchMerchant$$3 = new com.garlero.gama.retrofit.response.ApiSearchMerchant();
      identityMap$$0.put(key$$0,apiSearchMerchant$$3);
      // Consumes the flag. A negative flag means null and no value int follows. Otherwise the next
      // int is the value.
      apiSearchMerchant$$3.statusMapping = ((parcel$$1.readInt() < 0)
          ? null : parcel$$1.readInt());
      List<com.garlero.gama.retrofit.response.ListMerchantRecent> list$$0;
      // Negative means the list was null. For a count of 2, two items are read through the item
      // wrapper with the shared collection.
      int int$$0 = parcel$$1.readInt();
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<com.garlero.gama.retrofit.response.ListMerchantRecent>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          list$$0 .add(com.garlero.gama.retrofit.response.ListMerchantRecent$$Parcelable.read(parcel$$1, identityMap$$0));
        }
      }
      apiSearchMerchant$$3.listMerchantRecent = list$$0;
      apiSearchMerchant$$3.keySignatureGenerate = parcel$$1.readString();
      List<com.garlero.gama.retrofit.response.ListMerchantNonRecent> list$$1;
      int int$$2 = parcel$$1.readInt();
      if (int$$2 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<com.garlero.gama.retrofit.response.ListMerchantNonRecent>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          list$$1 .add(com.garlero.gama.retrofit.response.ListMerchantNonRecent$$Parcelable.read(parcel$$1, identityMap$$0));
        }
      }
      apiSearchMerchant$$3.listMerchantNonRecent = list$$1;
      apiSearchMerchant$$3.message = parcel$$1.readString();
      apiSearchMerchant$$3.keySignaturePost = parcel$$1.readString();
      apiSearchMerchant$$3.status = parcel$$1.readInt();
      // Records the completed object under the key read from the parcel, so later occurrences of
      // that key return it.
      identityMap$$0.put(identity$$0, apiSearchMerchant$$3);
      return apiSearchMerchant$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Each createFromParcel call starts a new IdentityCollection, so keys from one parcel never
   * resolve against another.
   */
  private static class Creator$$37 implements Parcelable.Creator<com.garlero.gama.retrofit.response.ApiSearchMerchant$$Parcelable> {


    @Override
    public com.garlero.gama.retrofit.response.ApiSearchMerchant$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new com.garlero.gama.retrofit.response.ApiSearchMerchant$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.garlero.gama.retrofit.response.ApiSearchMerchant$$Parcelable[] newArray(int int$$4) {
      return new com.garlero.gama.retrofit.response.ApiSearchMerchant$$Parcelable[int$$4];
    }

  }

}
