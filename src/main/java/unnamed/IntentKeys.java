/*
 * String keys for values passed around the live room: publish title, camera and torch flags, room
 * identity, server key, chosen beauty and filter, stream list, orientation and anchor identity.
 * Each key's value is its constant name without the KEY_ prefix.
 */
package unnamed;

/**
 * 直播间 Key
 */

public class IntentKeys {
    /**
     * 直播间的相关字段
     */
    public static final String KEY_PUBLISH_TITLE = "PUBLISH_TITLE";
    public static final String KEY_ENABLE_FRONT_CAM = "ENABLE_FRONT_CAM";
    public static final String KEY_ENABLE_TORCH = "ENABLE_TORCH";//闪光灯
    public static final String KEY_ROOM_ID = "ROOM_ID";
    public static final String KEY_ROOM_NAME = "ROOM_NAME";
    public static final String KEY_SERVER_KEY = "SERVER_KEY";
    public static final String KEY_SELECTED_BEAUTY = "SELECTED_BEAUTY";//选择的美颜
    public static final String KEY_SELECTED_FILTER = "SELECTED_FILTER";//选择的滤镜
    public static final String KEY_LIST_STREAM = "LIST_STREAM";
    public static final String KEY_APP_ORIENTATION = "APP_ORIENTATION";
    public static final String KEY_ANCHOR_ID = "ANCHOR_ID";
    public static final String KEY_ANCHOR_NAME = "ANCHOR_NAME";
}
