package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarinex.ftreasure.base.BaseBenEntity;
import com.quarinex.ftreasure.base.BaseEntity;
import com.quarinex.ftreasure.mvp.model.benentity.InOutRecordEntity;
import com.quarinex.ftreasure.mvp.model.entity.LoginParamsEntity;
import com.quarinex.ftreasure.mvp.model.entity.UserInfoEntity;

import java.util.UUID;

/**
 * The login and session store. Login params, session, login time, recommender and user info are
 * kept in KeyValueStore, so a later start can log in again from the saved params (SplashActivity).
 * The commodity-config version and the last deposit/withdraw record live for the process only.
 */
public class UserSession {

    /**
     * Status (BaseEntity) or errNum (BaseBenEntity) with which the server refuses a session that
     * is missing or no longer valid.
     */
    public static final String AUTH_ERROR = "401";

    private static final String KEY_LOGIN_PARAMS = "session.loginParams";
    private static final String KEY_SESSION = "session.session";
    private static final String KEY_LOGIN_TIME = "session.loginTime";
    private static final String KEY_RECOMMENDER = "session.recommender";
    private static final String KEY_USER_INFO = "session.userInfo";
    private static final String KEY_LIVE_USER_ID = "session.liveUserId";

    private static final Gson GSON = new Gson();
    private static final UserSession INSTANCE = new UserSession();

    /**
     * The session token; null when logged out.
     */
    public static String session;
    /**
     * The device number put into the login params.
     */
    public static String deviceNo;
    public static String deviceId;

    private static LoginParamsEntity loginParams;
    private static String loginTime;
    private static String recommender;
    private static UserInfoEntity.UserInfoData userInfo;
    private static InOutRecordEntity inOutRecord;
    private static String version;
    private static String userId;

    static {
        load();
    }

    /**
     * Reads the saved state, as at a start of the process.
     */
    static void load() {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        try {
            deviceNo = DeviceHelper.getUniqueDeviceId();
        } catch (RuntimeException e) {
            ErrorHandler.handle(e);
        }
        deviceId = deviceNo;
        session = emptyToNull(KeyValueStore.getString(KEY_SESSION, null));
        loginTime = KeyValueStore.getString(KEY_LOGIN_TIME, null);
        recommender = KeyValueStore.getString(KEY_RECOMMENDER, null);
        loginParams = fromJson(KeyValueStore.getString(KEY_LOGIN_PARAMS, null), LoginParamsEntity.class);
        userInfo = fromJson(KeyValueStore.getString(KEY_USER_INFO, null), UserInfoEntity.UserInfoData.class);
    }

    private static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            ErrorHandler.handle(e);
            return null;
        }
    }

    private static String emptyToNull(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    private static void store(String key, String value) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        if (value == null) {
            KeyValueStore.remove(key);
        } else {
            KeyValueStore.putString(key, value);
        }
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(session);
    }

    /**
     * The session as requests send it: empty, not null, when logged out, since callers put it
     * into request maps unconditionally (a query map refuses null values).
     */
    public static String getSessionOrEmpty() {
        return session == null ? "" : session;
    }

    public static String getSession() {
        return session;
    }

    public static void setSession(String value) {
        session = emptyToNull(value);
        store(KEY_SESSION, session);
    }

    public static void saveSession(String value) {
        setSession(value);
    }

    public static void setLoginTime(String timestamp) {
        loginTime = timestamp;
        store(KEY_LOGIN_TIME, timestamp);
    }

    public static void saveTimestamp(String timestamp) {
        setLoginTime(timestamp);
    }

    public static void setRecommender(String value) {
        recommender = value;
        store(KEY_RECOMMENDER, value);
    }

    public static void saveRecommender(String value) {
        setRecommender(value);
    }

    public static String getRecommender() {
        return recommender;
    }

    public static LoginParamsEntity getLoginParams() {
        return loginParams;
    }

    public static void setLoginParams(LoginParamsEntity params) {
        loginParams = params;
        store(KEY_LOGIN_PARAMS, params == null ? null : GSON.toJson(params));
    }

    public static void saveLoginParams(LoginParamsEntity params) {
        setLoginParams(params);
    }

    public static UserInfoEntity.UserInfoData getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfoEntity.UserInfoData info) {
        userInfo = info;
        store(KEY_USER_INFO, info == null ? null : GSON.toJson(info));
    }

    public static void saveUserInfo(UserInfoEntity.UserInfoData info) {
        setUserInfo(info);
    }

    public static void setInOutRecord(InOutRecordEntity record) {
        inOutRecord = record;
    }

    /**
     * The version of the commodity config held by CommodityConfigSync, or null before the first
     * sync.
     */
    public static String loadVersion() {
        return version;
    }

    static void saveVersion(String value) {
        version = value;
    }

    /**
     * Logs out: forgets the session, the login params (no silent re-login at the next start), the
     * login time, the recommender and the user info.
     */
    public static void clearSession() {
        setSession(null);
        setLoginParams(null);
        setLoginTime(null);
        setRecommender(null);
        setUserInfo(null);
        inOutRecord = null;
    }

    /**
     * When the reply says the session is refused, the session is cleared and "logout" is
     * dispatched, so the screens show the logged-out state.
     */
    public static void handleAuthError(Object entity) {
        String code = null;
        if (entity instanceof BaseEntity) {
            code = ((BaseEntity<?>) entity).getStatus();
        } else if (entity instanceof BaseBenEntity) {
            code = ((BaseBenEntity<?>) entity).getErrNum();
        }
        if (AUTH_ERROR.equals(code) && isLoggedIn()) {
            clearSession();
            MessageDispatcher.getInstance().dispatchMessage("logout");
        }
    }

    /**
     * Prepares the live-module identity: a user id kept across starts.
     */
    public static void init(Context context) {
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(context);
        }
        if (userId == null) {
            userId = KeyValueStore.getString(KEY_LIVE_USER_ID, null);
            if (TextUtils.isEmpty(userId)) {
                userId = UUID.randomUUID().toString().replace("-", "");
                KeyValueStore.putString(KEY_LIVE_USER_ID, userId);
            }
        }
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return userId;
    }
}
