// Stand-in for Realm Java (io.realm.Realm): the real core is a native Android library the JVM
// can't load. This one keeps the objects in memory, one store per configuration (its path under
// the app's files dir), for the life of the process. Every getDefaultInstance returns a new handle
// on the default configuration's store, so all handles see the same data; close() ends only the
// handle it is called on, which is unusable afterwards. Writes (copyToRealm, delete, deleteAll)
// must come between beginTransaction and commitTransaction on the same handle; there is no
// rollback, so writes are visible as soon as they are made. Objects read back are the stored
// copies, the same instances on every read; RealmObject keeps Object identity for equals/hashCode.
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

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    /** Stored objects by class, per configuration path. */
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, List<RealmObject>> store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized Context applicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("Realm stand-in: init(Context) has not been called");
        }
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("Realm stand-in: configuration is null");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        applicationContext();
        String path = defaultConfiguration.getPath();
        Map<Class<?>, List<RealmObject>> store = STORES.get(path);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(path, store);
        }
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("Realm stand-in: transaction already begun");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkWritable();
        inTransaction = false;
    }

    /** Stores a copy of the object's fields and returns that copy; the argument stays unmanaged. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkWritable();
        E copy = copyFields(object);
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
        checkWritable();
        store.remove(clazz);
    }

    public void deleteAll() {
        checkWritable();
        store.clear();
    }

    /** Ends this handle; the store and other handles are untouched. Closing twice does nothing. */
    public void close() {
        closed = true;
        inTransaction = false;
    }

    public boolean isClosed() {
        return closed;
    }

    /** The stored objects of a class, in the order they were stored. */
    List<RealmObject> objects(Class<?> clazz) {
        checkOpen();
        List<RealmObject> objects = store.get(clazz);
        return objects == null ? Collections.<RealmObject>emptyList() : objects;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Realm stand-in: used after close()");
        }
    }

    private void checkWritable() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Realm stand-in: write outside beginTransaction/commitTransaction");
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
            throw new IllegalArgumentException("Realm stand-in: cannot copy " + object.getClass(), e);
        }
    }
}
