/*
 * Wraps the app's default SharedPreferences in a singleton with getter and setter pairs for the
 * login flag, profile fields, language, current order and stage, driver id and status, and two
 * tokens. getInstance rebinds the shared static preferences to the given context before returning
 * the same object. Every setter commits at once. clearSession resets the session fields and
 * empties the Realm database.
 */
package com.garlero.gama.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.realm.Realm;

public class SharedPreferencesProvider {

    /**
     * Created eagerly, but preferences stays null until getInstance first runs, so methods must be
     * reached through getInstance.
     */
    private static SharedPreferencesProvider instance = new SharedPreferencesProvider();
    /**
     * Shared by all setters and replaced on each call; commit writes synchronously before the
     * setter returns.
     */
    SharedPreferences.Editor editor;
    private static SharedPreferences preferences;

    private final String pref_Login = "pref_Login";
    private final String pref_user_type = "pref_user_type";
    private final String pref_user_type_id = "pref_user_type_id";
    private final String pref_last_update = "pref_last_update";
    private final String pref_user_id = "pref_user_id";
    private final String pref_full_name= "pref_full_name";
    private final String pref_phone= "pref_phone";
    private final String email = "email";
    private final String photo = "photo";
    private final String language = "language";
    private final String order_id = "order_id";
    private final String driver_id = "driver_id";
    private final String stage = "stage";
    private final String status = "status";
    private final String tokenInjection = "token-injection";
    private final String tokenRefreshInjection = "token-refresh-injection";


    public static SharedPreferencesProvider getInstance(Context context) {
        // Reassigned on every call, so the static always points at the default file of the most
        // recent context.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return instance;
    }

    /**
     * Stage, driver id, status, last update and both tokens are kept; language resets to "1",
     * which SalesmartApplication.initLanguage maps to "in".
     */
    public void clearSession() {
        setLogin(false);
        setUserID("");
        setFullName("");
        setPhone("");
        setEmail("");
        setPhoto("");
        setLanguage("1");
        setOrderId("");
        //Clear Realm
        RealmController.with();
        Realm realm = RealmController.getInstance().getRealm();
        // deleteAll inside one transaction removes every object of every model, so the database is
        // empty after the commit.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
    }

    public String getTokenInjection() {
        // Returns null when never stored, unlike the string getters below, which default to an
        // empty string or "1".
        return preferences.getString(tokenInjection, null);
    }

    public void setTokenInjection(String token) {
        editor = preferences.edit();
        editor.putString(tokenInjection, token);
        editor.commit();
    }


    public String getTokenRefreshInjection() {
        return preferences.getString(tokenRefreshInjection, null);
    }

    public void setTokenRefreshInjection(String token_refresh) {
        editor = preferences.edit();
        editor.putString(tokenRefreshInjection, token_refresh);
        editor.commit();
    }
    public String getStatus() {
        // Defaults to "1" when no status has been saved.
        return preferences.getString(status, "1");
    }

    public void setStatus(String statusAvailable) {
        editor = preferences.edit();
        editor.putString(status, statusAvailable);
        editor.commit();
    }

    public String getDriverId() {
        return preferences.getString(driver_id, "1");
    }

    public void setDriverId(String driverId) {
        editor = preferences.edit();
        editor.putString(driver_id, driverId);
        editor.commit();
    }
    public String getStage() {
        // Empty until a push message stores a stage through MyFirebaseMessagingService.
        return preferences.getString(stage, "");
    }

    public void setStage(String s) {
        editor = preferences.edit();
        editor.putString(stage, s);
        editor.commit();
    }

    public String getOrderId() {
        return preferences.getString(order_id, "");
    }

    public void setOrderId(String orderId) {
        editor = preferences.edit();
        editor.putString(order_id, orderId);
        editor.commit();
    }

    public String getLanguage() {
        // Empty means no choice yet; SalesmartApplication.initLanguage then picks from the device
        // locale and stores "1" or "2".
        return preferences.getString(language, "");
    }

    public void setLanguage(String l) {
        editor = preferences.edit();
        editor.putString(language, l);
        editor.commit();
    }

    public String getPhoto() {
        return preferences.getString(photo, "");
    }

    public void setPhoto(String p) {
        editor = preferences.edit();
        editor.putString(photo, p);
        editor.commit();
    }
    public String getEmail() {
        return preferences.getString(email, "");
    }

    public void setEmail(String e) {
        editor = preferences.edit();
        editor.putString(email, e);
        editor.commit();
    }

    public String getLastUpdate() {
        // Empty by default; the Realm migration in SalesmartApplication resets it to empty when
        // upgrading from version 7.
        return preferences.getString(pref_last_update, "");
    }

    public void setLastUpdate(String l) {
        editor = preferences.edit();
        editor.putString(pref_last_update, l);
        editor.commit();
    }

    public String getUserID() {
        return preferences.getString(pref_user_id, "");
    }

    public void setUserID(String id) {
        editor = preferences.edit();
        editor.putString(pref_user_id, id);
        editor.commit();
    }

    public String getFullName() {
        return preferences.getString(pref_full_name, "");
    }

    public void setFullName(String fullName) {
        editor = preferences.edit();
        editor.putString(pref_full_name, fullName);
        editor.commit();
    }


    public boolean getLogin() {
        // False when never stored, so a fresh install starts logged out.
        return preferences.getBoolean(pref_Login, false);
    }

    public void setLogin(boolean login) {
        editor = preferences.edit();
        editor.putBoolean(pref_Login, login);
        editor.commit();
    }
    public String getPhone() {
        return preferences.getString(pref_phone, "");
    }

    public void setPhone(String e) {
        editor = preferences.edit();
        editor.putString(pref_phone, e);
        editor.commit();
    }

}
