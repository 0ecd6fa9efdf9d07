// Stand-in for Realm Java's DynamicRealm (io.realm): the Realm a RealmMigration gets; only its
// schema is asked for.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
