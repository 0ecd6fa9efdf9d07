/*
 * Builds the splash, then takes the one permission request it made and answers every permission
 * with a refusal. It then idles the main looper so any work posted in response runs before the
 * checks. A getInfo count taken beforehand shows that nothing was loaded.
 */
package com.garlero.gama.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.garlero.gama.GamaTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The start's permission branch: the splash asks its four permissions in one request (code 50); refused
 * for good, it loads nothing and shows the settings dialog instead of opening home.
 */
public class SplashScreenActivityTest extends GamaTestBase {

    @Test
    public void refusedPermissionsLoadNothing() {
        // The count is taken before setup so the later equality proves the refusal sent no getInfo
        // request.
        int asked = servers.customer().received("getInfo").size();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(50, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);

        int[] refused = new int[4];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result is delivered directly with the same code and permission names the splash
        // asked for.
        splash.onRequestPermissionsResult(50, request.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Setting dialog message",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(asked, servers.customer().received("getInfo").size());
        // Each call takes the next started intent off the queue. The first is the
        // permission-request action, and the second is null, so nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());  // no home
        assertFalse(splash.isFinishing());
    }
}
