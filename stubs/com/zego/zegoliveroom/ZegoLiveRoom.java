/*
 * Stand-in for the ZEGO live-video SDK (com.zego.zegoliveroom.ZegoLiveRoom), a device and cloud
 * that cannot be had here. The "cloud" is in memory: rooms are kept per environment, app id and
 * room id; a member logs in, plays the streams other members publish, and receives the stream
 * updates, room messages, custom commands and media-side data that other members send. No video
 * or audio is carried. Callbacks arrive on the main thread, as with the real SDK. The user is set
 * with the static setUser and taken by loginRoom, so one process can hold several members.
 */
package com.zego.zegoliveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoMediaSideCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZegoLiveRoom {

    public static final int STREAM_ADDED = 2001;
    public static final int STREAM_DELETED = 2002;
    /** Error codes of this stand-in: SDK not initialised, not in a room, no such stream. */
    public static final int ERROR_NOT_INIT = 10001;
    public static final int ERROR_NOT_LOGIN = 10002;
    public static final int ERROR_NO_STREAM = 10003;

    private static final Map<String, Room> ROOMS = new HashMap<>();
    private static Context sdkContext;
    private static boolean testEnv;
    private static String currentUserID, currentUserName;

    private static final class Room {
        final String id;
        final List<ZegoLiveRoom> members = new ArrayList<>();
        final Map<String, ZegoLiveRoom> streams = new LinkedHashMap<>();
        Room(String id) { this.id = id; }
    }

    private long appID = -1;
    private Room room;
    private String userID, userName, publishStreamID;
    private final Set<String> playing = new HashSet<>();
    private IZegoLivePublisherCallback publisherCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoRoomCallback roomCallback;
    private IZegoIMCallback imCallback;
    private IZegoMediaSideCallback mediaSideCallback;
    private boolean frontCam = true, loopback, speaker = true;

    public static void setSDKContext(Context context) {
        sdkContext = context == null ? null : context.getApplicationContext();
    }

    /** The test environment is a cloud of its own: rooms there are not those of production. */
    public static void setTestEnv(boolean enable) {
        testEnv = enable;
    }

    public static void setUser(String userID, String userName) {
        currentUserID = userID;
        currentUserName = userName;
    }

    public boolean initSDK(long appID, byte[] appSign) {
        if (appSign == null || appSign.length == 0) return false;
        this.appID = appID;
        return true;
    }

    public boolean unInitSDK() {
        logoutRoom();
        appID = -1;
        return true;
    }

    public boolean loginRoom(final String roomID, int role, final IZegoLoginCompletionCallback callback) {
        if (appID < 0 || roomID == null || currentUserID == null) {
            post(() -> callback.onLoginCompletion(appID < 0 ? ERROR_NOT_INIT : ERROR_NOT_LOGIN, new ZegoStreamInfo[0]));
            return false;
        }
        logoutRoom();
        userID = currentUserID;
        userName = currentUserName;
        final ZegoStreamInfo[] streams;
        final List<ZegoLiveRoom> others;
        synchronized (ROOMS) {
            String key = (testEnv ? "test/" : "") + appID + "/" + roomID;
            room = ROOMS.get(key);
            if (room == null) ROOMS.put(key, room = new Room(roomID));
            streams = streamInfos(room.streams.keySet());
            room.members.add(this);
            others = new ArrayList<>(room.members);
        }
        post(() -> callback.onLoginCompletion(0, streams));
        onlineCount(others);
        return true;
    }

    public boolean logoutRoom() {
        if (room == null) return false;
        stopPublishing();
        playing.clear();
        List<ZegoLiveRoom> others;
        synchronized (ROOMS) {
            room.members.remove(this);
            others = new ArrayList<>(room.members);
        }
        onlineCount(others);
        room = null;
        return true;
    }

    /**
     * Unlike the ZEGO SDK, which draws the played stream into the given view, this stub ignores
     * the view and draws nothing; playing only marks the stream, so that media-side data sent on
     * it reaches this member.
     */
    public boolean startPlayingStream(final String streamID, Object view) {
        if (room == null) return false;
        final boolean exists;
        synchronized (ROOMS) {
            exists = room.streams.containsKey(streamID);
        }
        if (exists) playing.add(streamID);
        final IZegoLivePlayerCallback cb = playerCallback;
        if (cb != null) post(() -> cb.onPlayStateUpdate(exists ? 0 : ERROR_NO_STREAM, streamID));
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return playing.remove(streamID);
    }

    /** The anchor's side: the stream is announced to every other member of the room. */
    public boolean startPublishing(final String streamID, String title, int flag) {
        if (room == null || publishStreamID != null) return false;
        synchronized (ROOMS) {
            if (room.streams.containsKey(streamID)) return false;
            room.streams.put(streamID, this);
        }
        publishStreamID = streamID;
        final IZegoLivePublisherCallback cb = publisherCallback;
        if (cb != null) post(() -> cb.onPublishStateUpdate(0, streamID, new HashMap<String, Object>()));
        streamUpdate(STREAM_ADDED, streamID);
        return true;
    }

    public boolean stopPublishing() {
        if (room == null || publishStreamID == null) return false;
        String streamID = publishStreamID;
        synchronized (ROOMS) {
            room.streams.remove(streamID);
        }
        publishStreamID = null;
        streamUpdate(STREAM_DELETED, streamID);
        return true;
    }

    /** Data sent along the published stream; players receive it behind a 4-byte header when packet is true. */
    public void sendMediaSideInfo(ByteBuffer inData, int dataLen, boolean packet) {
        if (room == null || publishStreamID == null) return;
        int header = packet ? 4 : 0;
        byte[] bytes = new byte[header + dataLen];
        if (packet) ByteBuffer.wrap(bytes).putInt(1001);
        for (int i = 0; i < dataLen; i++) bytes[header + i] = inData.get(i);
        final String streamID = publishStreamID;
        for (final ZegoLiveRoom m : others()) {
            final IZegoMediaSideCallback cb = m.mediaSideCallback;
            if (cb != null && m.playing.contains(streamID)) {
                post(() -> cb.onRecvMediaSideInfo(streamID, ByteBuffer.wrap(bytes.clone()), bytes.length));
            }
        }
    }

    /** A message to every other member of the room; type 1 is text, the category is the app's own. */
    public boolean sendRoomMessage(int type, int category, String content) {
        if (room == null) return false;
        final ZegoRoomMessage message = new ZegoRoomMessage();
        message.fromUserID = userID;
        message.fromUserName = userName;
        message.content = content;
        message.messageType = type;
        message.messageCategory = category;
        final String roomID = room.id;
        for (ZegoLiveRoom m : others()) {
            final IZegoIMCallback cb = m.imCallback;
            if (cb != null) post(() -> cb.onRecvRoomMessage(roomID, new ZegoRoomMessage[]{message}));
        }
        return true;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) { publisherCallback = callback; }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) { playerCallback = callback; }

    public void setZegoRoomCallback(IZegoRoomCallback callback) { roomCallback = callback; }

    public void setZegoIMCallback(IZegoIMCallback callback) { imCallback = callback; }

    public void setZegoMediaSideCallback(IZegoMediaSideCallback callback) { mediaSideCallback = callback; }

    /**
     * Unlike the ZEGO SDK, which switches the device between its front and back cameras here (and
     * likewise switches loopback and the speaker in the next two calls), this stub only stores the
     * flag.
     */
    public boolean setFrontCam(boolean front) { frontCam = front; return true; }

    public void enableLoopback(boolean enable) { loopback = enable; }

    public boolean enableSpeaker(boolean enable) { speaker = enable; return true; }

    private List<ZegoLiveRoom> others() {
        synchronized (ROOMS) {
            List<ZegoLiveRoom> list = room == null ? new ArrayList<>() : new ArrayList<>(room.members);
            list.remove(this);
            return list;
        }
    }

    private void streamUpdate(final int type, String streamID) {
        final ZegoStreamInfo[] info = streamInfos(java.util.Collections.singleton(streamID));
        info[0].userID = userID;
        info[0].userName = userName;
        final String roomID = room.id;
        for (ZegoLiveRoom m : others()) {
            if (type == STREAM_DELETED) m.playing.remove(streamID);
            final IZegoRoomCallback cb = m.roomCallback;
            if (cb != null) post(() -> cb.onStreamUpdated(type, info, roomID));
        }
    }

    private ZegoStreamInfo[] streamInfos(Set<String> ids) {
        List<ZegoStreamInfo> list = new ArrayList<>();
        for (String id : ids) {
            ZegoStreamInfo info = new ZegoStreamInfo();
            info.streamID = id;
            ZegoLiveRoom publisher = room == null ? null : room.streams.get(id);
            if (publisher != null) {
                info.userID = publisher.userID;
                info.userName = publisher.userName;
            }
            list.add(info);
        }
        return list.toArray(new ZegoStreamInfo[0]);
    }

    private void onlineCount(List<ZegoLiveRoom> members) {
        final int count = members.size();
        for (ZegoLiveRoom m : members) {
            final IZegoIMCallback cb = m.imCallback;
            final String roomID = m.room == null ? null : m.room.id;
            if (cb != null && roomID != null) post(() -> cb.onUpdateOnlineCount(roomID, count));
        }
    }

    private static void post(Runnable r) {
        new Handler(sdkContext != null ? sdkContext.getMainLooper() : Looper.getMainLooper()).post(r);
    }
}
