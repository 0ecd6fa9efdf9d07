// Stand-in for Realm Java's RealmObject (io.realm): base class of the stored models. It does not
// override equals/hashCode (Object identity, as an unmanaged Realm object), so the models' Lombok
// equals with callSuper = true is true only for the same instance. See Realm.
package io.realm;

public abstract class RealmObject {

    /** The Realm instance that stored this object; null while unmanaged. Transient: Gson skips it. */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.remove(this);
        realm = null;
    }
}
