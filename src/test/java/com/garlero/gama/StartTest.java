package com.garlero.gama;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridLayout;

import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.Banner;
import com.garlero.gama.retrofit.object.Info;
import com.garlero.gama.retrofit.object.ReasonReject;
import com.garlero.gama.storage.SharedPreferencesProvider;
import com.garlero.gama.ui.MainActivity;
import com.garlero.gama.ui.SplashScreenActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the manifest's launcher, with its permissions granted,
 * stores the device's language, loads the master data from the server into Realm and opens
 * MainActivity, which lists the products. PNGs of both screens go to target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends GamaTestBase {

    @Test
    public void launcherLoadsMasterDataAndOpensHome() throws Exception {
        grantAll();
        SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).setUserID("1");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.garlero.gama");
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        screenshot(splash, "splash");
        await(splash::isFinishing);
        // the first start stored the device's language: "2" (not Indonesian) on this en-US device
        assertEquals("2", SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication()).getLanguage());

        Realm realm = Realm.getDefaultInstance();
        assertEquals("Terms and Conditions", realm.where(Info.class).equalTo("idInfo", "1").findFirst().getNameSetting());
        assertEquals(5, realm.where(ReasonReject.class).findAll().size());  // the active ones
        assertEquals(2, realm.where(Banner.class).findAll().size());        // today's
        assertEquals(3, realm.where(AddressCust.class).findAll().size());   // customer 1's
        realm.close();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(9, ((GridLayout) main.findViewById(R.id.glProduct)).getChildCount());
        screenshot(main, "main");
    }
}
