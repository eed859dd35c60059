package com.quarinex.ftreasure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quarinex.ftreasure.mvp.ui.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app as it starts on a phone, with the stand-in back end on this machine as its server.
 */
public final class AppRun {

    private static StubServer server;
    /** Screens started through here in the test of this application; the next test ends them, so their polls stop. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> started = new java.util.ArrayList<>();
    private static android.app.Application startedIn;

    private AppRun() {}

    /** The stand-in server of this test run, started once; the host setting points at it. */
    public static StubServer server() throws Exception {
        if (startedIn != app()) {
            for (org.robolectric.android.controller.ActivityController<?> screen : started) {
                try {
                    screen.pause().stop().destroy();
                } catch (RuntimeException | Error e) {
                    // a screen its test already ended
                }
            }
            started.clear();
            startedIn = app();
        }
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        System.setProperty("ftreasure.server", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; latest toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Starts the launcher activity and waits until it starts the next screen, which it returns. */
    public static Intent startSplash() throws Exception {
        server();
        Activity splash = build(SplashActivity.class, null).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Starts the app and opens the main screen the splash chose. */
    public static Activity startMain() throws Exception {
        Activity main = open(startSplash());
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Builds and shows the screen the intent names; the next test ends it. */
    public static Activity open(Intent next) throws ClassNotFoundException {
        return build(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Builds a screen that the next test ends, so that its polls stop with it. */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> build(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller;
    }

    /** The stand-in's demo account, saved as the login dialog saves it; the splash logs it in. */
    public static Activity startMainLoggedIn() throws Exception {
        com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity params = new com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity();
        params.setLoginAccount(DEMO_PHONE);
        params.setPassword(DEMO_PASSWORD);
        unnamed.UserSession.saveLoginParams(params);
        return startMain();
    }

    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "demo1234";

    /** Taps a tab of the main screen's bottom bar (0 home, 3 trade, 4 mine). */
    public static void tab(Activity main, int index) {
        ((android.view.ViewGroup) ((android.view.ViewGroup) main.findViewById(R.id.common_tablayout)).getChildAt(0)).getChildAt(index).performClick();
    }

    /** Runs the step while the server answers every request with 503, and waits until the failure is shown. */
    public static void whileDown(Runnable step) throws Exception {
        server().setDown(true);
        try {
            step.run();
            waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("网络错误"));
        } finally {
            server.setDown(false);
        }
    }

    public static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
