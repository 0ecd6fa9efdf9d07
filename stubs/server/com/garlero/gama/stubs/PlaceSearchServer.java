/*
 * Stand-in for the place-search ("google-injection") API server at
 * BuildConfig.BASE_URL_GOOGLE_INJECTION, which can't be had here. It answers the two calls of
 * ApiInterface:
 *   POST v2/api/user/login   JSON {"username","password"}: a user of stubs/data/injection_users.json
 *                            gets a new access token (valid expired_token seconds) and refresh
 *                            token, as InjectionLoginResponse reads them; else 401
 *   GET  v2/api/google/place Authorization "Bearer <token>" (or the bare token), query address:
 *                            the places of stubs/data/places.json whose name or address contains
 *                            the text (case-insensitive); 401 without a valid token
 */
package com.garlero.gama.stubs;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PlaceSearchServer {

    static final String BASE = "/google-injection/";
    static final int TOKEN_SECONDS = 3600;

    private final HttpServer server;
    private final List<Map<String, Object>> users;
    private final List<Map<String, Object>> places;
    /** access token → when it expires (ms) */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    PlaceSearchServer() throws IOException {
        users = StubServers.data("injection_users.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        places = StubServers.data("places.json", new TypeToken<List<Map<String, Object>>>() { }.getType());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE + "v2/api/user/login", this::login);
        server.createContext(BASE + "v2/api/google/place", this::place);
        server.start();
    }

    /** Base URL of this server, for gama.injection.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, Object> body = StubServers.GSON.fromJson(StubServers.body(exchange), new TypeToken<Map<String, Object>>() { }.getType());
        for (Map<String, Object> user : users) {
            if (body != null && user.get("username").equals(body.get("username")) && user.get("password").equals(body.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
                Map<String, Object> answer = new LinkedHashMap<>(user);
                answer.remove("password");
                answer.put("id_users", ((Number) user.get("id_users")).intValue());
                answer.put("access_token", token);
                answer.put("scope", "read");
                answer.put("expired_token", TOKEN_SECONDS);
                answer.put("token_type", "bearer");
                answer.put("refresh_token", UUID.randomUUID().toString());
                StubServers.send(exchange, 200, answer);
                return;
            }
        }
        StubServers.send(exchange, 401, error("Bad credentials"));
    }

    private void place(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^bearer ", "").trim();
        Long expires = tokens.get(token);
        if (expires == null || expires < System.currentTimeMillis()) {
            StubServers.send(exchange, 401, error("Invalid or expired access token"));
            return;
        }
        String address = StubServers.form(exchange.getRequestURI().getRawQuery()).get("address");
        String text = address == null ? "" : address.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : places) {
            if (((String) place.get("name")).toLowerCase(Locale.ROOT).contains(text)
                    || ((String) place.get("address")).toLowerCase(Locale.ROOT).contains(text)) {
                found.add(place);
            }
        }
        StubServers.send(exchange, 200, found);
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("status", 401);
        error.put("message", message);
        return error;
    }
}
