/*
 * Builds the lists that the app's screens display. Some methods return hard-coded samples:
 * services, cancel reasons, rental packets and order steps. The others reshape API responses or
 * Realm query results into display rows. Every method is static, builds a fresh ArrayList on each
 * call and shares no state, so they can be called in any order. The history-location, food-search
 * and merchant-search conversions mark only the first row of each group, with a type label or a
 * nonzero isRecent, which shows where each section begins; all conversions keep the order of their
 * input lists.
 */
package com.garlero.gama.utils;

import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.DummyHelp;
import com.garlero.gama.retrofit.object.Food;
import com.garlero.gama.retrofit.object.FoodCategory;
import com.garlero.gama.retrofit.object.HelpDetail;
import com.garlero.gama.retrofit.object.HistoryLocation;
import com.garlero.gama.retrofit.object.OrdersProcess;
import com.garlero.gama.retrofit.object.PacketRent;
import com.garlero.gama.retrofit.object.Product;
import com.garlero.gama.retrofit.object.SampleFoodFilter;
import com.garlero.gama.retrofit.response.ApiBasic;
import com.garlero.gama.retrofit.response.ApiSearchFood;
import com.garlero.gama.retrofit.response.ApiSearchMerchant;
import com.garlero.gama.retrofit.response.Help;
import com.garlero.gama.retrofit.response.ListFoodNonRecent;
import com.garlero.gama.retrofit.response.ListFoodRecent;
import com.garlero.gama.retrofit.response.ListMerchantNonRecent;
import com.garlero.gama.retrofit.response.ListMerchantRecent;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; every method is a static factory that returns a new list.
 */
public class DummyData {
    /**
     * Returns five ApiBasic rows with the string ids "1" to "5", in that order.
     */
    public static ArrayList<ApiBasic> getSample() {
        ArrayList<ApiBasic> listSample = new ArrayList<>();
        ApiBasic sample = new ApiBasic();
        sample.setId("1");
        sample.setTitle("OJEK");
        listSample.add(sample);

        sample = new ApiBasic();
        sample.setId("2");
        sample.setTitle("CAR");
        listSample.add(sample);

        sample = new ApiBasic();
        sample.setId("3");
        sample.setTitle("Examp 3");
        listSample.add(sample);

        sample = new ApiBasic();
        sample.setId("4");
        sample.setTitle("Examp 4");
        listSample.add(sample);

        sample = new ApiBasic();
        sample.setId("5");
        sample.setTitle("Examp 5");
        listSample.add(sample);
        return listSample;
    }

    /**
     * Lists the service tiles in display order. The numeric ids are not sequential (1, 2, 11, 10,
     * 12, 5, 4, 3, 8), so code that looks up a product must match on its id, not on its position
     * in the list.
     */
    public static ArrayList<Product> getSampleProduct() {
        ArrayList<Product> listSample = new ArrayList<>();

        Product sample = new Product();
        sample.setImage(R.drawable.ic_ojek);
        sample.setId(1);//gama ojek
        sample.setName("Gama Ojek");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_car);
        sample.setId(2);//airport car
        sample.setName("Airport Car");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_port);
        sample.setId(11);//port car
        sample.setName("Port Car");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_car_gama);
        sample.setId(10);//gama car
        sample.setName("Gama Car");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_premium);
        sample.setId(12);//premium car
        sample.setName("Premium Car");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_food);
        sample.setId(5);//gama food
        sample.setName("Gama Food");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_send);
        sample.setId(4);//gama send
        sample.setName("Gama Send");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_box);
        sample.setId(3);//gama box
        sample.setName("Gama Box");
        listSample.add(sample);

        sample = new Product();
        sample.setImage(R.drawable.ic_rent);
        sample.setId(8);//city rent car
        sample.setName("City Rent Car");
        listSample.add(sample);

        return listSample;
    }

    /**
     * Returns three fixed OrdersProcess entries in insertion order; they are not sorted by their
     * date field.
     */
    public static ArrayList<OrdersProcess> getSampleOrdersProgress() {
        ArrayList<OrdersProcess> listData = new ArrayList<>();

        OrdersProcess data = new OrdersProcess();
        data.setDate("2017-01-01 10:00:00");
        data.setAddress("Jalan Tanjung Duren Utara");
        data.setStatus("Pengemudi dalam perjalanan");
        listData.add(data);

        data = new OrdersProcess();
        data.setDate("2017-01-03 10:00:00");
        data.setAddress("Jalan Tanjung Duren Utara2");
        data.setStatus("Pengemudi dalam perjalanan2");
        listData.add(data);

        data = new OrdersProcess();
        data.setDate("2017-01-02 10:00:00");
        data.setAddress("Jalan Tanjung Duren Utara3");
        data.setStatus("Pengemudi dalam perjalanan3");
        listData.add(data);

        return listData;
    }

    /**
     * Groups help rows into one DummyHelp per run of consecutive rows that share a product id, so
     * the input should arrive ordered by product. For ids 1,1,2,1 it yields three entries: product
     * 1 with two questions, product 2 with one, then product 1 again with one. An id outside the
     * matched set starts a run but adds no entry, so its questions appear nowhere. An empty input
     * returns an empty list.
     */
    public static ArrayList<DummyHelp> getSampleHelp(List<Help> help) {
        ArrayList<DummyHelp> listData = new ArrayList<>();


        // Starts empty, so the first row always opens a new group unless its own id is the empty
        // string.
        String idProductTemp = "";
        // Holds the current group's questions. It is replaced on each id change and passed as the
        // payload of the DummyHelp created for that group; later rows of the same run keep
        // appending to this same list object.
        ArrayList<HelpDetail> listDetail = new ArrayList<>();
        int sum = 0;
        for (Help helps : help) {
            if (!idProductTemp.equals(helps.getIdProduct())) {
                listDetail = new ArrayList<>();
                HelpDetail dataDetail = new HelpDetail();
                dataDetail.setQuestion(helps.getQuestion());
                dataDetail.setAnswer(helps.getAnswer());
                listDetail.add(dataDetail);
                if (sum == help.size() - 1) {
                } else if (sum != help.size() - 1) {
                }


                // Each branch maps a product id string to a title with HTML bold markup and an
                // icon; a null product id throws NullPointerException here.
                if (helps.getIdProduct().equals("1")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Gama <b>Ojek</b>");
                    data.setImage(R.drawable.ic_ojek1);
                    data.setPayload(listDetail);
                    listData.add(data);

                } else if (helps.getIdProduct().equals("2")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Airport <b>Car</b>");
                    data.setImage(R.drawable.ic_car1);
                    data.setPayload(listDetail);
                    listData.add(data);
                } else if (helps.getIdProduct().equals("11")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Port <b>Car</b>");
                    data.setImage(R.drawable.ic_port1);
                    data.setPayload(listDetail);
                    listData.add(data);

                } else if (helps.getIdProduct().equals("3")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Gama <b>Box</b>");
                    data.setImage(R.drawable.ic_box1);
                    data.setPayload(listDetail);
                    listData.add(data);
                } else if (helps.getIdProduct().equals("4")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Gama <b>Send</b>");
                    data.setImage(R.drawable.ic_send1);
                    data.setPayload(listDetail);
                    listData.add(data);
                } else if (helps.getIdProduct().equals("5")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Gama <b>Rent</b>");
                    data.setPayload(listDetail);
                    data.setImage(R.drawable.ic_rent1);
                    listData.add(data);
                } else if (helps.getIdProduct().equals("10")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Gama <b>Car</b>");
                    data.setImage(R.drawable.ic_car_gama);
                    data.setPayload(listDetail);
                    listData.add(data);
                } else if (helps.getIdProduct().equals("12")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Premium <b>Car</b>");
                    data.setImage(R.drawable.ic_premium1);
                    data.setPayload(listDetail);
                    listData.add(data);
                } else if (helps.getIdProduct().equals("6")) {
                    DummyHelp data = new DummyHelp();
                    data.setTitle("Gama <b>Food</b>");
                    data.setImage(R.drawable.ic_food1);
                    data.setPayload(listDetail);
                    listData.add(data);
                }
                // Remembers the id so that the next row can tell whether it continues this run.
                idProductTemp = helps.getIdProduct();
            } else if (idProductTemp.equals(helps.getIdProduct())) {


                // Same product as the previous row: the question joins the group already created,
                // and no new DummyHelp is made.
                HelpDetail dataDetail = new HelpDetail();
                dataDetail.setQuestion(helps.getQuestion());
                dataDetail.setAnswer(helps.getAnswer());
                listDetail.add(dataDetail);
                idProductTemp = helps.getIdProduct();
            }
            sum++;
        }


        return listData;
    }

    /**
     * Fixed list of three cancel-order reasons with ids "1" to "3"; the caller reads the chosen
     * reason's id from the ApiBasic.
     */
    public static ArrayList<ApiBasic> getSampleCancelOrder() {
        ArrayList<ApiBasic> listSample = new ArrayList<>();
        ApiBasic sample = new ApiBasic();
        sample.setId("1");
        sample.setTitle("Saya ingin mengganti alamat");
        listSample.add(sample);

        sample = new ApiBasic();
        sample.setId("2");
        sample.setTitle("Saya ingin ubah tipe pembayaran");
        listSample.add(sample);

        sample = new ApiBasic();
        sample.setId("3");
        sample.setTitle("Saya menunggu terlalu lama");
        listSample.add(sample);

        return listSample;
    }

    /**
     * Flattens the three saved-address groups into one list, in the order rumah, kantor, other.
     * Within each group only the first row gets the group label, and the rest get an empty type.
     * For 2 rumah, 0 kantor and 1 other address, the types are "RUMAH", "", "OTHER"; an empty
     * group adds no rows and therefore no label.
     */
    public static ArrayList<HistoryLocation> getSampleHistoryLocation(RealmResults<AddressCust> rumah,
                                                                      RealmResults<AddressCust> kantor,
                                                                      RealmResults<AddressCust> other) {
        ArrayList<HistoryLocation> listSample = new ArrayList<>();

        for (int j = 0; j < rumah.size(); j++) {
            AddressCust data = rumah.get(j);
            HistoryLocation dataresult = new HistoryLocation();
            if (j == 0) {
                dataresult.setType("RUMAH");
            } else {
                dataresult.setType("");
            }
            // Location text is always empty; only the coordinates and the note are copied from the
            // AddressCust.
            dataresult.setLocation("");
            dataresult.setLatitude(data.getLattitude());
            dataresult.setLongtitude(data.getLongitude());
            dataresult.setNote(data.getNote());
            listSample.add(dataresult);
        }

        for (int j = 0; j < kantor.size(); j++) {
            AddressCust data = kantor.get(j);
            HistoryLocation dataresult = new HistoryLocation();
            if (j == 0) {
                dataresult.setType("KANTOR");
            } else {
                dataresult.setType("");
            }
            dataresult.setLocation("");
            dataresult.setLatitude(data.getLattitude());
            dataresult.setLongtitude(data.getLongitude());
            dataresult.setNote(data.getNote());
            listSample.add(dataresult);
        }

        for (int j = 0; j < other.size(); j++) {
            AddressCust data = other.get(j);
            HistoryLocation dataresult = new HistoryLocation();
            if (j == 0) {
                dataresult.setType("OTHER");
            } else {
                dataresult.setType("");
            }
            dataresult.setLocation("");
            dataresult.setLatitude(data.getLattitude());
            dataresult.setLongtitude(data.getLongitude());
            dataresult.setNote(data.getNote());
            listSample.add(dataresult);
        }

        return listSample;
    }

    public static ArrayList<PacketRent> getSamplePacket() {
        ArrayList<PacketRent> listData = new ArrayList<>();

        // Runs for i = 1 to 8, giving eight unchecked packets; for example, i = 3 gives id "3",
        // name "PAKET 3 JAM" and price "3 IDR".
        for (int i = 1; i < 9; i++) {
            PacketRent packet = new PacketRent();
            packet.setId("" + i);
            packet.setName("PAKET " + i + " JAM");
            packet.setPrice(i + " IDR");
            packet.setCheck(false);
            listData.add(packet);
        }

        return listData;
    }

    /**
     * Keeps the foods whose foodCategoryId equals the category's id, in input order. The kept
     * items are the same Food objects as in the input, so resetting qty to 0 is also visible
     * through the caller's list. A null foodCategoryId throws NullPointerException.
     */
    public static ArrayList<Food> getFood(FoodCategory category, List<Food> food) {
        ArrayList<Food> listData = new ArrayList<>();
        for (Food f : food) {
            if (f.foodCategoryId.equals(category.getFoodCategoryId())) {
                f.setQty(0);
                listData.add(f);
            }
        }

        return listData;
    }

    /**
     * Builds the food search rows: all recent results first, then all non-recent ones, each typed
     * "Foods". isRecent is 1 on the first recent row, 2 on the first non-recent row and 0 on every
     * other row; with 2 recent and 1 non-recent result, the values are 1, 0, 2. A null list from
     * the response throws NullPointerException when iterated.
     */
    public static ArrayList<SampleFoodFilter> getSampleFoodFilter(ApiSearchFood food) {
        ArrayList<SampleFoodFilter> listData = new ArrayList<>();

        List<ListFoodNonRecent> listNonRecent = food.getListFoodNonRecent();
        List<ListFoodRecent> listRecent = food.getListFoodRecent();

        // This counter only decides which row gets the section marker.
        int no = 0;
        for (ListFoodRecent data : listRecent) {
            SampleFoodFilter sample = new SampleFoodFilter();
            // String concatenation turns a null id or name into the text "null" instead of
            // failing.
            sample.setId("" + data.getMerchantId());
            sample.setName("" + data.getFoodName());
            sample.setType("Foods");
            if (no == 0)
                sample.setIsRecent(1);
            else
                sample.setIsRecent(0);

            // Distance must parse as a whole number. "007" becomes "7", while "1.5", an empty
            // string or null throws NumberFormatException and aborts the whole list.
            sample.setDistance("" + Integer.parseInt(data.getDistance()));
            listData.add(sample);
            no++;
        }

        int n = 0;
        for (ListFoodNonRecent data : listNonRecent) {
            SampleFoodFilter sample = new SampleFoodFilter();
            sample.setId("" + data.getMerchantId());
            sample.setName("" + data.getFoodName());
            sample.setType("Foods");
            if (n == 0)
                sample.setIsRecent(2);
            else
                sample.setIsRecent(0);
            sample.setDistance("" + Integer.parseInt(data.getDistance()));
            listData.add(sample);
            n++;
        }

        return listData;
    }


    /**
     * Same layout as the food search rows, but each row carries the merchant name and the type
     * "Merchants". The first recent row gets isRecent 1, the first non-recent row gets 2, and the
     * rest get 0.
     */
    public static ArrayList<SampleFoodFilter> getSampleMerchantFilter(ApiSearchMerchant merchant) {
        ArrayList<SampleFoodFilter> listData = new ArrayList<>();

        List<ListMerchantNonRecent> listNonRecent = merchant.getListMerchantNonRecent();
        List<ListMerchantRecent> listRecent = merchant.getListMerchantRecent();

        int no = 0;
        for (ListMerchantRecent data : listRecent) {
            SampleFoodFilter sample = new SampleFoodFilter();
            sample.setId("" + data.getMerchantId());
            sample.setName("" + data.getMerchantName());
            sample.setType("Merchants");
            if (no == 0)
                sample.setIsRecent(1);
            else
                sample.setIsRecent(0);
            // The same whole-number rule for distance applies to merchant rows.
            sample.setDistance("" + Integer.parseInt(data.getDistance()));
            listData.add(sample);
            no++;
        }

        int n = 0;
        for (ListMerchantNonRecent data : listNonRecent) {
            SampleFoodFilter sample = new SampleFoodFilter();
            sample.setId("" + data.getMerchantId());
            sample.setName("" + data.getMerchantName());
            sample.setType("Merchants");
            if (n == 0)
                sample.setIsRecent(2);
            else
                sample.setIsRecent(0);
            // A non-integer distance in a non-recent merchant throws NumberFormatException, as
            // above.
            sample.setDistance("" + Integer.parseInt(data.getDistance()));
            listData.add(sample);
            n++;
        }

        return listData;
    }
}
