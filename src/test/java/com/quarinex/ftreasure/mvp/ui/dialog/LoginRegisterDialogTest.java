/*
 * Tests drive the login/register dialog and the reset-password dialog from a logged-out main
 * screen, against the stub server whose base URL is in the `ftreasure.server` system property.
 * Dialogs are found by fragment tag after a wait. The helpers `view`, `type` and `tab` work inside
 * a dialog's own window. Registration and reset read the SMS code the stub server issued, but only
 * after the send button turns disabled. After each flow the session is cleared and a fresh login
 * proves which password the server now holds. `post` calls the server's API directly to create an
 * account without the UI.
 */
package com.quarinex.ftreasure.mvp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StubServer;
import unnamed.UserSession;

/** Log in, register with an SMS code and reset the password, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterDialogTest {

    /**
     * Kept as a `FragmentActivity` so the support fragment manager can look dialogs up by tag.
     */
    private FragmentActivity main;

    @Before
    public void setUp() throws Exception {
        UserSession.clearSession();
        // Started without a login, so the Mine tab's account row opens the login dialog.
        main = (FragmentActivity) AppRun.startMain();
        // The Mine tab, the last of the bottom bar.
        AppRun.tab(main, 4);
    }

    /** Taps the account row of the Mine tab (logged out, it opens the login dialog) and returns the dialog shown. */
    private DialogFragment openLogin() {
        main.findViewById(R.id.account_rl).performClick();
        return shown("LoginRegisterDialog");
    }

    /**
     * Waits until a fragment with the tag is added, then returns it. The cast assumes that
     * fragment is a `DialogFragment`.
     */
    private DialogFragment shown(String tag) {
        AppRun.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The dialog's content lives in the dialog's own window, not in the main activity's view tree,
     * so lookups go through `getDialog()`.
     */
    private static View view(DialogFragment dialog, int id) {
        return dialog.getDialog().findViewById(id);
    }

    private static void type(DialogFragment dialog, int id, String text) {
        ((TextView) view(dialog, id)).setText(text);
    }

    /** Picks the dialog's tab 0 (log in) or 1 (register). */
    private static void tab(DialogFragment dialog, int index) {
        ((ViewGroup) ((ViewGroup) view(dialog, R.id.tab_layout)).getChildAt(0)).getChildAt(index).performClick();
    }

    /**
     * Tab 0 is chosen first so the fields typed into are the login form's, even if the dialog was
     * left on the register tab.
     */
    private void logIn(DialogFragment dialog, String phone, String password) {
        tab(dialog, 0);
        type(dialog, R.id.login_phone_et, phone);
        type(dialog, R.id.login_pwd_et, password);
        view(dialog, R.id.login_sb).performClick();
    }

    /**
     * Reads the Mine tab's account label, which shows the user's name once logged in.
     */
    private String mineName() {
        return ((TextView) main.findViewById(R.id.account_tv)).getText().toString();
    }

    @Test
    public void registerWithTheIssuedCodeThenLogIn() throws Exception {
        String phone = "13900000021";
        // The trade tab's login gate, whose callback (the main screen's) runs once the account is made.
        AppRun.tab(main, 3);
        // Tapping the trade tab while logged out shows the same dialog tag as the account row.
        DialogFragment dialog = shown("LoginRegisterDialog");
        tab(dialog, 1);
        assertEquals(View.VISIBLE, view(dialog, R.id.register_ll).getVisibility());
        type(dialog, R.id.register_phone_et, phone);
        view(dialog, R.id.send_tv).performClick();
        // The send button turning disabled is taken as the sign the code request went out. Only
        // then is the issued code read from the server.
        AppRun.waitFor(() -> !view(dialog, R.id.send_tv).isEnabled());
        type(dialog, R.id.code_et, AppRun.server().lastSmsCode(phone));
        type(dialog, R.id.register_pwd_et, "pass5678");
        view(dialog, R.id.register_sb).performClick();
        // Both conditions are needed: the dialog closing alone would also happen on dismissal
        // without a login.
        AppRun.waitFor(() -> !dialog.isAdded() && UserSession.isLoggedIn());

        // Clearing the session makes the next login depend only on the account the server stored.
        UserSession.clearSession();
        DialogFragment login = openLogin();
        logIn(login, phone, "pass5678");
        AppRun.waitFor(() -> !login.isAdded());
        assertTrue(UserSession.isLoggedIn());
        assertEquals(phone, UserSession.getLoginParams().getLoginAccount());
        // The expected name ends with the phone's last four digits, 0021.
        AppRun.waitFor(() -> "用户0021".equals(mineName()));
    }

    @Test
    public void emptyPhoneOrPasswordIsRefusedBeforeSending() throws Exception {
        DialogFragment dialog = openLogin();
        // With both fields empty, the phone is checked first; the password prompt appears only
        // once a phone is typed.
        view(dialog, R.id.login_sb).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.login_phone_et, AppRun.DEMO_PHONE);
        view(dialog, R.id.login_sb).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // No login params were stored and the dialog is still open, so nothing was accepted.
        assertNull(UserSession.getLoginParams());
        assertTrue(dialog.isAdded());
        dialog.dismiss();
    }

    /** A second tap on the account row before the dialog has shown opens no second dialog. */
    @Test
    public void aSecondTapOpensNoSecondDialog() throws Exception {
        // The first tap is not waited on, so `openLogin`'s tap comes before the first dialog
        // shows. The loop then counts every `LoginRegisterDialog` the fragment manager holds.
        main.findViewById(R.id.account_rl).performClick();
        DialogFragment dialog = openLogin();
        int shown = 0;
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof LoginRegisterDialog) shown++;
        assertEquals(1, shown);
        dialog.dismiss();
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        String phone = "13900000041";
        StubServer server = AppRun.server();
        // The account is created through the API, with a code requested first and then used to
        // register, so it exists with the old password before the UI is touched.
        post("v1/api/SMS/GetDianDianCode", "{\"phone\":\"" + phone + "\",\"smsType\":\"0\"}");
        post("v1/api/Account/Register", "{\"phoneNum\":\"" + phone + "\",\"password\":\"old11111\",\"verCode\":\""
                + server.lastSmsCode(phone) + "\",\"recommender\":\"\"}");

        openLogin();
        // Calling `shown` again returns the login dialog already opened.
        view(shown("LoginRegisterDialog"), R.id.forget_pwd_tv).performClick();
        DialogFragment reset = shown("ResetPwdDialog");
        type(reset, R.id.phone_et, phone);
        view(reset, R.id.send_tv).performClick();
        AppRun.waitFor(() -> !view(reset, R.id.send_tv).isEnabled());
        type(reset, R.id.code_et, server.lastSmsCode(phone));
        type(reset, R.id.pwd_et, "new22222");
        view(reset, R.id.reset_sb).performClick();
        AppRun.waitFor(() -> !reset.isAdded() && UserSession.isLoggedIn());

        UserSession.clearSession();
        DialogFragment login = openLogin();
        logIn(login, phone, "old11111");
        // `showedToast` matches any toast shown so far with this text, not only the latest one.
        AppRun.waitFor(() -> ShadowToast.showedToast("密码错误"));
        assertFalse(UserSession.isLoggedIn());
        // The same dialog stays open after the refusal, so the second attempt reuses it.
        logIn(login, phone, "new22222");
        AppRun.waitFor(() -> !login.isAdded());
        assertTrue(UserSession.isLoggedIn());
    }

    /**
     * Sends a UTF-8 JSON body by POST to a path under the stub server's base URL. The test fails
     * unless the response body contains a status of "1".
     */
    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("ftreasure.server") + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":\"1\""));
    }
}
