package unnamed;

import android.util.Log;

/**
 * The app's sink for caught throwables: logs them and never throws. The three names are used
 * interchangeably by the callers.
 */
public class ErrorHandler {

    private static final String TAG = "ErrorHandler";

    public static void handle(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, throwable.toString(), throwable);
        }
    }

    public static void handleError(Throwable throwable) {
        handle(throwable);
    }

    public static void log(Throwable throwable) {
        handle(throwable);
    }
}
