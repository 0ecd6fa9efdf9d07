/*
 * Feeds DummyData small hand-built inputs and checks the lists it shapes for the screens: help
 * entries grouped by product run, saved addresses labelled by group, menu items picked by
 * category, and food or merchant search results split into recent and non-recent sections with
 * marker flags. Private factory helpers set only the fields the assertions read, and the address
 * rows go through the default Realm inside a transaction.
 */
package com.garlero.gama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.DummyHelp;
import com.garlero.gama.retrofit.object.Food;
import com.garlero.gama.retrofit.object.FoodCategory;
import com.garlero.gama.retrofit.object.HelpDetail;
import com.garlero.gama.retrofit.object.HistoryLocation;
import com.garlero.gama.retrofit.object.SampleFoodFilter;
import com.garlero.gama.retrofit.response.ApiSearchFood;
import com.garlero.gama.retrofit.response.ApiSearchMerchant;
import com.garlero.gama.retrofit.response.Help;
import com.garlero.gama.retrofit.response.ListFoodNonRecent;
import com.garlero.gama.retrofit.response.ListFoodRecent;
import com.garlero.gama.retrofit.response.ListMerchantNonRecent;
import com.garlero.gama.retrofit.response.ListMerchantRecent;
import com.garlero.gama.utils.DummyData;

import io.realm.Realm;
import io.realm.RealmResults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The list-shaping rules of DummyData.
 */
@RunWith(RobolectricTestRunner.class)
public class DummyDataTest {

    private static Help help(String product, String question) {
        Help help = new Help();
        help.setIdProduct(product);
        help.setQuestion(question);
        // Deriving the answer from the question lets the test check that each detail keeps its own
        // answer after grouping.
        help.setAnswer("a-" + question);
        return help;
    }

    private static List<String> questions(DummyHelp entry) {
        List<String> questions = new ArrayList<>();
        for (HelpDetail detail : entry.getPayload()) {
            questions.add(detail.getQuestion());
        }
        return questions;
    }

    @Test
    public void helpIsGroupedByConsecutiveProduct() {
        // Traced: products 1,1,3,1,99,99,4 form runs [q1,q2], [q3], [q4], [q5,q6], [q7]; the run
        // of 99 has no title and is dropped, which leaves four entries titled Ojek, Box, Ojek,
        // Send.
        ArrayList<DummyHelp> groups = DummyData.getSampleHelp(Arrays.asList(
                help("1", "q1"), help("1", "q2"), help("3", "q3"),
                help("1", "q4"), help("99", "q5"), help("99", "q6"), help("4", "q7")));

        // Product 1 comes in two runs: two entries. Unknown product 99: no entry.
        assertEquals(4, groups.size());
        assertEquals("Gama <b>Ojek</b>", groups.get(0).getTitle());
        assertEquals(R.drawable.ic_ojek1, groups.get(0).getImage());
        assertEquals(Arrays.asList("q1", "q2"), questions(groups.get(0)));
        assertEquals("a-q2", groups.get(0).getPayload().get(1).getAnswer());
        assertEquals("Gama <b>Box</b>", groups.get(1).getTitle());
        assertEquals(Arrays.asList("q3"), questions(groups.get(1)));
        assertEquals("Gama <b>Ojek</b>", groups.get(2).getTitle());
        assertEquals(Arrays.asList("q4"), questions(groups.get(2)));
        assertEquals("Gama <b>Send</b>", groups.get(3).getTitle());
        assertEquals(Arrays.asList("q7"), questions(groups.get(3)));

        // No help rows gives an empty list, not an error.
        assertTrue(DummyData.getSampleHelp(Collections.<Help>emptyList()).isEmpty());
    }

    private static void store(Realm realm, String tipe, String address, double lat, double lng, String note) {
        AddressCust row = new AddressCust();
        row.setTipe(tipe);
        row.setAddress(address);
        row.setLattitude(lat);
        row.setLongitude(lng);
        row.setNote(note);
        // copyToRealm has to run inside an open transaction, which the test opens before the first
        // store call.
        realm.copyToRealm(row);
    }

    private static RealmResults<AddressCust> tipe(Realm realm, String tipe) {
        // An unsorted query; the row-order asserts below expect the rows of one tipe in the order
        // they were stored.
        return realm.where(AddressCust.class).equalTo("tipe", tipe).findAll();
    }

    @Test
    public void historyLocationsAreLabelledPerGroup() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The rows are stored out of group order (other, home, office, home, other), so the output
        // order has to come from the group arguments and not from insertion.
        store(realm, "3", "Mall Taman Anggrek", -6.178, 106.792, "");
        store(realm, "1", "Rumah 1", -6.201, 106.801, "pagar hijau");
        store(realm, "2", "Kantor", -6.210, 106.820, "lantai 5");
        store(realm, "1", "Rumah 2", -6.202, 106.802, "");
        store(realm, "3", "Bandara", -6.125, 106.655, "terminal 3");
        realm.commitTransaction();

        // The arguments are home, office and other, which here are tipe 1, 2 and 3.
        ArrayList<HistoryLocation> rows = DummyData.getSampleHistoryLocation(
                tipe(realm, "1"), tipe(realm, "2"), tipe(realm, "3"));

        // Home first, then office, then other; a group's label only on its first row.
        List<String> types = new ArrayList<>();
        for (HistoryLocation row : rows) {
            types.add(row.getType());
            // The test expects an empty location on every row, whatever address was stored.
            assertEquals("", row.getLocation());
        }
        // Traced: Rumah 1 and Rumah 2 give RUMAH then blank, Kantor gives KANTOR, and Mall Taman
        // Anggrek and Bandara give OTHER then blank.
        assertEquals(Arrays.asList("RUMAH", "", "KANTOR", "OTHER", ""), types);
        // Coordinates are compared with a 1e-9 tolerance because they pass through double fields.
        assertEquals(-6.201, rows.get(0).getLatitude(), 1e-9);
        assertEquals(106.801, rows.get(0).getLongtitude(), 1e-9);
        assertEquals("pagar hijau", rows.get(0).getNote());
        assertEquals(-6.202, rows.get(1).getLatitude(), 1e-9);
        assertEquals("lantai 5", rows.get(2).getNote());
        assertEquals("terminal 3", rows.get(4).getNote());

        // An empty group adds no rows; the next group still starts with its label.
        ArrayList<HistoryLocation> noHome = DummyData.getSampleHistoryLocation(
                tipe(realm, "0"), tipe(realm, "2"), tipe(realm, "0"));
        assertEquals(1, noHome.size());
        assertEquals("KANTOR", noHome.get(0).getType());
        realm.close();
    }

    private static Food food(String id, String category, int qty) {
        Food food = new Food();
        food.setFoodId(id);
        food.setFoodCategoryId(category);
        food.setQty(qty);
        return food;
    }

    @Test
    public void foodIsPickedByCategoryWithQuantityReset() {
        Food rice = food("1", "10", 2);
        Food tea = food("2", "20", 3);
        Food noodles = food("3", "10", 1);
        // Rice and noodles share category 10 with quantities 2 and 1; tea is category 20 with 3.
        List<Food> menu = Arrays.asList(rice, tea, noodles);
        FoodCategory mains = new FoodCategory();
        mains.setFoodCategoryId("10");

        ArrayList<Food> picked = DummyData.getFood(mains, menu);

        assertEquals(2, picked.size());
        // assertSame: the picked entries are the menu's own objects, so the quantity reset changes
        // the menu that was passed in.
        assertSame(rice, picked.get(0));
        assertSame(noodles, picked.get(1));
        assertEquals(0, rice.getQty());
        assertEquals(0, noodles.getQty());
        assertEquals("other categories keep their quantity", 3, tea.getQty());
    }

    private static void assertRows(List<SampleFoodFilter> rows, String type, String[] ids, int[] recent, String[] distances) {
        // The size is checked first so the index loop below cannot run past the list.
        assertEquals(ids.length, rows.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], rows.get(i).getId());
            assertEquals(type, rows.get(i).getType());
            // The isRecent values these tests expect: 1 on the first recent row, 2 on the first
            // non-recent row and 0 elsewhere.
            assertEquals("row " + i, recent[i], rows.get(i).getIsRecent());
            assertEquals(distances[i], rows.get(i).getDistance());
        }
    }

    private static ListFoodRecent recentFood(String id, String distance) {
        // assertRows compares getId with these merchant ids, so the filter row's id comes from
        // merchantId.
        ListFoodRecent row = new ListFoodRecent();
        row.setMerchantId(id);
        row.setFoodName("food " + id);
        row.setDistance(distance);
        return row;
    }

    private static ListFoodNonRecent otherFood(String id, String distance) {
        ListFoodNonRecent row = new ListFoodNonRecent();
        row.setMerchantId(id);
        row.setFoodName("food " + id);
        row.setDistance(distance);
        return row;
    }

    private static ListMerchantRecent recentMerchant(String id, String distance) {
        ListMerchantRecent row = new ListMerchantRecent();
        row.setMerchantId(id);
        row.setMerchantName("merchant " + id);
        row.setDistance(distance);
        return row;
    }

    private static ListMerchantNonRecent otherMerchant(String id, String distance) {
        ListMerchantNonRecent row = new ListMerchantNonRecent();
        row.setMerchantId(id);
        row.setMerchantName("merchant " + id);
        row.setDistance(distance);
        return row;
    }

    @Test
    public void searchResultsAreSectionedRecentFirst() {
        ApiSearchFood food = new ApiSearchFood();
        // Distances are sent as 007 and 3, then 4 and 12; the expected 7 shows that leading zeros
        // are dropped while the order is kept.
        food.setListFoodRecent(Arrays.asList(recentFood("1", "007"), recentFood("2", "3")));
        food.setListFoodNonRecent(Arrays.asList(otherFood("3", "4"), otherFood("4", "12")));
        List<SampleFoodFilter> foods = DummyData.getSampleFoodFilter(food);
        assertRows(foods, "Foods", new String[]{"1", "2", "3", "4"}, new int[]{1, 0, 2, 0},
                new String[]{"7", "3", "4", "12"});
        // For food rows the name column comes from the food name.
        assertEquals("food 3", foods.get(2).getName());

        // Without recent rows the list starts with the non-recent section's marker.
        food.setListFoodRecent(new ArrayList<ListFoodRecent>());
        // With only non-recent rows, the first one, merchant 3, now carries the 2 marker.
        assertRows(DummyData.getSampleFoodFilter(food), "Foods", new String[]{"3", "4"}, new int[]{2, 0},
                new String[]{"4", "12"});

        ApiSearchMerchant merchant = new ApiSearchMerchant();
        merchant.setListMerchantRecent(Arrays.asList(recentMerchant("5", "1")));
        merchant.setListMerchantNonRecent(Arrays.asList(otherMerchant("6", "02"), otherMerchant("7", "9")));
        List<SampleFoodFilter> merchants = DummyData.getSampleMerchantFilter(merchant);
        // Merchants follow the same rules: one recent row flagged 1, then 6 flagged 2 with
        // distance 02 read as 2, then 7 flagged 0.
        assertRows(merchants, "Merchants", new String[]{"5", "6", "7"}, new int[]{1, 2, 0},
                new String[]{"1", "2", "9"});
        assertEquals("merchant 6", merchants.get(1).getName());
    }
}
