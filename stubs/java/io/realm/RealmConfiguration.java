// Stand-in for Realm Java's RealmConfiguration (io.realm): names the Realm file (under the files
// dir of the context given to Realm.init); its path is the key of the in-memory store. The
// stand-in's stores start empty in each process, so there is never an older schema to migrate or
// delete: the schema version and deleteRealmIfMigrationNeeded are accepted and not kept.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(Builder builder) {
        path = new File(builder.directory, builder.name).getAbsolutePath();
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";

        public Builder() {
            directory = Realm.applicationContext().getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("RealmConfiguration stand-in: empty file name");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("RealmConfiguration stand-in: negative schema version " + schemaVersion);
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
