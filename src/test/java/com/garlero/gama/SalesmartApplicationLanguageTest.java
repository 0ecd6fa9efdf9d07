package com.garlero.gama;

import static org.junit.Assert.assertEquals;

import com.garlero.gama.storage.SalesmartApplication;
import com.garlero.gama.storage.SharedPreferencesProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/**
 * The first start stores the device language ("1" for Indonesian "in", "2" otherwise);
 * later starts apply "in" for a stored "1" and "en" for anything else.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesmartApplicationLanguageTest {

    private Locale saved;
    private SalesmartApplication app;
    private SharedPreferencesProvider preferences;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        app = (SalesmartApplication) RuntimeEnvironment.getApplication();
        preferences = SharedPreferencesProvider.getInstance(app);
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    private String firstStart(Locale device) {
        Locale.setDefault(device);
        preferences.setLanguage("");
        app.initLanguage();
        return preferences.getLanguage();
    }

    private String appliedLanguage(String stored) {
        Locale.setDefault(Locale.FRANCE);
        preferences.setLanguage(stored);
        app.initLanguage();
        assertEquals("the stored choice is kept", stored, preferences.getLanguage());
        Locale applied = app.getResources().getConfiguration().getLocales().get(0);
        assertEquals(Locale.getDefault(), applied);
        return applied.getLanguage();
    }

    @Test
    public void firstStartStoresTheDeviceLanguage() {
        // Android keeps the legacy code "in" for Indonesian; a JVM only does with this flag.
        assertEquals("run the JVM with -Djava.locale.useOldISOCodes=true", "in", new Locale("in").getLanguage());
        assertEquals("1", firstStart(new Locale("in", "ID")));
        assertEquals("2", firstStart(Locale.FRANCE));
    }

    @Test
    public void laterStartsApplyTheStoredLanguage() {
        // Alternating, so the second call has to switch the language the first applied.
        assertEquals(new Locale("in").getLanguage(), appliedLanguage("1"));
        assertEquals("en", appliedLanguage("2"));
    }
}
