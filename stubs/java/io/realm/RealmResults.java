// Stand-in for Realm Java's RealmResults (io.realm): the live, read-only answer of a query; every
// read runs the query again, so it follows later writes. Reading after its Realm is closed throws.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }
}
