package com.garlero.gama;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.garlero.gama.storage.SalesmartApplication;
import com.garlero.gama.stubs.StubServers;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Base of the app's tests: the server stand-ins run on 127.0.0.1 (started before the Application,
 * whose onCreate builds the clients from their settings), and the device's GPS and geocoder are
 * set the way a phone in Jakarta would report them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamaTestBase.DeviceGeocoder.class)
public abstract class GamaTestBase {

    protected static StubServers servers;

    @BeforeClass
    public static void startServers() {
        servers = StubServers.start();
    }

    @AfterClass
    public static void stopServers() {
        servers.stop();
    }

    /**
     * Each test is a fresh start of the app: ButterKnife's click debounce is open again (its
     * re-enabling runnable, posted by a previous test's last click, went with that test's looper);
     * EventBus has no subscribers (earlier tests' activities stay registered on the old default
     * bus); SalesmartApplication.getInstance() is this test's Application, not the first one's;
     * the server's request log holds this test's requests only; and the geocoder finds addresses.
     */
    @Before
    public void freshStart() throws ReflectiveOperationException {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(SalesmartApplication.class, "instance", RuntimeEnvironment.getApplication());
        servers.customer().clearReceived();
        DeviceGeocoder.noAddress = false;
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** GPS and network providers on, both reporting this point as the last known location. */
    protected static void setLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    /** Runs the main looper and waits for the network until cond holds; fails after 10 s. */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The user allows every permission the manifest asks for. */
    protected static void grantAll() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    /** Draws the activity's window to target/screens/<name>.png (pixels need @GraphicsMode(NATIVE)). */
    protected static void screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    /**
     * The device's geocoder: a point's address is that of the nearest place of stubs/places.json
     * (the places the place-search stand-in serves), in DKI Jakarta; none while noAddress is set.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {

        public static boolean noAddress;

        static class Place {
            String address;
            double lat;
            double lng;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws Exception {
            if (noAddress) {
                return Collections.emptyList();
            }
            Place nearest = null;
            try (Reader in = new InputStreamReader(GamaTestBase.class.getResourceAsStream("/stubs/places.json"), StandardCharsets.UTF_8)) {
                for (Place p : new Gson().fromJson(in, Place[].class)) {
                    if (nearest == null || Math.hypot(p.lat - lat, p.lng - lng) < Math.hypot(nearest.lat - lat, nearest.lng - lng)) {
                        nearest = p;
                    }
                }
            }
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, nearest.address);
            address.setLocality("Jakarta");
            address.setAdminArea("DKI Jakarta");
            address.setCountryName("Indonesia");
            address.setLatitude(lat);
            address.setLongitude(lng);
            return Collections.singletonList(address);
        }
    }
}
