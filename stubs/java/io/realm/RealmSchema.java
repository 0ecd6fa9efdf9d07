// Stand-in for Realm Java's RealmSchema (io.realm): the app only asks for it and changes nothing.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }
}
