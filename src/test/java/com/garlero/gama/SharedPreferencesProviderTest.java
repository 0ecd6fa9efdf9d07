/*
 * Checks SharedPreferencesProvider through its singleton on the Robolectric application. The first
 * test reads the getters' fallbacks from a default preferences file emptied beforehand. The second
 * populates every key, plus one AddressCust and one ReasonReject row in the default Realm, and
 * then runs clearSession against them.
 */
package com.garlero.gama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import com.garlero.gama.retrofit.object.AddressCust;
import com.garlero.gama.retrofit.object.ReasonReject;
import com.garlero.gama.storage.SharedPreferencesProvider;

import io.realm.Realm;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the preferences read when nothing is stored; clearSession ends the customer's
 * session (login, profile, language back to "1", order) but keeps driver id, stage, status, tokens
 * and last update, and empties Realm.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesProviderTest {

    @Test
    public void nothingStoredReadsAsLoggedOutWithDriverAndStatusOneAndNoTokens() {
        // the app's start already stored the language: start from an empty file
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication());

        // With no stored value, login reads false.
        assertFalse(preferences.getLogin());
        // user id, name, phone, email, photo, language (the device's is used), order, stage, last update
        assertEquals(Collections.nCopies(9, ""), Arrays.asList(preferences.getUserID(), preferences.getFullName(),
                preferences.getPhone(), preferences.getEmail(), preferences.getPhoto(), preferences.getLanguage(),
                preferences.getOrderId(), preferences.getStage(), preferences.getLastUpdate()));
        // Driver id and status fall back to "1", unlike the other strings, which fall back to "".
        assertEquals("1", preferences.getDriverId());
        assertEquals("1", preferences.getStatus());
        // Unlike the strings above, the two tokens read null when nothing is stored.
        assertNull(preferences.getTokenInjection());
        assertNull(preferences.getTokenRefreshInjection());
    }

    @Test
    public void clearSessionClearsTheSessionAndRealmButKeepsTheRest() {
        // Every key is given a value that differs from its default, so the assertions after
        // clearSession can tell a cleared key from a kept one.
        SharedPreferencesProvider preferences = SharedPreferencesProvider.getInstance(RuntimeEnvironment.getApplication());
        preferences.setLogin(true);
        preferences.setUserID("42");
        preferences.setFullName("Budi");
        preferences.setPhone("0812");
        preferences.setEmail("budi@example.com");
        preferences.setPhoto("budi.png");
        // "2" differs both from the empty default and from the "1" that clearSession writes, so a
        // reset is visible.
        preferences.setLanguage("2");
        preferences.setOrderId("ORD-7");
        preferences.setDriverId("9");
        preferences.setStage("3");
        preferences.setStatus("0");
        preferences.setTokenInjection("token-a");
        preferences.setTokenRefreshInjection("refresh-a");
        preferences.setLastUpdate("2024-01-01");

        // Both rows are written in one transaction through the default Realm instance, the one
        // clearSession has to empty.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        AddressCust address = new AddressCust();
        address.setTipe("1");
        address.setNote("home");
        // copyToRealm stores a managed copy; the address object built above is not itself part of
        // Realm.
        realm.copyToRealm(address);
        ReasonReject reason = new ReasonReject();
        reason.setIdStatus("1");
        reason.setMessageStatus("Saya menunggu terlalu lama");
        realm.copyToRealm(reason);
        realm.commitTransaction();

        preferences.clearSession();

        assertFalse(preferences.getLogin());
        assertEquals("", preferences.getUserID());
        assertEquals("", preferences.getFullName());
        assertEquals("", preferences.getPhone());
        assertEquals("", preferences.getEmail());
        assertEquals("", preferences.getPhoto());
        // Language is set back to "1" rather than emptied like the other session values.
        assertEquals("1", preferences.getLanguage());
        assertEquals("", preferences.getOrderId());

        assertEquals("9", preferences.getDriverId());
        assertEquals("3", preferences.getStage());
        assertEquals("0", preferences.getStatus());
        assertEquals("token-a", preferences.getTokenInjection());
        assertEquals("refresh-a", preferences.getTokenRefreshInjection());
        assertEquals("2024-01-01", preferences.getLastUpdate());

        // Counts of zero for both classes show the clear reached both tables that held rows.
        assertEquals(0, realm.where(AddressCust.class).findAll().size());
        assertEquals(0, realm.where(ReasonReject.class).findAll().size());
        // Closed only after the queries, since results from a closed Realm can't be read.
        realm.close();
    }
}
