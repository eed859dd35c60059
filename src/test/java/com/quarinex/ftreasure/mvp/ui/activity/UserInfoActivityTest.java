/*
 * Tests reach the profile screen the way a user does. They log in at start, open the Mine tab and
 * tap the account row, then build `UserInfoActivity` from the intent that tap started. The
 * `profile` controller is shared by setup and the tests, and `text` reads its labels. The nickname
 * test edits in `AlterNickNameActivity`, leaves it with back, checks the stub server stored the
 * name, then pauses and resumes the profile before checking the label. The avatar test writes a
 * red JPEG, feeds it back as the result of the album pick, and checks that both the profile and a
 * freshly built one show red. Native graphics mode gives the bitmaps real pixels for `isRed` to
 * read.
 */
package com.quarinex.ftreasure.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.ui.fragment.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;
import unnamed.UserSession;

/** The profile shows the server's user info; nickname and avatar changes reach the server and show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoActivityTest {

    /**
     * The controller is kept so tests can drive the profile's lifecycle as well as reach the
     * activity.
     */
    private ActivityController<UserInfoActivity> profile;

    /** Logs in at start, then opens the profile from the Mine page. */
    @Before
    public void openProfile() throws Exception {
        UserSession.clearSession();
        Activity main = AppRun.startMainLoggedIn();
        // Logged out, the account row opens the login dialog instead, so the tap must wait until
        // the login is done.
        AppRun.waitFor(UserSession::isLoggedIn);
        MineFragmentTest.openMineTab(main).findViewById(R.id.account_rl).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // This confirms the tap opened the profile and not the login dialog.
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        profile = AppRun.build(UserInfoActivity.class, next).setup();
        // The masked phone and a non-empty nickname both showing mean the server's user info has
        // loaded into the screen.
        AppRun.waitFor(() -> "138****0001".equals(text(R.id.phone_tv)) && !text(R.id.nickname_tv).isEmpty());
    }

    private String text(int id) {
        return ((TextView) profile.get().findViewById(id)).getText().toString();
    }

    @Test
    public void changedNicknameIsStoredAndShows() throws Exception {
        profile.get().findViewById(R.id.alter_nick_rl).performClick();
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        ActivityController<AlterNickNameActivity> edit = AppRun.build(AlterNickNameActivity.class, next).setup();
        ((EditText) edit.get().findViewById(R.id.nick_name_et)).setText("新昵称");
        // Leaving by back is the step the test expects to send the new nickname. The wait below
        // checks that it reached the server.
        edit.get().onBackPressed();
        StubServer server = AppRun.server();
        AppRun.waitFor(() -> "新昵称".equals(server.nicknameOf(AppRun.DEMO_PHONE)));
        // Pausing then resuming the profile is what the test relies on to refresh the nickname
        // label from the server.
        profile.pause().resume();
        AppRun.waitFor(() -> "新昵称".equals(text(R.id.nickname_tv)));
    }

    @Test
    public void chosenAvatarIsUploadedAndShows() throws Exception {
        // The 40×40 bitmap is filled with pure red. JPEG at quality 100 still loses a little,
        // which is why `isRed` uses ranges, not exact values.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File picked = new File(profile.get().getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        profile.get().findViewById(R.id.alter_avatar_rl).performClick();
        // The avatar dialog is added asynchronously, so the test waits for its tag before reaching
        // into its view.
        AppRun.waitFor(() -> profile.get().getSupportFragmentManager().findFragmentByTag("AlterAvatarDialog") != null);
        profile.get().getSupportFragmentManager().findFragmentByTag("AlterAvatarDialog").getView().findViewById(R.id.album_tv).performClick();
        // The album option is expected to start a pick activity for a result. Its intent is read
        // back so the result can be paired with it.
        Intent pick = shadowOf(profile.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // This delivers the picked file's URI as if the picker had returned OK.
        shadowOf(profile.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        ImageView avatar = profile.get().findViewById(R.id.avatar_iv);
        AppRun.waitFor(() -> isRed(avatar.getDrawable()));
        // The profile opened again shows the avatar from the server's user info.
        ImageView reopened = AppRun.build(UserInfoActivity.class, null).setup().get().findViewById(R.id.avatar_iv);
        AppRun.waitFor(() -> isRed(reopened.getDrawable()));
    }

    /**
     * Returns false for any drawable that is not a `BitmapDrawable`, so a placeholder shown before
     * the image loads keeps the wait going. Only the centre pixel is sampled. For example, (255,
     * 0, 0) passes, while mid grey (128, 128, 128) fails on red.
     */
    private static boolean isRed(Drawable d) {
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) < 60;
    }
}
