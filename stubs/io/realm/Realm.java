/*
 * Stand-in for the Realm database (io.realm), which cannot run on the JVM: the app only opens it
 * at start (BaseApplication). It keeps the context and the default configuration.
 */
package io.realm;

import android.content.Context;

public final class Realm {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm() {}

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }
}
