package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.zego.zegoliveroom.ZegoLiveRoom;

/**
 * Owns the one live SDK instance of the app. initSdk is called with the app id and sign key of
 * each room-info answer, after releaseSdk; the live room takes the instance from here.
 */
public class LiveSdkManager {

    private static final LiveSdkManager INSTANCE = new LiveSdkManager();

    private ZegoLiveRoom zegoLiveRoom;

    public static LiveSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * The user of the live room is the live user id of UserSession (UserSession.init must have
     * run), named by the nickname or else the login account.
     */
    public boolean initSdk(Context appContext, long appId, byte[] signKey) {
        ZegoLiveRoom.setSDKContext(appContext);
        String userId = UserSession.getInstance().getUserId();
        String userName = !TextUtils.isEmpty(LiveConfig.nickname) ? LiveConfig.nickname
                : !TextUtils.isEmpty(LiveConfig.loginAccount) ? LiveConfig.loginAccount : userId;
        ZegoLiveRoom.setUser(userId, userName);
        zegoLiveRoom = new ZegoLiveRoom();
        return zegoLiveRoom.initSDK(appId, signKey);
    }

    public void releaseSdk() {
        if (zegoLiveRoom != null) {
            zegoLiveRoom.unInitSDK();
            zegoLiveRoom = null;
        }
    }

    public void setTestEnv(boolean testEnv) {
        ZegoLiveRoom.setTestEnv(testEnv);
    }

    /**
     * Null until initSdk has run.
     */
    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }
}
