package unnamed;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Application-wide setup run from BaseApplication.
 */
public class AppUtils {

    /**
     * Makes the application context available to the helpers that have none of their own.
     */
    public static void initApp(Application application) {
        AppContextHolder.setContext(application);
    }

    /**
     * Uncaught exceptions are logged through ErrorHandler, then passed on to the previous handler.
     */
    public static void initCrash(Application application) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ErrorHandler.handle(throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /**
     * Keeps the app's font scale at the default when the system font size changes.
     */
    @SuppressWarnings("deprecation")
    public static void onConfigChanged(Application application, Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale != 1f) {
            Resources resources = application.getResources();
            Configuration configuration = new Configuration(newConfig);
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
