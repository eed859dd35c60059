/*
 * Stand-in for Realm's configuration (io.realm): the builder makes the default one, which holds nothing.
 */
package io.realm;

public final class RealmConfiguration {

    private RealmConfiguration() {}

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
