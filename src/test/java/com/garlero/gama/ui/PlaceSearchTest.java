/*
 * A single test drives the destination search from the box vehicle list to a chosen place. It
 * picks the first of three vehicle types and builds BoxOrderActivity from the intent the list
 * started. It waits for one nearby-driver request so the screen is settled before the destination
 * field is used. Typing then fills the field's adapter with predictions. Picking the second one
 * should bring a price request, the place's address in tvEndLocation and a map marker at its
 * coordinates.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.libraries.places.compat.AutocompletePrediction;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Text typed in a location field brings suggestions from the place-search API (after a
 * login, as no token is stored yet); picking one resolves the place and sets it as the point.
 */
public class PlaceSearchTest extends GamaTestBase {

    @Test
    public void typedTextSuggestsPlacesAndThePickedOneBecomesTheDestination() throws Exception {
        // Permissions and the device position are set before any activity is built, because the
        // screens read them during setup.
        grantAll();
        setLocation(-6.2, 106.8);
        BoxVehicleActivity boxes = Robolectric.buildActivity(BoxVehicleActivity.class).setup().get();
        RecyclerView types = boxes.findViewById(R.id.rvList);
        // The list fills after setup, so the click waits until all three vehicle rows exist.
        await(() -> types.getChildCount() == 3);
        types.getChildAt(0).findViewById(R.id.llChoose).performClick();
        // The order screen is built from the exact intent the list started, so it gets whatever
        // extras the chosen row put there.
        BoxOrderActivity screen = Robolectric.buildActivity(BoxOrderActivity.class,
                shadowOf(boxes).getNextStartedActivity()).setup().get();
        await(() -> servers.customer().received("getNearbyDriver").size() == 1);

        screen.findViewById(R.id.tvEndLocation).performClick();
        AutoCompleteTextView field = screen.findViewById(R.id.acEndLocation);
        // A null token here is what lets the later non-null check show that the search itself
        // stored one.
        assertNull(SharedPreferencesProvider.getInstance(screen).getTokenInjection());
        field.setText("thamrin");
        ListAdapter suggestions = field.getAdapter();
        await(() -> suggestions.getCount() == 2);
        // the search logged in first and kept the token
        assertNotNull(SharedPreferencesProvider.getInstance(screen).getTokenInjection());
        assertEquals("Bundaran HI", ((AutocompletePrediction) suggestions.getItem(0)).getPrimaryText(null).toString());
        assertEquals("Grand Indonesia", ((AutocompletePrediction) suggestions.getItem(1)).getPrimaryText(null).toString());

        // The listener is called directly with null parent and view, so the pick rests on position
        // 1 alone, which is Grand Indonesia in the list checked above.
        field.getOnItemClickListener().onItemClick(null, null, 1, 1);

        // A single getPrice request marks that the picked place was resolved and the trip priced.
        await(() -> servers.customer().received("getPrice").size() == 1);
        assertEquals("Jl. M.H. Thamrin No.1, Menteng, Jakarta Pusat, DKI Jakarta",
                ((TextView) screen.findViewById(R.id.tvEndLocation)).getText().toString());
        // Any marker counts, because the loop ORs every match; the exact double comparison needs
        // the resolved coordinates unchanged.
        boolean marked = false;
        SupportMapFragment map = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        for (Marker marker : map.getGoogleMap().getMarkers()) {
            marked |= marker.getPosition().latitude == -6.195141 && marker.getPosition().longitude == 106.820236;
        }
        assertTrue(marked);
    }
}
