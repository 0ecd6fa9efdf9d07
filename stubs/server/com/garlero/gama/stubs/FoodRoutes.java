/*
 * Stand-in for the food part of the Gama customer API server (BuildConfig.BASE_URL + SUB_PATH):
 * the methods getFoodCategory, getMerchantByCategory, searchFood, searchMerchant and
 * getMerchantMenu that REST_Controller.ApiService posts to. Every answer is computed from the
 * request and stubs/food.json (categories; merchants with position, categories, hours and menu).
 * Rules: only merchants within radius_km of the customer's point (lattitude/longitude) are offered,
 * nearest first, distance in whole metres; a merchant whose menu this customer_id opened before
 * (an earlier getMerchantMenu received by the server) is "recent" and comes in the recent lists.
 * A search without a numeric point answers 400, as CustomerApiServer does for a missing param.
 */
package com.garlero.gama.stubs;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FoodRoutes {

    static class Data {
        double radius_km;
        List<Category> categories;
        List<Merchant> merchants;
    }

    static class Category {
        String category_id;
        String name_category;
    }

    static class Merchant {
        String merchant_id;
        String merchant_name;
        String address;
        double lat;
        double lng;
        List<String> categories;
        String start_operation;
        String end_operation;
        List<Map<String, String>> menu_categories;
        List<Map<String, String>> foods;
    }

    /** A merchant with its distance from the request's point. */
    static class Near {
        Merchant m;
        int distance;
        boolean recent;
    }

    public static void register(CustomerApiServer s) {
        Data data = load();

        s.route("getFoodCategory", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Category c : data.categories) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("category_id", c.category_id);
                row.put("name_category", c.name_category);
                list.add(row);
            }
            return CustomerApiServer.answer(1, "OK", "list_food_category", list);
        });

        s.route("getMerchantByCategory", p -> {
            String categoryId = p.get("category_id");
            boolean known = false;
            for (Category c : data.categories) known |= c.category_id.equals(categoryId);
            if (!known) return CustomerApiServer.answer(0, "Kategori tidak ditemukan");
            List<Near> found = new ArrayList<>();
            for (Near n : near(s, data, p)) {
                if (n.m.categories.contains(categoryId)) found.add(n);
            }
            return merchants(found);
        });

        s.route("searchMerchant", p -> {
            String keyword = lower(p.get("keyword"));
            List<Near> found = new ArrayList<>();
            for (Near n : near(s, data, p)) {
                if (lower(n.m.merchant_name).contains(keyword)) found.add(n);
            }
            return merchants(found);
        });

        s.route("searchFood", p -> {
            String keyword = lower(p.get("keyword"));
            List<Map<String, Object>> recent = new ArrayList<>();
            List<Map<String, Object>> nonRecent = new ArrayList<>();
            for (Near n : near(s, data, p)) {
                for (Map<String, String> f : n.m.foods) {
                    if (!lower(f.get("food_name")).contains(keyword)) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("merchant_food_id", f.get("food_id"));
                    row.put("food_name", f.get("food_name"));
                    row.put("merchant_id", n.m.merchant_id);
                    row.put("distance", "" + n.distance);
                    (n.recent ? recent : nonRecent).add(row);
                }
            }
            return CustomerApiServer.answer(1, "OK", "list_food_recent", recent, "list_food_non_recent", nonRecent);
        });

        s.route("getMerchantMenu", p -> {
            Merchant m = null;
            for (Merchant x : data.merchants) if (x.merchant_id.equals(p.get("merchant_id"))) m = x;
            if (m == null) return CustomerApiServer.answer(0, "Merchant tidak ditemukan");
            Map<String, Object> merchant = new LinkedHashMap<>();
            merchant.put("merchant_id", m.merchant_id);
            merchant.put("merchant_name", m.merchant_name);
            merchant.put("address", m.address);
            merchant.put("start_operation", m.start_operation);
            merchant.put("end_operation", m.end_operation);
            Map<String, Object> r = CustomerApiServer.answer(1, "OK", "merchant", merchant);
            r.put("lattitude", m.lat);
            r.put("longitude", m.lng);
            r.put("list_food_category", m.menu_categories);
            r.put("list_food", m.foods);
            return r;
        });
    }

    static Data load() {
        try (InputStreamReader in = new InputStreamReader(
                FoodRoutes.class.getResourceAsStream("/stubs/food.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Data.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("stubs/food.json", e);
        }
    }

    /** Merchants within the radius of the request's point, nearest first, marked recent or not. */
    static List<Near> near(CustomerApiServer s, Data data, Map<String, String> p) {
        Set<String> opened = new HashSet<>();
        for (Map<String, String> q : s.received("getMerchantMenu")) {
            if (q.get("customer_id") != null && q.get("customer_id").equals(p.get("customer_id"))) {
                opened.add(q.get("merchant_id"));
            }
        }
        List<Near> list = new ArrayList<>();
        for (Merchant m : data.merchants) {
            int d = metres(m, p);
            if (d > data.radius_km * 1000) continue;
            Near n = new Near();
            n.m = m;
            n.distance = d;
            n.recent = opened.contains(m.merchant_id);
            list.add(n);
        }
        list.sort(Comparator.comparingInt(n -> n.distance));
        return list;
    }

    static Map<String, Object> merchants(List<Near> found) {
        List<Map<String, Object>> recent = new ArrayList<>();
        List<Map<String, Object>> nonRecent = new ArrayList<>();
        for (Near n : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("merchant_id", n.m.merchant_id);
            row.put("merchant_name", n.m.merchant_name);
            row.put("distance", "" + n.distance);
            (n.recent ? recent : nonRecent).add(row);
        }
        return CustomerApiServer.answer(1, "OK", "list_merchant_recent", recent, "list_merchant_non_recent", nonRecent);
    }

    /** The request's point; a missing or non-numeric one answers 400 (as CustomerApiServer does). */
    static double number(Map<String, String> p, String name) {
        try {
            return Double.parseDouble(p.get(name));
        } catch (NullPointerException | NumberFormatException e) {
            throw new IllegalArgumentException("Parameter " + name + " harus berupa angka");
        }
    }

    /** Distance from the request's point to the merchant, in whole metres. */
    static int metres(Merchant m, Map<String, String> p) {
        return (int) Math.round(1000 * CustomerApiServer.km(number(p, "lattitude"), number(p, "longitude"), m.lat, m.lng));
    }

    static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }
}
