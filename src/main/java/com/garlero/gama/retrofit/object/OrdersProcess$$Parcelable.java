/*
 * Lets an OrdersProcess pass through an Android Parcel as its date, address and status strings.
 * writeToParcel and the CREATOR each make a new IdentityCollection and pass it to the static write
 * and read methods. These methods record each instance under an integer key, so an instance seen
 * again in the same pass is written as that key alone.
 */
package com.garlero.gama.retrofit.object;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for com.garlero.gama.retrofit.object.OrdersProcess
 */
public class OrdersProcess$$Parcelable implements Parcelable, ParcelWrapper<OrdersProcess> {

    /**
     * The wrapped instance, which getParcel returns and writeToParcel flattens.
     */
    private OrdersProcess ordersProcess$$0;

    public OrdersProcess$$Parcelable(OrdersProcess ordersProcess$$2) {
        ordersProcess$$0 = ordersProcess$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        OrdersProcess$$Parcelable.write(ordersProcess$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(OrdersProcess ordersProcess$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // A result other than -1 means this instance was already written in the pass, so only its
        // key is written.
        int identity$$0 = identityCollection$$0.getKey(ordersProcess$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the key that read later uses to tell a new instance from a repeat; it
            // has to precede the fields.
            parcel$$1.writeInt(identityCollection$$0.put(ordersProcess$$1));
            // date, address, status: read must take them in this same order, since the strings
            // carry no names.
            parcel$$1.writeString(ordersProcess$$1.date);
            parcel$$1.writeString(ordersProcess$$1.address);
            parcel$$1.writeString(ordersProcess$$1.status);
        }
    }

    @Override
    public OrdersProcess getParcel() {
        return ordersProcess$$0;
    }

    public static OrdersProcess read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(identity$$1)) {
            // Meeting a reserved key means the instance is still being built, so an exception is
            // thrown rather than returning a half-filled object.
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OrdersProcess) identityCollection$$1.get(identity$$1);
        } else {
            // The instance is registered under a reserved key first, then under the key from the
            // stream after its fields are set.
            int key = identityCollection$$1.reserve();
            OrdersProcess ordersProcess$$3 = new OrdersProcess();

            identityCollection$$1.put(key, ordersProcess$$3);
            ordersProcess$$3.date = parcel$$2.readString();
            ordersProcess$$3.address = parcel$$2.readString();
            ordersProcess$$3.status = parcel$$2.readString();
            identityCollection$$1.put(identity$$1, ordersProcess$$3);
            return ordersProcess$$3;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrdersProcess$$Parcelable> CREATOR = new Parcelable.Creator<OrdersProcess$$Parcelable>() {
        @Override
        public OrdersProcess$$Parcelable createFromParcel(Parcel parcel$$3) {
            // A fresh IdentityCollection per call keeps keys from separate parcels apart.
            return new OrdersProcess$$Parcelable(OrdersProcess$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public OrdersProcess$$Parcelable[] newArray(int size) {
            return new OrdersProcess$$Parcelable[size];
        }
    };
}
