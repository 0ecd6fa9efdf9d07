// Stand-in for the Google Maps SDK's SupportMapFragment (com.google.android.gms.maps): the real one
// draws only through Google Play services on a device. This one shows an empty FrameLayout (a
// subclass may add children to it) and hands out one GoogleMap that keeps what the app adds.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** As the SDK: the callback comes later, on the main thread. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(getGoogleMap()));
    }

    /** Not in the SDK: the map of this fragment, so a test can read its markers, lines and camera. */
    public GoogleMap getGoogleMap() {
        if (map == null) {
            map = new GoogleMap(this);
        }
        return map;
    }
}
