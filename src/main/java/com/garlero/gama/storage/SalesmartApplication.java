/*
 * Sets up app-wide services when the process starts. onCreate runs the REST setup, configures
 * Realm's default database, swaps a system typeface for an asset font, applies the stored or
 * device language, and only then records itself as the static instance. It also caches the API
 * interface on first use and tracks Rx subscriptions in a composite. The steps before initInstance
 * use this object directly, because getInstance still returns null while they run.
 */
package com.garlero.gama.storage;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.garlero.gama.retrofit.Interactor.ApiFactory;
import com.garlero.gama.retrofit.Interactor.ApiInterface;
import com.garlero.gama.retrofit.rest.REST_Controller;
import com.garlero.gama.utils.language.LocaleHelper;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class SalesmartApplication extends Application {
    /**
     * Built by ApiFactory on the first getAPI call and returned on every later call.
     */
    private ApiInterface mApiInterface;
    private static SalesmartApplication instance;
    /**
     * Holds each live subscription started through onSubscribeObservable; each one removes itself
     * when its subscriber unsubscribes.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void onCreate() {
        super.onCreate();
        SalesmartApplication.setUp(this);
        initRealm();
        initFont();
        initLanguage();
        initInstance();
    }
    /**
     * Null until onCreate reaches initInstance, so the earlier init steps cannot use it.
     */
    public static SalesmartApplication getInstance() {
        return instance;
    }
    public ApiInterface getAPI() {
        if (mApiInterface == null) {
            mApiInterface = new ApiFactory().getApi(this);
        }
        return mApiInterface;
    }
    private void initInstance() {
        if (instance == null) {
            instance = this;
        }
    }

    public void initLanguage() {
        // An empty stored language means first launch: the device locale is applied and saved as
        // "1" when its language code is "in", otherwise "2". Later launches map "1" to "in" and
        // anything else to "en". A device set to "fr" therefore shows French once, then English.
        if (SharedPreferencesProvider.getInstance(this).getLanguage().equals("")){
           LocaleHelper.setLocale(this, Locale.getDefault().getLanguage());
            if (Locale.getDefault().getLanguage().equals("in")) {
                SharedPreferencesProvider.getInstance(this).setLanguage("1");
            } else {
                SharedPreferencesProvider.getInstance(this).setLanguage("2");
            }
        } else {
            if (SharedPreferencesProvider.getInstance(this).getLanguage().equals("1")) {
                LocaleHelper.setLocale(this, "in");
            } else {
                LocaleHelper.setLocale(this, "en");
            }
        }

    }

    /**
     * The context argument is not used; only REST_Controller.setUp runs.
     */
    public static void setUp(Context context) {
        REST_Controller.setUp();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    RealmMigration migration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

            realm.getSchema();

            if(oldVersion == 7) {
                SharedPreferencesProvider.getInstance(getApplicationContext()).setLastUpdate("");
            }
        }
    };



    public void initRealm() {
        Realm.init(this);
        // Schema version 1 with deleteRealmIfMigrationNeeded: a schema change wipes the local
        // database instead of migrating it.
        RealmConfiguration configuration = (new RealmConfiguration.Builder()).name("default.realm").schemaVersion(1).deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(configuration);
    }

    private String copyBundledRealmFile(InputStream inputStream, String outFileName) {
        try {
            File file = new File(this.getFilesDir(), outFileName);

            FileOutputStream outputStream = new FileOutputStream(file);

            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void initFont() {
        // Overwrites the Typeface.MONOSPACE static, so views that ask for the monospace family
        // draw this asset font.
        setDefaultFont(this, "MONOSPACE", "fonts/fontawesome-webfont.ttf");
    }

    public static void setDefaultFont(Context context,
                                      String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(),
                fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    /**
     * Writes a Typeface static by reflection; a missing field or denied access is only printed,
     * and the system font stays in place.
     */
    protected static void replaceFont(String staticTypefaceFieldName,
                                      final Typeface newTypeface) {
        try {
            final Field staticField = Typeface.class
                    .getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread. The subscription stays
     * in the composite until the subscriber ends or is unsubscribed.
     */
    public void onSubscribeObservable(Observable observable, Subscriber subscriber) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        mCompositeSubscription.add(subscription);
        subscriber.add(Subscriptions.create(() -> mCompositeSubscription.remove(subscription)));

    }
}
