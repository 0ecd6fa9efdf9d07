// Stand-in for Realm Java's RealmObject (io.realm): base class of the stored models. It does not
// override equals/hashCode (Object identity, as an unmanaged Realm object), so the models' Lombok
// equals with callSuper = true is true only for the same instance. See Realm.
package io.realm;

public abstract class RealmObject {
}
