// Stand-in for Realm Java's RealmMigration (io.realm): called to move an older Realm file to the
// configured schema version (never, in the in-memory stand-in: see RealmConfiguration).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
