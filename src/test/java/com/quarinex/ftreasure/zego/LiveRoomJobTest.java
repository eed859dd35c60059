package com.quarinex.ftreasure.zego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quarinex.ftreasure.AppRun;
import com.quarinex.ftreasure.R;
import com.zego.zegoliveroom.ZegoLiveRoom;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import live.com.zego.ui.activity.LivePreviewActivity;
import live.com.zego.widget.ViewLive;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.DesUtil;
import unnamed.LiveSdkManager;
import unnamed.UserSession;

/** The live room opened from the main screen, against the stand-in server and live SDK. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobTest {

    /**
     * The anchor's own SDK instance, separate from the app's, so room messages and side-info can
     * reach the app as if sent by another user.
     */
    private ZegoLiveRoom anchor;

    @Before
    public void setUp() throws Exception {
        UserSession.clearSession();
        // Releasing the app's SDK first makes the main screen set it up again, which openFromMain
        // waits for.
        LiveSdkManager.getInstance().releaseSdk();
        AppRun.server().setLiveOn(true);
        // The anchor publishes in the stand-in room (data.json: app id, room, test environment).
        ZegoLiveRoom.setTestEnv(true);
        ZegoLiveRoom.setUser("anchor", "王老师");
        anchor = new ZegoLiveRoom();
        anchor.initSDK(1234567890L, new byte[]{1});
        anchor.loginRoom("room-1607", 1, (code, streams) -> { });
        // The app's room must later show this stream id in its single ViewLive.
        anchor.startPublishing("anchor-stream", "", 0);
    }

    @After
    public void tearDown() {
        // The anchor is uninitialised before the app's SDK is released, so neither instance lives
        // on into the next test.
        anchor.unInitSDK();
        LiveSdkManager.getInstance().releaseSdk();
    }

    @Test
    public void roomFromMainShowsTheAnchorAndCounts() throws Exception {
        // A viewer has commented on today's broadcast.
        String session = post("Account/Login", "{\"loginAccount\":\"13800000001\",\"password\":\"demo1234\"}").getAsJsonObject("data").get("session").getAsString();
        // The comment body is a form string encrypted with DesUtil and carries the session
        // returned by the login above.
        post("live/addcomment", DesUtil.encrypt("sessionId=" + session + "&content=hello"));
        // The count is read before the room opens; the room must show the same number.
        int comments = get("live/getcommentcount").get("data").getAsInt();

        StartLivePlayActivity room = (StartLivePlayActivity) openFromMain(AppRun.startMain());
        ViewGroup container = room.findViewById(R.id.live_view_container);
        // Exactly one live view, with its container visible, means the anchor's stream is playing.
        AppRun.waitFor(() -> container.getChildCount() == 1 && container.getVisibility() == View.VISIBLE);
        assertEquals("anchor-stream", ((ViewLive) container.getChildAt(0)).getStreamID());
        TextView commentsView = room.findViewById(R.id.send_tv);
        // The comment count is shown on the send_tv view.
        AppRun.waitFor(() -> String.valueOf(comments).equals(commentsView.getText().toString()));
    }

    @Test
    public void sentCommentIsShownAndCounted() throws Exception {
        StartLivePlayActivity room = (StartLivePlayActivity) openFromMain(AppRun.startMainLoggedIn());
        int before = get("live/getcommentcount").get("data").getAsInt();
        room.findViewById(R.id.send_tv).performClick();
        // Advancing the main looper by 300 ms lets the input dialog appear, so getLatestDialog
        // returns it.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.msg_et);
        input.setText("金价要涨");
        // IME_ACTION_SEND submits the comment as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.waitFor(() -> shows(room.findViewById(R.id.message_recycler_view), "金价要涨"));
        // One sent comment raises the server's count by exactly one.
        assertEquals(before + 1, get("live/getcommentcount").get("data").getAsInt());
    }

    /** A comment whose JSON the room can't read is skipped; the next one still shows. */
    @Test
    public void unreadableCommentIsSkipped() throws Exception {
        StartLivePlayActivity room = (StartLivePlayActivity) openFromMain(AppRun.startMain());
        // The first message is JSON the room can't use; only the second is awaited, so the test
        // passes only if the first doesn't stop later messages.
        anchor.sendRoomMessage(1, 1, "{\"msgType\":\"abc\"}");
        anchor.sendRoomMessage(1, 1, "早盘看多");
        AppRun.waitFor(() -> shows(room.findViewById(R.id.message_recycler_view), "早盘看多"));
    }

    @Test
    public void likeIsCountedOnce() throws Exception {
        StartLivePlayActivity room = (StartLivePlayActivity) openFromMain(AppRun.startMainLoggedIn());
        int before = get("live/getlivelikecount").get("data").getAsInt();
        TextView likes = room.findViewById(R.id.likes_tv);
        // Two taps in a row must still raise the server's like count by only one.
        likes.performClick();
        likes.performClick();
        AppRun.waitFor(() -> get("live/getlivelikecount").get("data").getAsInt() == before + 1);
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        // Back in the room later, the like is remembered and another tap counts nothing.
        room.finish();
        StartLivePlayActivity again = (StartLivePlayActivity) openFromMain(AppRun.startMain());
        again.findViewById(R.id.likes_tv).performClick();
        // A fixed 300 ms sleep, instead of a wait, gives any stray like request time to reach the
        // server before the count is compared.
        Thread.sleep(300);
        assertEquals(before + 1, get("live/getlivelikecount").get("data").getAsInt());
    }

    @Test
    public void grabbedRedEnvelopeCreditsACoupon() throws Exception {
        StartLivePlayActivity room = (StartLivePlayActivity) openFromMain(AppRun.startMainLoggedIn());
        int before = coupons();
        byte[] flag = "envelope-1".getBytes();
        // The anchor's side-info carries the envelope flag bytes; receiving them must open the
        // "RedEnvelopesDialog" fragment.
        anchor.sendMediaSideInfo(ByteBuffer.wrap(flag), flag.length, true);
        AppRun.waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("RedEnvelopesDialog") != null);
        View dialog = room.getSupportFragmentManager().findFragmentByTag("RedEnvelopesDialog").getView();
        dialog.findViewById(R.id.rob_iv).performClick();
        // Advancing the looper by 1500 ms lets the grab finish before the result text is awaited.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        TextView result = dialog.findViewById(R.id.quan_tv);
        AppRun.waitFor(() -> result.getText().toString().startsWith("抢到"));
        // One grabbed envelope adds exactly one unused coupon on the server.
        assertEquals(before + 1, coupons());
    }

    @Test
    public void previewListsTheDaysShows() throws Exception {
        // With live off, the avatar opens LivePreviewActivity and not the room.
        AppRun.server().setLiveOn(false);
        Activity preview = openFromMain(AppRun.startMain());
        assertEquals(LivePreviewActivity.class, preview.getClass());
        android.support.v7.widget.RecyclerView list = preview.findViewById(R.id.recycler_view);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        // Today's date is formatted "MM-dd" in the default locale and time zone, e.g. "03-05
        // 09:00-11:00".
        assertTrue(shows(list, new SimpleDateFormat("MM-dd").format(new Date()) + " 09:00-11:00"));
    }

    /** Taps the main screen's avatar once the screen's own room request has set up the live SDK; returns the screen it opens. */
    private static Activity openFromMain(Activity main) throws Exception {
        // The avatar is tapped only after the screen's own room request has set up the app's SDK,
        // as the doc comment above says; tapping earlier finds no room ready.
        AppRun.waitFor(() -> LiveSdkManager.getInstance().getZegoLiveRoom() != null);
        main.findViewById(R.id.circleimageview).performClick();
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that the tap started, and AppRun.open builds
        // the activity from it.
        Activity screen = AppRun.open(shadowOf(main).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static boolean shows(View view, String text) {
        // Unlike a visibility-pruned search, this matches hidden TextViews too, and a substring is
        // enough.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The demo account's unused coupons, as the server keeps them. */
    private static int coupons() throws Exception {
        // Goes through the server's mktdata/PostForUrl route with the current session and reads
        // retData.allRecordCount.
        return call(new Request.Builder().url(url("mktdata/PostForUrl?url=bmall/app/api/coupoQuery/list&status=1&session=" + UserSession.getSessionOrEmpty())).build())
                .getAsJsonObject("retData").get("allRecordCount").getAsInt();
    }

    private static JsonObject get(String path) {
        // Checked exceptions become AssertionError, so callers such as the waitFor condition in
        // likeIsCountedOnce need not handle them.
        try {
            return call(new Request.Builder().url(url(path)).build());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject post(String path, String body) throws Exception {
        // Every body is sent as application/json, the encrypted comment string included.
        return call(new Request.Builder().url(url(path)).post(RequestBody.create(MediaType.parse("application/json"), body)).build());
    }

    private static String url(String path) throws Exception {
        return "http://127.0.0.1:" + AppRun.server().getPort() + "/v1/api/" + path;
    }

    private static JsonObject call(Request request) throws Exception {
        // The call is synchronous, and the body must parse as a JSON object; anything else throws.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }
}
