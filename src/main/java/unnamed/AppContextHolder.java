/*
 * Stores one static Context for the process; getContext returns null until setContext has run.
 */
package unnamed;

import android.content.Context;

/**
 * The application context, set at start by AppUtils.initApp.
 */
public class AppContextHolder {

    private static Context context;

    public static void setContext(Context context) {
        // Keeps the application context, which lives as long as the process, and falls back to the
        // given one when that is null.
        AppContextHolder.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
