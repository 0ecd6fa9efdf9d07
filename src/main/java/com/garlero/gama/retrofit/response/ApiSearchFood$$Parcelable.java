/*
 * Lets an ApiSearchFood travel through an Android Parcel by writing and reading its fields one by
 * one in a fixed order. The static write and read methods share an IdentityCollection that gives
 * each object an integer key. An object met a second time is written only as its key and is later
 * resolved back to the same instance. writeToParcel starts write with a fresh collection and the
 * CREATOR starts read with a fresh one. Nested food items are passed to their own wrappers with
 * the same parcel and collection.
 */
package com.garlero.gama.retrofit.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApiSearchFood$$Parcelable
    implements Parcelable, ParcelWrapper<com.garlero.gama.retrofit.response.ApiSearchFood> {

  /**
   * The wrapped instance, set once by the constructor, serialized by writeToParcel and returned
   * unchanged by getParcel.
   */
  private com.garlero.gama.retrofit.response.ApiSearchFood apiSearchFood$$0;

  public ApiSearchFood$$Parcelable(com.garlero.gama.retrofit.response.ApiSearchFood apiSearchFood$$2) {
    apiSearchFood$$0 = apiSearchFood$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(apiSearchFood$$0, parcel$$2, flags, new IdentityCollection());
  }

  /**
   * Writes the object's key first. If the collection already knows the object, only that key is
   * written, so repeated instances are not duplicated. Otherwise put assigns a new key and the
   * fields follow in the exact order read consumes them: statusMapping, keySignatureGenerate,
   * listFoodNonRecent, message, keySignaturePost, listFoodRecent, status. Changing the order on
   * only one side would misalign every later value.
   */
  public static void write(com.garlero.gama.retrofit.response.ApiSearchFood apiSearchFood$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(apiSearchFood$$1);
    if (identity$$1 != -1) {
      parcel$$3.writeInt(identity$$1);
    } else {
      parcel$$3.writeInt(identityMap$$1.put(apiSearchFood$$1));
      // A nullable Integer takes either one int or two: -1 alone for null, or the flag 1 followed
      // by the value, so 7 is written as 1 then 7.
      if (apiSearchFood$$1.statusMapping == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(apiSearchFood$$1.statusMapping);
      }
      parcel$$3.writeString(apiSearchFood$$1.keySignatureGenerate);
      // A list is written as its size followed by each element, with -1 in place of the size for a
      // null list, so read can tell null apart from empty (size 0).
      if (apiSearchFood$$1.listFoodNonRecent == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(apiSearchFood$$1.listFoodNonRecent.size());
        for (com.garlero.gama.retrofit.response.ListFoodNonRecent listFoodNonRecent$$1 : apiSearchFood$$1.listFoodNonRecent) {
          com.garlero.gama.retrofit.response.ListFoodNonRecent$$Parcelable.write(listFoodNonRecent$$1, parcel$$3, flags$$1, identityMap$$1);
        }
      }
      parcel$$3.writeString(apiSearchFood$$1.message);
      parcel$$3.writeString(apiSearchFood$$1.keySignaturePost);
      if (apiSearchFood$$1.listFoodRecent == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(apiSearchFood$$1.listFoodRecent.size());
        for (com.garlero.gama.retrofit.response.ListFoodRecent listFoodRecent$$1 : apiSearchFood$$1.listFoodRecent) {
          com.garlero.gama.retrofit.response.ListFoodRecent$$Parcelable.write(listFoodRecent$$1, parcel$$3, flags$$1, identityMap$$1);
        }
      }
      // status is a primitive int, so it is written without a null marker.
      parcel$$3.writeInt(apiSearchFood$$1.status);
    }
  }

  @Override
  public com.garlero.gama.retrofit.response.ApiSearchFood getParcel() {
    return apiSearchFood$$0;
  }

  public static final android.os.Parcelable.Creator<com.garlero.gama.retrofit.response.ApiSearchFood$$Parcelable> CREATOR = new Creator$$39();

  /**
   * Reads the key that write put first. A known key returns the object already built for it. An
   * unknown key reserves a slot, creates a blank ApiSearchFood and registers it before any field
   * is read, so nested reads that point back to it can find it.
   */
  public static com.garlero.gama.retrofit.response.ApiSearchFood read(Parcel parcel$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = parcel$$1.readInt();
    if (identityMap$$0.containsKey(identity$$0)) {
      // A key that is still reserved belongs to an instance that is not yet available to the
      // current read, so reading stops with an exception.
      if (identityMap$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.garlero.gama.retrofit.response.ApiSearchFood) identityMap$$0.get(identity$$0);
    } else {
      int key$$0 = identityMap$$0.reserve();
      com.garlero.gama.retrofit.response.ApiSearchFood apiSearchFood$$3 = new com.garlero.gama.retrofit.response.ApiSearchFood();
      identityMap$$0.put(key$$0,apiSearchFood$$3);
      // Reads the flag first. Any negative flag yields null and the value int is not read, which
      // matches the lone -1 that write emits.
      apiSearchFood$$3.statusMapping = ((parcel$$1.readInt() < 0)
          ? null : parcel$$1.readInt());
      apiSearchFood$$3.keySignatureGenerate = parcel$$1.readString();
      List<com.garlero.gama.retrofit.response.ListFoodNonRecent> list$$0;
      // A negative count restores null, 0 gives an empty list, and n reads n items through the
      // item wrapper using the shared collection.
      int int$$0 = parcel$$1.readInt();
      if (int$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<com.garlero.gama.retrofit.response.ListFoodNonRecent>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
          list$$0 .add(com.garlero.gama.retrofit.response.ListFoodNonRecent$$Parcelable.read(parcel$$1, identityMap$$0));
        }
      }
      apiSearchFood$$3.listFoodNonRecent = list$$0;
      apiSearchFood$$3.message = parcel$$1.readString();
      apiSearchFood$$3.keySignaturePost = parcel$$1.readString();
      List<com.garlero.gama.retrofit.response.ListFoodRecent> list$$1;
      int int$$2 = parcel$$1.readInt();
      if (int$$2 < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<com.garlero.gama.retrofit.response.ListFoodRecent>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          list$$1 .add(com.garlero.gama.retrofit.response.ListFoodRecent$$Parcelable.read(parcel$$1, identityMap$$0));
        }
      }
      apiSearchFood$$3.listFoodRecent = list$$1;
      apiSearchFood$$3.status = parcel$$1.readInt();
      // Stores the finished object under the key read from the parcel, so later occurrences of
      // that key resolve to this instance.
      identityMap$$0.put(identity$$0, apiSearchFood$$3);
      return apiSearchFood$$3;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * createFromParcel uses a new IdentityCollection for each parcel, so keys only have meaning
   * within the parcel being read.
   */
  private static class Creator$$39 implements Parcelable.Creator<com.garlero.gama.retrofit.response.ApiSearchFood$$Parcelable> {


    @Override
    public com.garlero.gama.retrofit.response.ApiSearchFood$$Parcelable createFromParcel(Parcel parcel$$0) {
      return new com.garlero.gama.retrofit.response.ApiSearchFood$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    @Override
    public com.garlero.gama.retrofit.response.ApiSearchFood$$Parcelable[] newArray(int int$$4) {
      return new com.garlero.gama.retrofit.response.ApiSearchFood$$Parcelable[int$$4];
    }

  }

}
