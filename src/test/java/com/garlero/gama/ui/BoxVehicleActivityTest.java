/*
 * Drives BoxVehicleActivity through Robolectric against the server that GamaTestBase supplies. One
 * test checks the request that is sent, the rows built from the answer, and the Intent that a
 * row's choose area starts, which carries the picked box and the whole list as Parceler-wrapped
 * extras. The other test points the REST client at a port that nothing listens on. It checks that
 * the connection error replaces the loading dialog and that the list stays empty. Because that
 * test changes a system property and sets the client up again, it puts the property back in
 * finally.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlero.gama.GamaTestBase;
import com.garlero.gama.R;
import com.garlero.gama.retrofit.object.GetPaketBox;
import com.garlero.gama.retrofit.rest.REST_Controller;

import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Box types (key 301) from the server; a row opens BoxOrderActivity. */
public class BoxVehicleActivityTest extends GamaTestBase {

    @Test
    public void listsBoxTypesAndOpensTheOrderOfTheTappedOne() {
        BoxVehicleActivity screen = Robolectric.buildActivity(BoxVehicleActivity.class,
                new Intent().putExtra("product_id", 3)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Rows are bound only after the asynchronous answer arrives, so the test polls until the
        // three box types are laid out; reading children earlier would find an empty list.
        await(() -> list.getChildCount() == 3);
        // The server records each request's fields, and the first getPaketBox call must ask for
        // key 301.
        assertEquals("301", servers.customer().received("getPaketBox").get(0).get("key_id"));
        assertEquals("Box Sedang", ((TextView) list.getChildAt(1).findViewById(R.id.tvVehicleName)).getText().toString());
        assertEquals("120 x 80 x 80\nMaks. 100 Kg", ((TextView) list.getChildAt(1).findViewById(R.id.tvDescription)).getText().toString());

        // Clicking the middle row's choose area starts the next screen; the checks below read the
        // Intent Robolectric recorded rather than launching it.
        list.getChildAt(1).findViewById(R.id.llChoose).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BoxOrderActivity.class.getName(), next.getComponent().getClassName());
        // Both extras are Parceler wrappers, so they are unwrapped back into the model and the
        // list before their fields are compared.
        GetPaketBox chosen = Parcels.unwrap(next.getParcelableExtra("GetPaketBox"));
        List<GetPaketBox> all = Parcels.unwrap(next.getParcelableExtra("GetPaketBoxAll"));
        assertEquals("32", chosen.getId_tipe_box());
        assertEquals("25000", chosen.getAdditional_charge());
        assertEquals(3, all.size());
    }

    @Test
    public void unreachableServerShowsTheConnectionMessage() throws Exception {
        String url = System.getProperty("gama.api.url");
        int closedPort;
        // Binding port 0 lets the OS pick a free port, and closing the socket at once leaves that
        // port with no listener, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("gama.api.url", "http://127.0.0.1:" + closedPort);
        try {
            // REST_Controller is set up again so the new base URL is the one the screen's request
            // goes to.
            REST_Controller.setUp();
            BoxVehicleActivity screen = Robolectric.buildActivity(BoxVehicleActivity.class).setup().get();
            // The progress dialog shows first; the wait ends only when a later, non-progress
            // dialog is showing, which is the error alert.
            await(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && !(d instanceof ProgressDialog) && d.isShowing();
            });
            assertEquals(screen.getString(R.string.error_connection),
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rvList)).getChildCount());
        } finally {
            // This runs even when an assertion fails, so the closed port does not stay in the
            // property.
            System.setProperty("gama.api.url", url);
        }
    }
}
