package com.garlero.gama.storage;

import io.realm.Realm;

/**
 * Hands out the default Realm. with() opens it and keeps it as the current instance, which
 * getInstance() returns.
 */
public class RealmController {

    private static RealmController instance;
    private final Realm realm;

    public RealmController() {
        realm = Realm.getDefaultInstance();
    }

    public static RealmController with() {
        instance = new RealmController();
        return instance;
    }

    public static RealmController getInstance() {
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }
}
