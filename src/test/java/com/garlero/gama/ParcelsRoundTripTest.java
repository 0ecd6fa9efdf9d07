/*
 * Checks that each object type the screens pass through intents survives Parceler wrapping:
 * roundTrip writes the wrapped value into a real Parcel, reads it back and unwraps it, and the
 * single test compares the result with the original through the types' equals. The values cover
 * one box type and a list of boxes, a history address, a search category and a food search
 * response with nested lists.
 */
package com.garlero.gama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import com.garlero.gama.retrofit.object.GetPaketBox;
import com.garlero.gama.retrofit.object.GetSearchCategoryList;
import com.garlero.gama.retrofit.object.HistoryLocation;
import com.garlero.gama.retrofit.response.ApiSearchFood;
import com.garlero.gama.retrofit.response.ListFoodNonRecent;
import com.garlero.gama.retrofit.response.ListFoodRecent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the screens put in intents comes back equal after going through a Parcel (the
 * hand-written $$Parcelable wrappers).
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelsRoundTripTest {

    private static <T> T roundTrip(T value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(Parcels.wrap(value), 0);
            // Rewinding to 0 is required; otherwise the read would start after the written data.
            parcel.setDataPosition(0);
            // The test's class loader is used to find the wrapper class named in the parcel.
            Parcelable read = parcel.readParcelable(ParcelsRoundTripTest.class.getClassLoader());
            return Parcels.unwrap(read);
        } finally {
            // Recycled in finally so the pooled parcel is given back even when reading throws.
            parcel.recycle();
        }
    }

    private static GetPaketBox box(String id, String name) {
        GetPaketBox box = new GetPaketBox();
        box.setId_tipe_box(id);
        box.setNama_product(name);
        box.setPanjang("40");
        box.setLebar("30");
        box.setTinggi("20");
        box.setWeight_box("5");
        box.setAdditional_charge("25000");
        box.setImage_product("http://img/" + id + ".png");
        return box;
    }

    @Test
    public void intentParcelsComeBackEqual() {
        // BoxVehicle -> BoxOrder: one box type and the whole list.
        GetPaketBox small = box("1", "Small Box");
        // assertEquals goes through GetPaketBox.equals, so the fields set by box() are checked
        // only as far as equals compares them.
        assertEquals(small, roundTrip(small));
        List<GetPaketBox> all = new ArrayList<>(Arrays.asList(small, box("2", "Big Box")));
        // The list is wrapped as a whole, and list equality needs both boxes back in the same
        // order.
        assertEquals(all, roundTrip(all));

        // History address with one coordinate missing: null stays null.
        HistoryLocation history = new HistoryLocation();
        history.setType("RUMAH");
        history.setLocation("");
        history.setLatitude(-6.2);
        // Longitude is set as a boxed null, unlike the latitude autoboxed from -6.2, so the parcel
        // has to keep null apart from 0.0.
        history.setLongtitude(null);
        history.setNote("pagar hijau");
        HistoryLocation historyBack = roundTrip(history);
        assertEquals(history, historyBack);
        assertNull(historyBack.getLongtitude());

        GetSearchCategoryList category = new GetSearchCategoryList();
        category.setId("7");
        category.setName("Bakso");
        category.setImage("http://img/bakso.png");
        assertEquals(category, roundTrip(category));

        // Food search results: both nested lists survive, in order.
        ListFoodRecent recent = new ListFoodRecent();
        recent.setMerchantFoodId("11");
        recent.setFoodName("Nasi Goreng");
        recent.setMerchantId("3");
        recent.setDistance("2");
        ListFoodNonRecent nonRecent = new ListFoodNonRecent();
        nonRecent.setMerchantFoodId("12");
        nonRecent.setFoodName("Mie Ayam");
        nonRecent.setMerchantId("4");
        nonRecent.setDistance("5");
        ApiSearchFood food = new ApiSearchFood();
        food.setStatus(1);
        food.setMessage("ok");
        // A null statusMapping is carried through alongside the filled lists.
        food.setStatusMapping(null);
        food.setListFoodRecent(new ArrayList<>(Arrays.asList(recent)));
        food.setListFoodNonRecent(new ArrayList<>(Arrays.asList(nonRecent)));
        ApiSearchFood foodBack = roundTrip(food);
        assertEquals(food, foodBack);
        // Reading a nested field directly checks the list contents as well as equals.
        assertEquals("Mie Ayam", foodBack.getListFoodNonRecent().get(0).getFoodName());
    }
}
