// Stand-in for Realm Java (io.realm.Realm): the real core is a native Android library the JVM
// can't load. This one keeps the objects in memory, per Realm file (the configuration's path under
// the app's files dir), for the life of the process. As Realm on one thread, getDefaultInstance
// hands out one reference-counted instance per file; it is closed when every getDefaultInstance
// has been matched by a close(). Writes (copyToRealm, delete, deleteAll, deleteFromRealm) need a
// write transaction; cancelTransaction puts back which objects are stored (not field edits made on
// them). Objects read back are the stored copies, the same instances on every read; RealmObject
// keeps Object identity for equals/hashCode.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /** Stored objects by class, per Realm file path. */
    private static final Map<String, Map<Class<?>, List<RealmObject>>> FILES = new HashMap<>();
    /** The open instance of each Realm file path. */
    private static final Map<String, Realm> OPEN = new HashMap<>();

    private final String path;
    private final Map<Class<?>, List<RealmObject>> store;
    /** Which objects were stored when the write transaction began; null outside one. */
    private Map<Class<?>, List<RealmObject>> snapshot;
    private int references;

    private Realm(String path, Map<Class<?>, List<RealmObject>> store) {
        this.path = path;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        applicationContext();
        String path = defaultConfiguration.getPath();
        Realm realm = OPEN.get(path);
        if (realm == null) {
            Map<Class<?>, List<RealmObject>> store = FILES.get(path);
            if (store == null) {
                store = new HashMap<>();
                FILES.put(path, store);
            }
            realm = new Realm(path, store);
            OPEN.put(path, realm);
        }
        realm.references++;
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        snapshot = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : store.entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.clear();
        store.putAll(snapshot);
        snapshot = null;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    /** Commits when execute returns; cancels and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object's fields and returns that copy; the argument stays unmanaged. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object.realm != null && object.realm.store == store) {
            return object;
        }
        E copy = copyFields(object);
        copy.realm = this;
        List<RealmObject> objects = store.get(object.getClass());
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(object.getClass(), objects);
        }
        objects.add(copy);
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        store.remove(clazz);
    }

    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    /** Drops one reference; the last one closes the instance (and cancels an open transaction). */
    public void close() {
        synchronized (Realm.class) {
            if (references == 0) {
                return;
            }
            if (references == 1) {
                if (isInTransaction()) {
                    cancelTransaction();
                }
                OPEN.remove(path);
            }
            references--;
        }
    }

    public boolean isClosed() {
        return references == 0;
    }

    /** The stored objects of a class, in the order they were stored. */
    List<RealmObject> objects(Class<?> clazz) {
        checkIfValid();
        List<RealmObject> objects = store.get(clazz);
        return objects == null ? Collections.<RealmObject>emptyList() : objects;
    }

    void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> objects = store.get(object.getClass());
        if (objects != null) {
            objects.removeIf(stored -> stored == object);
        }
    }

    void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkIfValid();
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** A new instance of the object's class with its own fields (not static or transient) copied. */
    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyFields(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Realm model class needs a no-argument constructor: " + object.getClass(), e);
        }
    }
}
