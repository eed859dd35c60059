package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarinex.ftreasure.zego.StartLivePlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import live.com.zego.bean.LiveRoomInfoResponse;
import live.com.zego.bean.RoomInfo;
import live.com.zego.ui.activity.LivePreviewActivity;

/**
 * Opens the live room: asks the live host for the room, sets up the live SDK with the room's app
 * id and sign key, then opens the room while a broadcast is live, or else the preview list.
 * MainActivity.getRoomInfo calls requestRoomInfo, setUpLive and openRoom itself, between its own
 * avatar and animation steps.
 */
public class LiveRoomLauncher {

    /**
     * May be called from any thread (the web page's bridge calls it off the UI thread). With
     * finishCaller, the calling screen is closed once the room or the preview is opened. A
     * status other than "1" shows the server message.
     */
    public static void launchLiveRoom(final Activity activity, final boolean finishCaller) {
        requestRoomInfo().subscribe(response -> {
            if (response == null) {
                return;
            }
            if (!"1".equals(response.getStatus())) {
                ToastUtils.show(response.getMessage());
                return;
            }
            LiveRoomInfoResponse.LiveRoomInfo roomInfo = response.getData();
            if (roomInfo == null) {
                return;
            }
            setUpLive(activity, roomInfo);
            openRoom(activity, roomInfo);
            if (finishCaller) {
                activity.finish();
            }
        }, ErrorHandler::handle);
    }

    /**
     * The room-info request, answered on the main thread.
     */
    public static Observable<LiveRoomInfoResponse> requestRoomInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("packtype", "1607");
        paramsMap.put("proxyid", "3189");
        paramsMap.put("version", "1.0.5");
        paramsMap.put("sessionId", UserSession.getSessionOrEmpty());
        return ApiManager.getInstance2().getLiveApis()
                .requestLiveRoomInfo(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fills LiveConfig and reconfigures the live SDK from one room-info answer.
     */
    public static void setUpLive(Context context, LiveRoomInfoResponse.LiveRoomInfo roomInfo) {
        // The SDK is released before initSdk so that each response applies its own appId and
        // sign key.
        LiveSdkManager.getInstance().releaseSdk();
        if (UserSession.getLoginParams() != null) {
            LiveConfig.loginAccount = UserSession.getLoginParams().getLoginAccount();
        }
        LiveConfig.baseUrl = LiveConfig.rewriteHost("https://broadcast.live.example/v1/api/");// url地址
        LiveConfig.packType = "1607";
        LiveConfig.proxyId = "3189";
        LiveConfig.version = "1.0.5";
        LiveConfig.sessionId = UserSession.getSessionOrEmpty();
        LiveConfig.isRelease = roomInfo.getIsRelease();
        LiveConfig.context = context.getApplicationContext();// 上下文
        if (UserSession.getUserInfo() != null) {
            LiveConfig.nickname = UserSession.getUserInfo().getNickname();
        }
        // Base64.decode throws IllegalArgumentException on malformed input.
        byte[] signkey = android.util.Base64.decode(roomInfo.getSignKey(), android.util.Base64.DEFAULT);
        // appId 按十进制解析
        long appId = Long.parseLong(roomInfo.getAppId());
        UserSession.init(context.getApplicationContext());
        LiveSdkManager.getInstance().initSdk(context.getApplicationContext(), appId, signkey);//初始化SDK
        // An isRelease value of 0 selects the test environment.
        LiveSdkManager.getInstance().setTestEnv(LiveConfig.isRelease == 0);
    }

    /**
     * Joins the room if a broadcast is live, or else opens the preview screen.
     */
    public static void openRoom(Activity activity, LiveRoomInfoResponse.LiveRoomInfo roomInfo) {
        if (roomInfo.isHasLive()) {
            RoomInfo roomInfo1 = new RoomInfo();
            roomInfo1.room_id = roomInfo.getRoomNo();
            // stream_info starts as an empty list, not null.
            roomInfo1.stream_info = new ArrayList<>();
            StartLivePlayActivity.launch(activity, roomInfo1, roomInfo);
        } else {
            activity.startActivity(new Intent(activity, LivePreviewActivity.class));
        }
    }
}
