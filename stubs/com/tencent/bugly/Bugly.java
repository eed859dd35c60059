// Stand-in for Bugly (com.tencent.bugly.Bugly; the served AAR holds class files without stack map
// frames, which the JVM under Robolectric rejects): init records the app id and settings once and,
// where the strategy lets this process report, logs each uncaught crash before passing it on to
// the handler that was there before. Nothing is uploaded.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    private static final String TAG = "Bugly";
    private static boolean initialized;
    /** The app's context from init, where the upgrade module shows its answers. */
    public static Context applicationContext;

    public static synchronized void init(Context context, String appId, boolean debug, final BuglyStrategy strategy) {
        if (initialized) {
            return;
        }
        initialized = true;
        applicationContext = context.getApplicationContext();
        Log.i(TAG, "init " + appId + " version=" + strategy.appVersion + " upload=" + strategy.uploadProcess + " debug=" + debug);
        if (strategy.uploadProcess) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable e) {
                    Log.e(TAG, "crash in " + thread.getName() + " version=" + strategy.appVersion, e);
                    if (previous != null) {
                        previous.uncaughtException(thread, e);
                    }
                }
            });
        }
    }
}
