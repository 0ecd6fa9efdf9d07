/*
 * Starts the stand-ins of the two servers the app talks to and can't reach here: the Gama customer
 * API (CustomerApiServer, for BuildConfig.BASE_URL + SUB_PATH/SUB_PATH2) and the place-search API
 * (PlaceSearchServer, for BuildConfig.BASE_URL_GOOGLE_INJECTION). Both listen on 127.0.0.1 on free
 * ports; the system properties gama.api.url and gama.injection.url point the app's clients at them
 * (read when REST_Controller.setUp() and ApiFactory.getApi() build the clients).
 */
package com.garlero.gama.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServers {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final CustomerApiServer customer;
    private final PlaceSearchServer places;

    private StubServers() throws IOException {
        customer = new CustomerApiServer();
        places = new PlaceSearchServer();
    }

    public static StubServers start() {
        try {
            StubServers servers = new StubServers();
            System.setProperty("gama.api.url", servers.customer.url());
            System.setProperty("gama.injection.url", servers.places.url());
            return servers;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
    }

    public CustomerApiServer customer() {
        return customer;
    }

    public PlaceSearchServer places() {
        return places;
    }

    public void stop() {
        customer.stop();
        places.stop();
    }

    /** A data file of stubs/data (on the class path as /stubs/<file>) read into the given type. */
    static <T> T data(String file, Type type) {
        try (Reader in = new InputStreamReader(StubServers.class.getResourceAsStream("/stubs/" + file), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (IOException e) {
            throw new IllegalStateException("stubs/" + file, e);
        }
    }

    static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** name=value pairs of a form body or a query string, decoded. */
    static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    static void send(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] json = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
