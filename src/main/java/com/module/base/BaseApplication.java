/*
 * Application base that stores itself as a static singleton, keeps a list of activities and counts
 * their lifecycle events to judge visibility and foreground state. onCreate builds the list and
 * registers the inner callbacks, so the activity methods need it to have run first. The callbacks
 * append activities on creation and remove them on destruction, so the last entry is the newest
 * activity still alive. onCreate also sets up logging, app and crash helpers, network listening,
 * bundled typefaces and a default Realm configuration.
 */
package com.module.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;

import com.module.common.util.network.NetworkService;
import com.module.common.util.network.NetworkUtils;

import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityTracker;
import unnamed.AppUtils;
import unnamed.ErrorHandler;
import unnamed.LogUtils;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public abstract class BaseApplication extends Application
        implements NetworkService.NetworkStateListener {

    private static final String TAG = "BaseApplication";

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    protected static BaseApplication sInstance;

    public static Typeface numTypeFace1;
    public static Typeface numTypeFace2;

    /**
     * These counters only grow; state comes from comparing pairs, e.g. started 3 and stopped 2
     * means visible.
     */
    protected int started;
    protected int stopped;
    protected int resumed;
    protected int paused;
    /**
     * Equals started minus stopped; isAppForeground treats any value above zero as foreground.
     */
    protected int activityCount;

    protected SwitchBackgroundCallbacks activityLifecycleCallbacks = new SwitchBackgroundCallbacks();

    /**
     * Copy-on-write, so finishActivity(Class) can remove entries while it iterates over a snapshot
     * without a ConcurrentModificationException.
     */
    protected CopyOnWriteArrayList<Activity> store;

    public BaseApplication() {
        activityCount = 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        store = new CopyOnWriteArrayList();
        // Registered before any activity is created, so each later activity reaches the list.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        new LogUtils.Builder()
                .enableLog(true)
                .enableThread(true)
                .setTag("log_tag")
                .enableStack(true)
                .enableBorder(false)
                .setPrefix("")
                .enableSave(false)
                .setStackOffset(2)
                .setMethodCount(2)
                .toString();

        setTypeface();

        AppUtils.initApp(this);
        AppUtils.initCrash(this);
        NetworkUtils.init(this);
        NetworkService.setListener(this);

        // Realm.init must come before building a RealmConfiguration, or the builder fails.
        Realm.init(this);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().build();
        Realm.setDefaultConfiguration(realmConfig);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.onConfigChanged(this, newConfig);
    }

    /**
     * Hook that subclasses implement; it runs when an activity starts while none are started and
     * more than one start has been counted.
     */
    public abstract void isAppArouse();

    class SwitchBackgroundCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            store.add(activity);
            ActivityTracker.onCreated(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Checked before the counters grow: with activityCount 0 and started 2, the hook
            // fires; on first launch started is 0, and with started 1 it still does not fire.
            if (!isAppForeground()) {
                if (started > 1) {
                    isAppArouse();
                }
            }
            ++started;
            ++activityCount;
            LogUtils.i(TAG, ("application is visible: " + started + " : " + stopped + (started > stopped)));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ++resumed;
            LogUtils.i(TAG, ("application is in foreground: " + resumed + " : " + paused + (resumed > paused)));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ++paused;
            LogUtils.i(TAG, ("application is in foreground: " + resumed + " : " + paused + (resumed > paused)));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            ++stopped;
            --activityCount;
            LogUtils.i("test", ("application is visible: " + started + " : " + stopped + (started > stopped)));
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removal keeps getCurActivity from returning a destroyed activity.
            store.remove(activity);
            ActivityTracker.onDestroyed(activity);
        }

    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * Returns the newest live activity, or a freshly constructed Activity rather than null when
     * the list is missing or empty.
     */
    public Activity getCurActivity() {

        if (store == null) {
            return new Activity();
        }

        if (store.size() == 0) {
            return new Activity();
        }

        return store.get(store.size() - 1);
    }

    /**
     * Finishes every stored activity, then clears the list in one step.
     */
    public void finishAllActivity() {
        if (store == null || store.size() == 0) return;
        for (int i = 0, size = store.size(); i < size; i++) {
            if (null != store.get(i)) {
                store.get(i).finish();
            }
        }
        store.clear();
    }

    public void finishActivity(Activity activity) {
        if (activity == null) return;
        // Removed before finishing so the list no longer holds it, even before its destroy
        // callback.
        store.remove(activity);
        activity.finish();
    }

    /**
     * Matches by class name, so every stored instance of that class is finished.
     */
    public void finishActivity(Class<?> cls) {
        if (cls == null || store == null || store.size() == 0) return;
        for (Activity activity: store) {
            if (activity.getClass().getName().equals(cls.getName()))
                finishActivity(activity);
        }
    }

    /**
     * True while more activities have been started than stopped.
     */
    public boolean isApplicationVisible() {
        return this.started > this.stopped;
    }

    /**
     * True while more activities have been resumed than paused.
     */
    public boolean isApplicationInForeground() {
        return this.resumed > this.paused;
    }

    public boolean isAppForeground() {
        return activityCount > 0;
    }

    public void setTypeface() {
        numTypeFace1 = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Text-Semibold.otf");
        numTypeFace2 = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Text-Regular.otf");

        // Replace the system SERIF and SANS typefaces with the bundled fonts
        Field serifField = null;
        // If a field lookup or set throws, ErrorHandler receives it and any remaining replacement
        // is skipped; a missing SERIF leaves SANS_SERIF unchanged.
        try {
            serifField = Typeface.class.getDeclaredField("SERIF");
            serifField.setAccessible(true);
            serifField.set(null, BaseApplication.numTypeFace1);

            Field sansSerifField = Typeface.class.getDeclaredField("SANS_SERIF");
            sansSerifField.setAccessible(true);
            sansSerifField.set(null, BaseApplication.numTypeFace2);

        } catch (NoSuchFieldException e) {
            ErrorHandler.handle(e);
        } catch (IllegalAccessException e) {
            ErrorHandler.handle(e);
        }
    }
}
