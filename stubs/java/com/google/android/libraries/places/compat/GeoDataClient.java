// Stand-in for the Places SDK compat GeoDataClient (com.google.android.libraries.places.compat):
// getPlaceById looks the ids up in the class-path file /stubs/places.json
// ([{"place_id","name","address","lat","lng","phone","website"}]) and completes the Task on the
// main thread: with the places found, or failing when none of the ids is known (the app listens
// for success only).
package com.google.android.libraries.places.compat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GeoDataClient {

    /** One row of places.json. */
    private static class Row {
        String place_id;
        String name;
        String address;
        double lat;
        double lng;
        String phone;
        String website;
    }

    GeoDataClient(Context context) {
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        final TaskCompletionSource<PlaceBufferResponse> source = new TaskCompletionSource<>();
        Row[] rows;
        try (Reader reader = new InputStreamReader(GeoDataClient.class.getResourceAsStream("/stubs/places.json"), StandardCharsets.UTF_8)) {
            rows = new Gson().fromJson(reader, Row[].class);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> source.setException(e));
            return source.getTask();
        }
        final List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (Row row : rows) {
                if (row.place_id.equals(id)) {
                    found.add(new Place(row.place_id, row.name, row.address, row.phone, row.website, new LatLng(row.lat, row.lng)));
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (found.isEmpty()) {
                source.setException(new IllegalArgumentException("GeoDataClient stand-in: no place in places.json for the given ids"));
            } else {
                source.setResult(new PlaceBufferResponse(found));
            }
        });
        return source.getTask();
    }
}
