/*
 * Stand-in for the Gama customer API server (BuildConfig.BASE_URL + SUB_PATH, driver side
 * SUB_PATH2), which can't be had here. It answers the methods REST_Controller.ApiService posts to
 * (form params in, JSON out, {"status":1|0,"message":...} plus the method's data) from the request,
 * the orders placed so far and the files in stubs/data:
 *   getPaketBox (301)      box types of box_types.json
 *   getInsurance (302)     the box type's insured values, premium = value x insurance_percent / 100
 *   getPrice (108)         rates.json: max(min, base + per_km x whole km), + busy_surcharge_percent
 *                          inside busy_hours (Jakarta time), rounded up to round_to; stat_jam_sibuk 1/0
 *   validasiPromo (209)    promos.json: a known code inside its dates gives its value in rupiah
 *   getNearbyDriver (201)  drivers.json: drivers of the product within 5 km that are on no order
 *   getPlaceOrder (109)    stores every param as a new order (stage "0"), answers its order_id;
 *                          a later pick-up (tipe_pemesanan 2) must be in the future
 *   getOrderInfo (204)     the stored order, its stage and, once one took it, its driver
 *   getTrackDriver (205)   the driver's position; each call moves it a step toward the pick-up
 *                          (stages 2, 7, 9) or the destination (stage 8)
 *   cancelOrder            an active reason (reasons.json, id_status + tipe) cancels (stage "5")
 *                          an order not yet on its trip (8), done (4) or cancelled
 *   getInfo, getReasonReject, getBanner, getAddressCust   master data: info.json in the
 *                          request's language, active reasons (stsrc "A"), banners of today,
 *                          addresses.json of customer_id
 * and, on SUB_PATH2 as the back office or a driver app would, setStage (order_id, stage, id_driver).
 * The food methods are added by FoodRoutes. Unknown methods answer 404, a request missing a
 * required param 400, both with the same JSON form.
 */
package com.garlero.gama.stubs;

import com.garlero.gama.BuildConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.function.Predicate;

public class CustomerApiServer {

    /** Order stages as the app reads them. */
    public static final String STAGE_NEW = "0", STAGE_NO_DRIVER = "1", STAGE_TAKEN = "2", STAGE_DONE = "4",
            STAGE_CANCELLED = "5", STAGE_AT_PICKUP = "7", STAGE_ON_TRIP = "8", STAGE_TAKEN_LATER = "9";
    private static final List<String> TO_PICKUP = Arrays.asList(STAGE_TAKEN, STAGE_AT_PICKUP, STAGE_TAKEN_LATER);
    private static final double NEARBY_KM = 5;
    /** How far (degrees) a tracked driver moves per call, about 150 m. */
    private static final double STEP = 0.00135;

    static class Rates {
        List<Map<String, String>> busy_hours;
        int busy_surcharge_percent;
        int round_to;
        Map<String, Rate> products;
    }

    static class Rate {
        int base;
        int per_km;
        int min;
    }

    static class Promo {
        String kode_promo;
        int value;
        String valid_from;
        String valid_until;
    }

    static class Driver {
        String id_driver;
        String nama_driver;
        String plat_nomor;
        String handphone;
        String tipe_kendaraan;
        double lattitude;
        double longitude;
        List<String> products;
    }

    private final HttpServer server;
    private final Map<String, Function<Map<String, String>, Object>> routes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private int lastOrderId = 1000;
    private volatile Clock clock = Clock.system(ZoneId.of("Asia/Jakarta"));

    CustomerApiServer() throws IOException {
        JsonArray boxTypes = StubServers.data("box_types.json", JsonArray.class);
        Rates rates = StubServers.data("rates.json", Rates.class);
        List<Promo> promos = StubServers.data("promos.json", new TypeToken<List<Promo>>() { }.getType());
        List<Driver> driverList = StubServers.data("drivers.json", new TypeToken<List<Driver>>() { }.getType());
        for (Driver d : driverList) {
            drivers.put(d.id_driver, d);
        }
        Type rows = new TypeToken<List<Map<String, Object>>>() { }.getType();
        List<Map<String, Object>> info = StubServers.data("info.json", rows);
        List<Map<String, Object>> reasons = StubServers.data("reasons.json", rows);
        List<Map<String, Object>> banners = StubServers.data("banners.json", rows);
        List<Map<String, Object>> addresses = StubServers.data("addresses.json", rows);

        route("getPaketBox", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement box : boxTypes) {
                JsonObject row = box.getAsJsonObject().deepCopy();
                row.remove("insurance_percent");
                row.remove("insured_values");
                list.add(row);
            }
            return answer(1, "OK", "list_paket_box", list);
        });
        route("getInsurance", p -> {
            JsonObject box = boxType(boxTypes, required(p, "id_tipe_box"));
            if (box == null) {
                return answer(0, "Tipe box tidak ditemukan");
            }
            double percent = box.get("insurance_percent").getAsDouble();
            List<Map<String, String>> options = new ArrayList<>();
            for (JsonElement value : box.getAsJsonArray("insured_values")) {
                Map<String, String> option = new LinkedHashMap<>();
                option.put("nilai_barang", "" + value.getAsLong());
                option.put("nilai_insurance", "" + (long) Math.ceil(value.getAsLong() * percent / 100));
                options.add(option);
            }
            return answer(1, "OK", "list_insurance", options);
        });
        route("getPrice", p -> {
            String product = required(p, "id_product");
            int km = (int) Math.ceil(number(p, "total_km"));
            Rate rate = rates.products.get(product);
            if (rate == null) {
                return answer(0, "Layanan tidak tersedia untuk produk ini");
            }
            int price = Math.max(rate.min, rate.base + rate.per_km * km);
            boolean busy = busy(rates.busy_hours, LocalTime.now(clock));
            if (busy) {
                price += price * rates.busy_surcharge_percent / 100;
            }
            price = (price + rates.round_to - 1) / rates.round_to * rates.round_to;
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("id_product", product);
            detail.put("total_km", "" + km);
            detail.put("total_price", price);
            Map<String, Object> answer = answer(1, "OK", "detail_price", detail);
            answer.put("stat_jam_sibuk", busy ? 1 : 0);
            return answer;
        });
        route("validasiPromo", p -> {
            String code = required(p, "kode_promo").trim();
            LocalDate today = LocalDate.now(clock);
            for (Promo promo : promos) {
                if (promo.kode_promo.equalsIgnoreCase(code)) {
                    if (today.isBefore(LocalDate.parse(promo.valid_from)) || today.isAfter(LocalDate.parse(promo.valid_until))) {
                        return answer(0, "Kode promo " + promo.kode_promo + " tidak berlaku hari ini");
                    }
                    return answer(1, "Kode promo dipakai", "value_promo", "" + promo.value);
                }
            }
            return answer(0, "Kode promo " + code + " tidak ditemukan");
        });
        route("getNearbyDriver", p -> {
            String product = required(p, "id_product");
            double lat = number(p, "lattitude");
            double lng = number(p, "longitude");
            List<Driver> found = new ArrayList<>();
            for (Driver d : drivers.values()) {
                if (d.products.contains(product) && activeOrderOf(d.id_driver) == null && km(lat, lng, d.lattitude, d.longitude) <= NEARBY_KM) {
                    found.add(d);
                }
            }
            found.sort(Comparator.comparingDouble(d -> km(lat, lng, d.lattitude, d.longitude)));
            List<Map<String, String>> nearby = new ArrayList<>();
            for (Driver d : found) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id_driver", d.id_driver);
                row.put("lat", "" + d.lattitude);
                row.put("lon", "" + d.longitude);
                row.put("distance", String.format(Locale.ROOT, "%.1f", km(lat, lng, d.lattitude, d.longitude)));
                nearby.add(row);
            }
            return answer(1, "OK", "nearby", nearby);
        });
        route("getPlaceOrder", p -> {
            required(p, "id_product");
            number(p, "lattitude_origin");
            number(p, "longitude_origin");
            if ("2".equals(p.get("tipe_pemesanan"))) {
                LocalDateTime pickUp = LocalDateTime.of(LocalDate.parse(required(p, "tgl_pengambilan")),
                        LocalTime.parse(required(p, "jam_pengambilan").replaceAll("\\b(\\d)\\b", "0$1")));
                if (!pickUp.isAfter(LocalDateTime.now(clock))) {
                    return answer(0, "Waktu pengambilan sudah lewat");
                }
            }
            Map<String, String> order = new LinkedHashMap<>(p);
            String orderId = "" + (++lastOrderId);
            order.put("order_id", orderId);
            order.put("stage", STAGE_NEW);
            order.put("id_driver", "");
            orders.put(orderId, order);
            return answer(1, "Pesanan diterima", "order_id", orderId);
        });
        route("getOrderInfo", p -> {
            Map<String, String> order = orders.get(p.get("order_id"));
            if (order == null) {
                return answer(0, "Pesanan tidak ditemukan");
            }
            return orderInfo(order);
        });
        route("getTrackDriver", p -> {
            Driver d = drivers.get(required(p, "id_driver"));
            if (d == null) {
                return answer(0, "Pengemudi tidak ditemukan");
            }
            Map<String, String> order = activeOrderOf(d.id_driver);
            if (order != null) {
                String to = order.get("stage").equals(STAGE_ON_TRIP) ? "desti" : "origin";
                moveToward(d, parse(order.get("lattitude_" + to)), parse(order.get("longitude_" + to)));
            }
            Map<String, Object> answer = answer(1, "OK", "id_driver", d.id_driver);
            answer.put("lattitude", d.lattitude);
            answer.put("longitude", d.longitude);
            return answer;
        });
        route("cancelOrder", p -> {
            Map<String, String> order = orders.get(required(p, "order_id"));
            if (order == null) {
                return answer(0, "Pesanan tidak ditemukan");
            }
            Map<String, Object> reason = null;
            for (Map<String, Object> r : reasons) {
                if (r.get("id_status").equals(p.get("id_status")) && r.get("tipe").equals(p.get("tipe")) && "A".equals(r.get("stsrc"))) {
                    reason = r;
                }
            }
            if (reason == null) {
                return answer(0, "Alasan pembatalan tidak dikenal");
            }
            if (Arrays.asList(STAGE_ON_TRIP, STAGE_DONE, STAGE_CANCELLED).contains(order.get("stage"))) {
                return answer(0, "Pesanan tidak dapat dibatalkan lagi");
            }
            order.put("stage", STAGE_CANCELLED);
            order.put("id_status", "" + reason.get("id_status"));
            return answer(1, "Pesanan dibatalkan", "order_id", order.get("order_id"));
        });
        route("getInfo", p -> {
            String language = "2".equals(p.get("language")) ? "2" : "1";
            return answer(1, "OK", "list_info", select(info, r -> language.equals(r.get("language")), "language"));
        });
        route("getReasonReject", p -> answer(1, "OK", "list_reason_reject", select(reasons, r -> "A".equals(r.get("stsrc")))));
        route("getBanner", p -> {
            LocalDate today = LocalDate.now(clock);
            return answer(1, "OK", "list_banner", select(banners,
                    r -> !today.isBefore(LocalDate.parse((String) r.get("active_from"))) && !today.isAfter(LocalDate.parse((String) r.get("active_until"))),
                    "active_from", "active_until"));
        });
        route("getAddressCust", p -> answer(1, "OK", "list_address_cust",
                select(addresses, r -> r.get("customer_id").equals(p.get("customer_id")), "customer_id")));
        FoodRoutes.register(this);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL of this server, for gama.api.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds or replaces the handler of a customer API method; its result is sent as JSON. */
    public void route(String method, Function<Map<String, String>, Object> handler) {
        routes.put(method, handler);
    }

    /** The params of every request of that method, in order. */
    public List<Map<String, String>> received(String method) {
        List<Map<String, String>> list = received.get(method);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** Forgets the requests received so far (each test starts with an empty log). */
    public void clearReceived() {
        received.clear();
    }

    /**
     * Moves an order to a stage, as the back office or a driver app does; a driverId (may be
     * null) assigns that driver.
     */
    public synchronized void setStage(String orderId, String stage, String driverId) {
        Map<String, String> order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("Pesanan " + orderId + " tidak ditemukan");
        }
        if (driverId != null && !driverId.isEmpty()) {
            if (!drivers.containsKey(driverId)) {
                throw new IllegalArgumentException("Pengemudi " + driverId + " tidak ditemukan");
            }
            order.put("id_driver", driverId);
        }
        order.put("stage", stage);
    }

    /** The clock the rules read (busy hours, promo and banner dates, pick-up times). */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        String base = path.substring(0, path.lastIndexOf('/'));
        Map<String, String> params = StubServers.form(StubServers.body(exchange));
        params.putAll(StubServers.form(exchange.getRequestURI().getRawQuery()));
        Function<Map<String, String>, Object> handler = null;
        if (base.equals(BuildConfig.SUB_PATH)) {
            handler = routes.get(method);
        } else if (base.equals(BuildConfig.SUB_PATH2) && method.equals("setStage")) {
            handler = p -> {
                setStage(required(p, "order_id"), required(p, "stage"), p.get("id_driver"));
                return answer(1, "Stage diperbarui", "order_id", p.get("order_id"));
            };
        }
        if (handler == null) {
            StubServers.send(exchange, 404, answer(0, "Metode " + path + " tidak dikenal"));
            return;
        }
        received.computeIfAbsent(method, m -> new CopyOnWriteArrayList<>()).add(params);
        try {
            Object answer;
            synchronized (this) {
                answer = handler.apply(params);
            }
            StubServers.send(exchange, 200, answer);
        } catch (IllegalArgumentException e) {
            StubServers.send(exchange, 400, answer(0, e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            StubServers.send(exchange, 500, answer(0, "Kesalahan server: " + e));
        }
    }

    private Map<String, Object> orderInfo(Map<String, String> order) {
        Map<String, Object> info = answer(1, "OK");
        info.put("id_product", (int) parse(order.get("id_product")));
        info.put("order_id", order.get("order_id"));
        info.put("id_driver", order.get("id_driver"));
        info.put("stage", order.get("stage"));
        info.put("asal", text(order, "jemputan"));
        info.put("tujuan", text(order, "tujuan"));
        for (String key : new String[]{"lattitude_origin", "longitude_origin", "lattitude_desti", "longitude_desti"}) {
            info.put(key, parse(order.get(key)));
        }
        info.put("total_km", text(order, "total_km"));
        info.put("total_amount", text(order, "total_amount"));
        info.put("voucher_amount", "" + (long) Math.max(0, parse(order.get("amount")) - parse(order.get("total_amount"))));
        info.put("note_origin", text(order, "note_origin"));
        info.put("note_dest", text(order, "note_dest"));
        info.put("nama_detail_barang", text(order, "nama_detail_barang"));
        info.put("nama_penerima", text(order, "nama_penerima"));
        Driver d = drivers.get(order.get("id_driver"));
        info.put("foto_driver", null);
        info.put("nama_driver", d == null ? "" : d.nama_driver);
        info.put("tipe_kendaraan", d == null ? "" : d.tipe_kendaraan);
        info.put("plat_nomor", d == null ? "" : d.plat_nomor);
        info.put("handphone_driver", d == null ? "" : d.handphone);
        return info;
    }

    /** The order a driver is working on (taken, at pick-up or on its trip), or null. */
    private Map<String, String> activeOrderOf(String driverId) {
        for (Map<String, String> order : orders.values()) {
            if (order.get("id_driver").equals(driverId)
                    && (TO_PICKUP.contains(order.get("stage")) || order.get("stage").equals(STAGE_ON_TRIP))) {
                return order;
            }
        }
        return null;
    }

    private static void moveToward(Driver d, double lat, double lng) {
        double dLat = lat - d.lattitude;
        double dLng = lng - d.longitude;
        double dist = Math.hypot(dLat, dLng);
        double f = dist <= STEP ? 1 : STEP / dist;
        d.lattitude += dLat * f;
        d.longitude += dLng * f;
    }

    private static JsonObject boxType(JsonArray boxTypes, String id) {
        for (JsonElement box : boxTypes) {
            if (box.getAsJsonObject().get("id_tipe_box").getAsString().equals(id)) {
                return box.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean busy(List<Map<String, String>> busyHours, LocalTime now) {
        for (Map<String, String> span : busyHours) {
            if (!now.isBefore(LocalTime.parse(span.get("from"))) && now.isBefore(LocalTime.parse(span.get("to")))) {
                return true;
            }
        }
        return false;
    }

    /** Rows of a data file that pass the test, without the given (server-side) keys. */
    private static List<Map<String, Object>> select(List<Map<String, Object>> rows,
                                                    Predicate<Map<String, Object>> test, String... drop) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (test.test(row)) {
                Map<String, Object> copy = new LinkedHashMap<>(row);
                copy.keySet().removeAll(Arrays.asList(drop));
                list.add(copy);
            }
        }
        return list;
    }

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static Map<String, Object> answer(int status, String message, Object... more) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        for (int i = 0; i < more.length; i += 2) {
            answer.put((String) more[i], more[i + 1]);
        }
        return answer;
    }

    private static String required(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Parameter " + name + " wajib diisi");
        }
        return value;
    }

    private static double number(Map<String, String> p, String name) {
        try {
            return Double.parseDouble(required(p, name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Parameter " + name + " harus berupa angka");
        }
    }

    /** A stored number, 0 when the order did not carry one. */
    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Map<String, String> order, String key) {
        String value = order.get(key);
        return value == null ? "" : value;
    }
}
