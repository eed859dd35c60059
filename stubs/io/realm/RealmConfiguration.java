/*
 * Stand-in for Realm's configuration (io.realm): built with the default name, nothing more.
 */
package io.realm;

public final class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;

    private RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration(DEFAULT_REALM_NAME);
        }
    }
}
