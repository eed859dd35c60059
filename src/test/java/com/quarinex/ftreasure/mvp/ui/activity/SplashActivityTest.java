/*
 * Tests start the app at the splash screen through `AppRun.startSplash`, which returns the intent
 * the splash starts next, and check which main activity that intent names. `setUp` clears the
 * session and opens the stub server's live flag. A test may then store a login through
 * `saveLogin`, so the splash logs in again with it. With the flag open the splash goes to
 * `MainActivity`. With it closed and a valid saved login it goes to `MainActivity2`.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserSession;

/** The app starts at the splash screen and reaches the main screen the live check chooses. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        UserSession.clearSession();
        // Every test starts with the flag open. Only the saved-login test closes it.
        AppRun.server().setLiveOpen(true);
    }

    /**
     * The account stays the same and only the password varies: one value is accepted by the server
     * and the other is refused.
     */
    private static void saveLogin(String password) {
        LoginParamsEntity params = new LoginParamsEntity();
        params.setLoginAccount("13800000001");
        params.setPassword(password);
        UserSession.saveLoginParams(params);
    }

    @Test
    public void cleanStartOpensMainActivity() throws Exception {
        Intent next = AppRun.startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedLoginLogsInAgainAndFollowsTheLiveCheck() throws Exception {
        // This is set before the splash starts, so the live check sees the closed flag.
        AppRun.server().setLiveOpen(false);
        saveLogin("demo1234");
        Intent next = AppRun.startSplash();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(true, UserSession.isLoggedIn());
    }

    @Test
    public void refusedLoginShowsTheReasonAndGoesOn() throws Exception {
        saveLogin("wrong-password");
        Intent next = AppRun.startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The refusal toast can come after the next intent is given, so the test waits for a toast
        // before reading its text.
        AppRun.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }
}
