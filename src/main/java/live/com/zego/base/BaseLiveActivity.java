package live.com.zego.base;

import android.content.Context;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.module.base.activity.BaseActivity;
import com.module.mvp.presenter.Presenter;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

import live.com.zego.R;
import live.com.zego.bean.MsgContent;
import live.com.zego.ui.adapter.CommentAdapter;
import live.com.zego.widget.DivergeView;

import unnamed.InputDialog;
import unnamed.LiveAnimations;
import unnamed.LiveConfig;
import unnamed.LiveSdkManager;
import unnamed.ToastUtils;

/**
 * The live room: its layout and views, the chat list, the bottom panel (the quotation strip) and
 * the room of the live SDK. onCreate runs loadLiveRoomInfo, sets the layout, then setupViews and
 * initLiveRoom, where a subclass logs into the room.
 */
public abstract class BaseLiveActivity<P extends Presenter, B extends ViewDataBinding> extends BaseActivity<P, B> {

    private static final String TAG = "LiveRoom";
    /**
     * Room-message categories: a comment and a like.
     */
    protected static final int CATEGORY_COMMENT = 1;
    protected static final int CATEGORY_LIKE = 3;

    protected Context context;
    protected ZegoLiveRoom zegoLiveRoom;
    protected String roomId;

    protected CommentAdapter messageAdapter;
    protected RecyclerView messageRecyclerView;
    protected RecyclerView quotationRecyclerView;
    protected DivergeView divergeView;
    protected ImageView avatarImageView;
    protected View previewView;
    protected View closeView;
    protected TextView likesTextView;
    protected View downView;
    protected ImageView upImageView;
    protected TextView commentsTextView;
    protected View invitationView;
    protected InputDialog inputDialog;
    protected Gson gsonUtils;
    protected boolean isPanelShown;

    protected boolean useFrontCamera = true;
    protected boolean isLoopbackEnabled;
    protected boolean isVirtualStereoEnabled;
    protected boolean isReverbEnabled;
    protected boolean isCameraFocusEnabled;
    protected boolean isCameraExposureEnabled;

    /**
     * True when s is a JSON object.
     */
    public static boolean isJson(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        try {
            return new JsonParser().parse(s).isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        loadLiveRoomInfo(savedInstanceState);
        setContentView(R.layout.activity_live_play);
        setupViews(savedInstanceState);
        initLiveRoom(savedInstanceState);
    }

    /**
     * Reads the room id from the intent extra "ROOM_ID".
     */
    protected void loadLiveRoomInfo(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("ROOM_ID");
    }

    protected void setupViews(Bundle savedInstanceState) {
        avatarImageView = findViewById(R.id.avatar_iv);
        previewView = findViewById(R.id.live_preview_tv);
        closeView = findViewById(R.id.close_iv);
        likesTextView = findViewById(R.id.likes_tv);
        downView = findViewById(R.id.down_iv);
        upImageView = findViewById(R.id.up_iv);
        commentsTextView = findViewById(R.id.send_tv);
        invitationView = findViewById(R.id.invitation_tv);
        divergeView = findViewById(R.id.diverge_view);
        quotationRecyclerView = findViewById(R.id.quotation_recycler_view);
        isPanelShown = quotationRecyclerView.getVisibility() == View.VISIBLE;
        messageRecyclerView = findViewById(R.id.message_recycler_view);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new CommentAdapter(this);
        messageRecyclerView.setAdapter(messageAdapter);
    }

    /**
     * Takes the SDK instance set up with the room info. Without one (the SDK was never set up),
     * an instance that is not initialised stands in, so logging in reports an error.
     */
    protected void initLiveRoom(Bundle savedInstanceState) {
        zegoLiveRoom = LiveSdkManager.getInstance().getZegoLiveRoom();
        if (zegoLiveRoom == null) {
            zegoLiveRoom = new ZegoLiveRoom();
        }
    }

    protected abstract void onRefreshRequested();

    protected abstract void onCommentClicked();

    protected abstract void onToggleBottomPanel();

    /**
     * Adds a line of this user to the chat: msgType 0 a comment, 1 a system message, 2 the
     * entrance, -1 a teacher's line.
     */
    protected void showRoomMessage(String content, int msgType) {
        MsgContent msg = new MsgContent();
        msg.msgType = msgType;
        msg.content = content;
        msg.userName = !TextUtils.isEmpty(LiveConfig.nickname) ? LiveConfig.nickname : LiveConfig.loginAccount;
        msg.isVip = LiveConfig.isVip;
        addMessage(msg);
    }

    private void addMessage(MsgContent msg) {
        messageAdapter.addMessage(msg);
        messageRecyclerView.smoothScrollToPosition(messageAdapter.getMessageCount() - 1);
    }

    /**
     * Comments of other members are shown: a JSON object as the chat line it describes, any other
     * text as a comment of the sender.
     */
    protected void handleRoomMessages(String roomID, ZegoRoomMessage[] roomMessages) {
        for (ZegoRoomMessage roomMessage : roomMessages) {
            if (roomMessage.messageCategory != CATEGORY_COMMENT) {
                continue;
            }
            MsgContent msg;
            if (isJson(roomMessage.content)) {
                if (gsonUtils == null) gsonUtils = new Gson();
                try {
                    msg = gsonUtils.fromJson(roomMessage.content, MsgContent.class);
                } catch (JsonParseException e) {
                    recordLog("Unreadable comment from " + roomMessage.fromUserName);
                    continue;
                }
            } else {
                msg = new MsgContent();
                msg.userName = roomMessage.fromUserName;
                msg.content = roomMessage.content;
            }
            addMessage(msg);
        }
    }

    /**
     * A like of this user, sent to the other members of the room.
     */
    protected void sendLikeMessage() {
        zegoLiveRoom.sendRoomMessage(1, CATEGORY_LIKE, "like");
    }

    protected void handleUserUpdate(ZegoUserState[] userStates, int updateType) {
        for (ZegoUserState state : userStates) {
            recordLog("User update " + updateType + ": " + state.userID + " " + state.userName);
        }
    }

    protected void handleConversationMessage(String conversationID, String fromUserID, ZegoConversationMessage message) {
        recordLog("Conversation " + conversationID + " from " + fromUserID + ": " + message.content);
    }

    protected void handleLoginFailed(int errorCode) {
        recordLog("Login of room " + roomId + " failed: " + errorCode);
        ToastUtils.show("进入直播间失败(" + errorCode + ")");
    }

    protected void handleDisconnect(int errorCode, String roomID) {
        recordLog("Room " + roomID + " disconnected: " + errorCode);
        ToastUtils.show("直播间已断开(" + errorCode + ")");
    }

    protected void recordLog(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Slides the bottom panel out.
     */
    protected void hidePanel() {
        quotationRecyclerView.setVisibility(View.GONE);
        quotationRecyclerView.startAnimation(LiveAnimations.hideAnimation());
        isPanelShown = false;
    }

    protected void showPanel() {
        quotationRecyclerView.setVisibility(View.VISIBLE);
        quotationRecyclerView.startAnimation(LiveAnimations.showAnimation());
        isPanelShown = true;
    }

    /**
     * The bottom panel is hidden in landscape and shown in portrait.
     */
    protected void handleConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isPanelShown) hidePanel();
        } else if (!isPanelShown) {
            showPanel();
        }
    }

    /**
     * Leaves the room and detaches this screen's callbacks from the SDK instance, which outlives
     * it.
     */
    @Override
    public void onDestroy() {
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (zegoLiveRoom != null) {
            zegoLiveRoom.logoutRoom();
            zegoLiveRoom.setZegoLivePublisherCallback(null);
            zegoLiveRoom.setZegoLivePlayerCallback(null);
            zegoLiveRoom.setZegoRoomCallback(null);
            zegoLiveRoom.setZegoIMCallback(null);
            zegoLiveRoom.setZegoMediaSideCallback(null);
        }
        super.onDestroy();
    }
}
