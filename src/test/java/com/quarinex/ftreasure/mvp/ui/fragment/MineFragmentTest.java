/*
 * Starts the main screen with no saved session and opens the Mine tab through its tab-bar label.
 * It checks the logged-out state of the page, then logs in through the dialog that the account row
 * opens. It then waits until the page shows the balance and nickname that the server holds for the
 * demo phone. The order matters: the session is cleared before the main screen starts, so the page
 * is built logged out.
 */
package com.quarinex.ftreasure.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** The Mine page, logged out and after a login from its own gate. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** Opens the Mine tab of the main screen, as a tap on the tab bar does, and returns the Mine page. */
    public static View openMineTab(Activity main) {
        ((View) findText(main.getWindow().getDecorView(), main.getString(R.string.s_mine)).getParent()).performClick();
        // A waitFor whose condition is already true serves as a settle step after the tab click,
        // before the fragment list is read.
        AppRun.waitFor(() -> true);
        // Returns the view of the first MineFragment that the activity's support fragment manager
        // holds; if there is none, the helper fails with an AssertionError instead of returning
        // null.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) return f.getView();
        throw new AssertionError("no Mine page");
    }

    /**
     * Pre-order depth-first search for the first TextView whose text equals the given string
     * exactly; returns null when nothing matches. openMineTab calls getParent on the result with
     * no null check, so a missing tab label fails there.
     */
    static TextView findText(View v, String text) {
        // contentEquals compares the characters of the CharSequence, so styled or spanned text
        // still matches plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // The instanceof test in the loop condition ends the loop at once for leaf views, so only
        // ViewGroups are walked.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Assumes the id is present on the page and belongs to a TextView; otherwise the cast or the
     * getText call throws.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndTheGateLogsInToBalanceAndNickname() throws Exception {
        UserSession.clearSession();
        Activity main = AppRun.startMain();
        View mine = openMineTab(main);
        // Logged out, the account row carries the login prompt and the balance block is GONE.
        assertEquals("使用手机号登录", text(mine, R.id.account_tv));
        assertEquals(View.GONE, mine.findViewById(R.id.login_balance_ll).getVisibility());

        // Tapping the account row is expected to add a fragment tagged "LoginRegisterDialog"; the
        // wait polls the fragment manager for it.
        mine.findViewById(R.id.account_rl).performClick();
        AppRun.waitFor(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("LoginRegisterDialog") != null);
        View dialog = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("LoginRegisterDialog").getView();
        // The fragment can be found before its view exists, so the view is checked for null before
        // the fields are filled.
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.login_phone_et)).setText(AppRun.DEMO_PHONE);
        ((EditText) dialog.findViewById(R.id.login_pwd_et)).setText(AppRun.DEMO_PASSWORD);
        dialog.findViewById(R.id.login_sb).performClick();

        // The expected texts come from the server before the wait; the balance is compared in its
        // String.valueOf form, so the page must show exactly that form.
        String balance = String.valueOf(AppRun.server().balanceOf(AppRun.DEMO_PHONE));
        String nickname = AppRun.server().nicknameOf(AppRun.DEMO_PHONE);
        // Balance and nickname are awaited together, because the login result reaches the page
        // asynchronously after the submit click.
        AppRun.waitFor(() -> balance.equals(text(mine, R.id.my_balance_tv)) && nickname.equals(text(mine, R.id.account_tv)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.login_balance_ll).getVisibility());
        // After login the balance block is VISIBLE and the tip line switches to the
        // profile-editing text.
        assertEquals("查看并编辑个人资料", text(mine, R.id.tip_tv));
    }
}
