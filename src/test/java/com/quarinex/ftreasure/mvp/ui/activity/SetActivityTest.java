/*
 * Robolectric tests for the settings screen reached from the Mine tab of a logged-in main screen.
 * `setUp` clears the stored session, starts the main screen logged in, switches to the Mine tab
 * and waits for the demo user's name, so the login has finished before any tap. `open` taps a row,
 * takes the intent that tap started from the Robolectric shadow and brings that activity up
 * through `AppRun.open`. Calls to `open` can be nested to go from settings on to about.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** The settings screen (log out, about, the update check), opened from the Mine tab of the logged-in app. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * The logged-in main activity, made again for each test.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // Clearing first means a login saved by an earlier test cannot carry over into this one.
        UserSession.clearSession();
        main = AppRun.startMainLoggedIn();
        // Tab index 4 is the Mine tab, the last of the bottom bar.
        AppRun.tab(main, 4);
        AppRun.waitFor(() -> "演示用户".equals(mineText(R.id.account_tv)));
    }

    /**
     * The id must name a `TextView` in the main activity's view tree, which holds the Mine tab's
     * labels.
     */
    private String mineText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps a row of the Mine tab and opens the screen it starts. */
    private Activity open(Activity from, int row) throws Exception {
        from.findViewById(row).performClick();
        return AppRun.open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheSessionAndMineShowsLoggedOut() throws Exception {
        Activity set = open(main, R.id.set_rl);
        View signOut = set.findViewById(R.id.sign_out_tv);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        signOut.performClick();
        // The label changes after the click returns, so the test waits for the logged-out prompt
        // rather than checking at once.
        AppRun.waitFor(() -> "使用手机号登录".equals(mineText(R.id.account_tv)));
        assertTrue(set.isFinishing());
        assertFalse(UserSession.isLoggedIn());
        assertNull(UserSession.getLoginParams());
        // The balance shows zero in two-decimal form once no one is logged in.
        assertEquals("0.00", mineText(R.id.my_balance_tv));
    }

    @Test
    public void checkingForUpdatesSaysTheAppIsTheLatest() throws Exception {
        // The update check answers only with a toast, so the test reads the latest one.
        open(main, R.id.set_rl).findViewById(R.id.check_app_rl).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        Activity about = open(open(main, R.id.set_rl), R.id.about_rl);
        assertEquals("示例应用(v1.0.5)", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
    }
}
