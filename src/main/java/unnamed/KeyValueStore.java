/*
 * Wraps the app's private SharedPreferences file named by NAME, fetched on each call from the
 * context that AppContextHolder gives. Writes go through apply, so memory is updated at once and
 * disk later, and reads fall back to the given default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, reached through the application context.
 */
public class KeyValueStore {

    private static final String NAME = "ftreasure";

    public static SharedPreferences getPreferences() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        // apply returns without waiting for the disk write and reports no failure to the caller.
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Package-private, unlike the other members.
     */
    static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
