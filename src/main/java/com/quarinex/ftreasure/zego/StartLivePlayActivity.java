/*
 * Runs the viewer side of a live room: it reads the room id, stream ids and room details from the
 * launching Intent, logs into the room through zegoLiveRoom, plays the streams it finds and
 * switches the background and live view container as anchors join or leave. OkHttp requests fetch
 * system messages, mute status and like and comment counts, and post likes and comments. Their
 * callbacks run off the main thread, so they store results in fields and send a what-code to
 * messageHandler, which touches views on the main thread. Side info carried inside the media
 * stream is queued in pendingFlags and shown one entry at a time in RedEnvelopesDialog while the
 * activity is resumed. A horizontal quotation list shows a header item, filled by updateBalance
 * and updatePosition, ahead of the quotes passed to updateQuotationList.
 */
package com.quarinex.ftreasure.zego;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ExitLiveDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.quarinex.ftreasure.R;
import com.quarinex.ftreasure.mvp.model.benentity.BalanceEntity;
import com.quarinex.ftreasure.mvp.model.benentity.HoldOrderListEntity;
import com.quarinex.ftreasure.mvp.model.entity.GetQuotationListEntity;
import com.quarinex.ftreasure.mvp.presenter.StartLivePlayPresenter;
import com.quarinex.ftreasure.mvp.ui.activity.WebActivity;
import com.quarinex.ftreasure.mvp.ui.adapter.ContractHomeListAdapter;
import com.quarinex.ftreasure.mvp.ui.dialog.LoginRegisterDialog;
import com.quarinex.ftreasure.mvp.ui.dialog.MarketShowDialog;
import com.quarinex.ftreasure.mvp.ui.dialog.TradeListRecordDialog;
import com.module.common.adapter.BaseQuickAdapter;
import com.module.mvp.factory.RequiresPresenter;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing;
import com.zego.zegoavkit2.audioprocessing.ZegoAudioReverbMode;
import com.zego.zegoavkit2.camera.ZegoCamera;
import com.zego.zegoavkit2.camera.ZegoCameraExposureMode;
import com.zego.zegoavkit2.camera.ZegoCameraFocusMode;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoMediaSideCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoConversationMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoStreamQuality;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import live.com.zego.base.BaseLiveActivity;
import live.com.zego.base.BasePlayActivity;
import live.com.zego.bean.BaseResponse;
import live.com.zego.bean.CommentNumResponse;
import live.com.zego.bean.CommentResponse;
import live.com.zego.bean.FlagInfo;
import live.com.zego.bean.LiveRoomInfoResponse;
import live.com.zego.bean.MsgContent;
import live.com.zego.bean.NoTalkeResponse;
import live.com.zego.bean.RoomInfo;
import live.com.zego.bean.SystemMsgResponse;
import live.com.zego.ui.activity.LivePreviewActivity;
import live.com.zego.widget.DivergeView;
import live.com.zego.widget.ViewLive;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.NetworkClient;
import unnamed.ImageManagerProxy;
import unnamed.ActivityFinisher;
import unnamed.LogUtils;
import unnamed.RecyclerViewUtils;
import unnamed.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.LiveConfig;
import unnamed.AnchorInfoDialog;
import unnamed.InputDialog;
import unnamed.LiveAnimations;
import unnamed.ParamsUtils;
import unnamed.BitmapUtils;
import unnamed.ApiManager;
import unnamed.DesUtil;
import unnamed.UserSession;
import unnamed.MessageDispatcher;
import unnamed.ErrorHandler;
import com.google.gson.Gson;

/**
 * The generic type StartLivePlayPresenter is what getPresenter() returns here; setupViews uses it
 * to request the quotation list.
 */
@RequiresPresenter(StartLivePlayPresenter.class)
public class StartLivePlayActivity extends BasePlayActivity<StartLivePlayPresenter,ViewDataBinding> implements View.OnClickListener  {

    /**
     * What-codes handled by messageHandler; network callbacks send these from OkHttp threads so
     * that every view change they cause happens in handleMessage on the main thread.
     */
    private static final int MSG_SYSTEM_MESSAGES = 1;
    /**
     * MSG_TOAST is the only code that carries data: msg.obj holds the server message to show.
     */
    private static final int MSG_TOAST = 2;
    private static final int MSG_COMMENT_COUNT = 3;
    private static final int MSG_LIKE_COUNT = 4;
    private static final int MSG_SHOW_FLAG = 5;
    /**
     * Set true when login finds at least one stream or a stream-added event arrives, and false
     * when login finds none or anchorCount falls back to 0; onRecvCustomCommand ignores commands
     * while it is false.
     */
    private boolean isStreamLive;
    /**
     * Reused between clicks while it is still added to its fragment manager, otherwise rebuilt
     * with fresh arguments in showAnchorInfoDialog.
     */
    private AnchorInfoDialog anchorInfoDialog;
    /**
     * Starts this screen with the room id, the stream id list that getStreamList builds from
     * roomInfo, and the serializable room details; loadLiveRoomInfo reads the details back under
     * the same "liveRoomInfo" key, so the two keys must stay identical.
     */
    public static void launch(Activity activity, RoomInfo roomInfo, LiveRoomInfoResponse.LiveRoomInfo liveRoomInfo) {
        Intent intent = new Intent(activity, StartLivePlayActivity.class);
        intent.putExtra("ROOM_ID", roomInfo.room_id);
        intent.putStringArrayListExtra("LIST_STREAM", getStreamList(roomInfo));
        intent.putExtra("liveRoomInfo", liveRoomInfo);
        activity.startActivity(intent);
    }

    /**
     * Y position at ACTION_DOWN; onTouchEvent compares it with touchCurrentY on ACTION_UP to tell
     * a swipe from a tap.
     */
    private float touchStartY;

    /**
     * Last Y seen during ACTION_MOVE, reset to touchStartY on each ACTION_DOWN so a plain tap
     * gives a difference of 0.
     */
    private float touchCurrentY;

    /**
     * Returns false, and getLayoutId returns 0, so this class supplies neither a binding nor a
     * layout id of its own; the views it uses are inherited fields.
     */
    @Override
    protected boolean isHasBinding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * After the base load, copies the details that launch put under "liveRoomInfo" into this
     * class's private field; it can be null when that extra is absent, which applyRoomInfo and
     * every request builder check before use.
     */
    @Override
    protected void loadLiveRoomInfo(Bundle savedInstanceState) {
        super.loadLiveRoomInfo(savedInstanceState);
        liveRoomInfo = (LiveRoomInfoResponse.LiveRoomInfo) getIntent().getSerializableExtra("liveRoomInfo");
    }

    /**
     * Built on the first emitHeartAnimation call from the pressed heart drawable and reused for
     * every later heart, so the drawable is converted only once.
     */
    private Bitmap heartBitmap;
    /**
     * Written on an OkHttp thread by fetchSystemMessages and read in handleMessage for
     * MSG_SYSTEM_MESSAGES.
     */
    private List<SystemMsgResponse.SystemMsg> systemMessages;

    /**
     * Set from the mute-status response; onCommentClicked shows a toast and returns while it is
     * true.
     */
    private boolean isProhibited; // 是否被禁言了
    /**
     * Single worker thread that emits one floating heart per second; onDestroy shuts it down.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Mute status is asked for only when LiveConfig.sessionId is non-empty, since it is tied to a
     * session, while the comment and like counts are fetched for every viewer. The scheduler waits
     * 1000 ms before the first heart and then 1000 ms after each run ends, since
     * scheduleWithFixedDelay measures from the end of the previous run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerViewUtils.setTranslucent(this, 0);
        if(!TextUtils.isEmpty(LiveConfig.sessionId)){
            fetchProhibitStatus();
        }
        fetchCommentCount();
        fetchLikeCount();
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                emitHeartAnimation();
            }
        }, 1000L, 1000L, TimeUnit.MILLISECONDS);

        // When the dispatcher reports "login", the system messages are fetched again so the list
        // and LiveConfig.isVip follow the new session.
        MessageDispatcher.getInstance().setListener(s -> {
            if("login".equals(s)){
                fetchSystemMessages();
            }
        });
    }

    /**
     * Created in setupViews over quotationList; updateQuotationList later replaces its data and
     * its item-child click listener.
     */
    private ContractHomeListAdapter contractAdapter;
    /**
     * Copies the like state and the first anchor's avatar into the views. It runs once in
     * setupViews with the Intent data and again each time fetchLiveRoomInfo receives new details.
     * Only index 0 of the DJ list is used, so with two anchors listed the second never reaches
     * anchorInfo. When the list is null or empty, anchorInfo keeps its previous value.
     */
    private void applyRoomInfo() {
        if (liveRoomInfo != null) {
            if (liveRoomInfo != null) isLiked = liveRoomInfo.isLike();
            if (isLiked) {
                Drawable heartIcon = getResources().getDrawable(R.mipmap.live_icon_heart_pressed);
                likesTextView.setCompoundDrawablesWithIntrinsicBounds(null, heartIcon, null, null);
            }

            if (liveRoomInfo.getDjList() != null && !liveRoomInfo.getDjList().isEmpty()) {
                anchorInfo = liveRoomInfo.getDjList().get(0);
                if (anchorInfo != null) {
                    String avatar = anchorInfo.getImgUrl();
                    ImageManagerProxy.getInstance().load(this, avatar, avatarImageView, -1, R.mipmap.live_headportrait_def);
                }
            }
        }
    }


    /**
     * After the base builds the views, registers this activity as the click listener of eight
     * views so that onClick can dispatch on view id. It then shows the known room details,
     * refreshes them from the server and loads the system messages.
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        // button listeners
        avatarImageView.setOnClickListener(this);
        previewView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        likesTextView.setOnClickListener(this);
        downView.setOnClickListener(this);
        upImageView.setOnClickListener(this);
        commentsTextView.setOnClickListener(this);
        invitationView.setOnClickListener(this);

        applyRoomInfo();
        fetchLiveRoomInfo();
        fetchSystemMessages();

        // A horizontal list with fixed size; it starts with the empty quotationList and is filled
        // when updateQuotationList runs.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        quotationRecyclerView.setLayoutManager(layoutManager);
        quotationRecyclerView.setItemAnimator(new DefaultItemAnimator());
        quotationRecyclerView.setHasFixedSize(true);
        quotationRecyclerView.setAdapter(contractAdapter=new ContractHomeListAdapter(quotationList));
        // Quotations are requested only when the list is visible, so a layout that hides it makes
        // no request.
        if(quotationRecyclerView.getVisibility()==View.VISIBLE){
            getPresenter().requestGetQuotationList();
        }
    }

    /**
     * Gate for the red envelope dialogs: the media-side callback posts MSG_SHOW_FLAG only while
     * this is true, and onResume drains what queued up while paused.
     */
    private boolean isResumed = false;
    /**
     * Kept across calls of showNextFlagDialog; its own listener sets it to null so that the next
     * flag gets a new instance.
     */
    private RedEnvelopesDialog redEnvelopesDialog;
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        showNextFlagDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Queue of flags received from media side info; the callback appends at the end and
     * showNextFlagDialog removes the head when it shows it.
     */
    private List<FlagInfo> pendingFlags = new ArrayList<>();
    /**
     * Takes the head of the queue, passes its flag text and end time as arguments, and removes it
     * only when the dialog is not already visible; otherwise the flag stays queued. The listener
     * swaps in a new dialog for the next flag only while more remain. Trace with queue [A,B,C]: A
     * is shown and the queue is [B,C]; the listener shows B, then C; on C the queue is empty, so
     * the listener does nothing and C stays until the user closes it.
     */
    public void showNextFlagDialog() {
        if (inputDialog != null) inputDialog.dismiss(); // 关闭评论输入框
        if (!pendingFlags.isEmpty()) {
            if (redEnvelopesDialog == null) redEnvelopesDialog = new RedEnvelopesDialog();
            FlagInfo flagInfo = pendingFlags.get(0);
            Bundle args = new Bundle();
            args.putString("flag", flagInfo.getFlag());
            args.putLong("endTime", flagInfo.getEndTime());
            redEnvelopesDialog.setArguments(args);
            redEnvelopesDialog.setListener(() -> {
                if (!pendingFlags.isEmpty()) {
                    redEnvelopesDialog.dismiss();
                    redEnvelopesDialog = null;
                    showNextFlagDialog();
                }
            });
            if (redEnvelopesDialog != null && !redEnvelopesDialog.isVisible()) {
                pendingFlags.remove(flagInfo);
                redEnvelopesDialog.show(getSupportFragmentManager(), "RedEnvelopesDialog");
            }
        }
    }

    /**
     * After the base setup, logs into roomId, registers the publisher, player, room, IM and
     * media-side callbacks, and then starts playing the stream ids that came with the Intent
     * without waiting for the login result.
     */
    @Override
    protected void initLiveRoom(Bundle savedInstanceState) {
        super.initLiveRoom(savedInstanceState);
        zegoLiveRoom.loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {

            @Override
            public void onLoginCompletion(int stateCode, ZegoStreamInfo[] zegoStreamInfos) {
                // A state code of 0 means the login worked; the streams it returns are played and
                // their count picks the background. A count of 0 shows the default background and
                // hides the live view container.
                if (stateCode == 0) {
                    playStreams(zegoStreamInfos); // 主播列表
                    if (zegoStreamInfos.length == 0) {
                        findViewById(R.id.live_root_view).setBackgroundResource(R.mipmap.live_default_bg);
                        liveViewContainer.setVisibility(View.INVISIBLE);
                        isStreamLive = false;
                    } else {
                        findViewById(R.id.live_root_view).setBackgroundResource(R.mipmap.live_bg);
                        liveViewContainer.setVisibility(View.VISIBLE);
                        isStreamLive = true;
                    }
                    // The entrance message is added to the room only for a viewer with a session.
                    if(!TextUtils.isEmpty(LiveConfig.sessionId)) showRoomMessage("隆重登场", 2);
                } else {
                    // Any non-zero state code goes to the base class's handleLoginFailed.
                    handleLoginFailed(stateCode);
                }
            }
        });

        // live publisher callback
        zegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> hashMap) {
                // 开播状态监听
                if (stateCode == 0) { // 开播成功
                    handlePublishSuccess(streamID, hashMap);
                } else { // 开播失败
                    handlePublishFailed(stateCode, streamID);
                }
            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {
                
            }

            @Override
            public void onPublishQualityUpdate(String s, ZegoStreamQuality zegoStreamQuality) {

            }

            @Override
            public AuxData onAuxCallback(int i) {
                // The audio returned to the SDK comes from the base class's handleAuxCallback for
                // the requested length.
                return handleAuxCallback(i);
            }

            @Override
            public void onCaptureVideoSizeChangedTo(int width, int height) {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

        });

        // live player callback
        zegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // Code 0 is passed to handlePlaySuccess and every other code to handlePlayFailed,
                // both in the base class.
                if (stateCode == 0) { // 拉流成功
                    handlePlaySuccess(streamID);
                } else { // 拉流失败
                    handlePlayFailed(stateCode, streamID);
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoStreamQuality zegoStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {
                // Passed through unchanged to the base class.
                handleEndJoinLiveCommand(s, s1, s2);
            }

            @Override
            public void onVideoSizeChangedTo(final String streamID, final int width, final int height) {
                // Passed through unchanged so the base class can resize the matching live view.
                handleVideoSizeChanged(streamID, width, height);
            }
        });

        // room callback
        zegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
            @Override
            public void onKickOut(int i, String s) {

            }

            @Override
            public void onDisconnect(int errorCode, String roomID) {
                // Disconnects are handled by the base class; kick-out, reconnect and temporary
                // break events are ignored here.
                handleDisconnect(errorCode, roomID);
            }

            @Override
            public void onReconnect(int i, String s) {

            }

            @Override
            public void onTempBroken(int i, String s) {

            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
                // A null or empty stream list is ignored entirely, including the updateLiveViews
                // call below.
                if (streamList != null && streamList.length > 0) {
                    switch (type) {
                        case 2001: // 有主播加入
                            // anchorCount moves by one per event, not per stream: one add event
                            // carrying two streams raises it by 1, and one later delete event
                            // brings it back to 0.
                            anchorCount++;
                            handleStreamAdded(streamList, roomID);
                            if (liveViewContainer.getVisibility() == View.INVISIBLE) {
                                liveViewContainer.setVisibility(View.VISIBLE);
                            }
                            findViewById(R.id.live_root_view).setBackgroundResource(R.mipmap.live_bg);
                            isStreamLive = true;
                            break;
                        case 2002: // 有主播退出
                            anchorCount--;
                            handleStreamDeleted(streamList, roomID);
                            // Only an exact count of 0 restores the default background, hides the
                            // live view container and clears isStreamLive.
                            if (anchorCount==0) {
                                findViewById(R.id.live_root_view).setBackgroundResource(R.mipmap.live_default_bg);
                                if (liveViewContainer.getVisibility() == View.VISIBLE) {
                                    liveViewContainer.setVisibility(View.INVISIBLE);
                                }
                                isStreamLive = false;
                            }
                            break;
                        default:
                            break;
                    }

                    // Runs after both add and delete events so the base class can lay out the
                    // remaining live views.
                    updateLiveViews();
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

            }

            @Override
            public void onRecvCustomCommand(String s, String s1, String s2, String s3) {
                // Every custom command received while a stream is live counts as one comment and
                // updates the comment counter.
                if (isStreamLive) {
                    commentCount++;
                    messageHandler.sendEmptyMessage(MSG_COMMENT_COUNT);
                    MsgContent msg2uiType=null;
                    // Only a non-empty s2 reaches addMessage; it passes the parsed MsgContent, or
                    // null when s2 is not JSON or fails to parse.
                    if(!TextUtils.isEmpty(s2)){
                        if(gsonUtils==null){gsonUtils=new Gson();}
                        if(BaseLiveActivity.isJson(s2)){
                            try {
                                msg2uiType=gsonUtils.fromJson(s2, MsgContent.class);
                            } catch (com.google.gson.JsonParseException e) {
                                msg2uiType=null;
                            }
                        }
                        messageAdapter.addMessage(msg2uiType);
                    }
                    // Posted to the list so the scroll runs after the new item is laid out; with 5
                    // messages it scrolls to position 4, and with none it does nothing.
                    messageRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (messageAdapter.getMessageCount() > 0) {
                                messageRecyclerView.smoothScrollToPosition(messageAdapter.getMessageCount()-1);
                            }

                        }
                    });
                }
            }
        });

        // im callback
        zegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
            @Override
            public void onUserUpdate(ZegoUserState[] zegoUserStates, int i) {
                // User join and leave updates are handled by the base class.
                handleUserUpdate(zegoUserStates, i);
            }

            @Override
            public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] roomMessages) {
                // The base class shows the messages first; the loop below only updates the
                // counters and hearts.
                handleRoomMessages(roomID, roomMessages);
                // Category 1 counts as a comment and category 3 as a like with a heart; other
                // categories change no counter. A batch with categories [1,3,3] adds 1 comment, 2
                // likes and 2 hearts and sends three what-codes.
                for (ZegoRoomMessage roomMessage : roomMessages) {
                    if (roomMessage.messageCategory == 1) {
                        commentCount++;
                        messageHandler.sendEmptyMessage(MSG_COMMENT_COUNT);
                        continue;
                    } else if (roomMessage.messageCategory == 3) {
                        likeCount++;
                        messageHandler.sendEmptyMessage(MSG_LIKE_COUNT);
                        emitHeartAnimation();
                    }
                }

            }

            @Override
            public void onRecvConversationMessage(String fromConversationID, String fromUserID,
                                                  ZegoConversationMessage conversationMessage) {
                handleConversationMessage(fromConversationID, fromUserID, conversationMessage);
            }

            @Override
            public void onUpdateOnlineCount(String roomID, int count) {
                // The online count is only written to the log and the logcat; no view shows it.
                recordLog("Online Count: " + count);

                Log.d(TAG, "Online Count: " + count);
            }

            @Override
            public void onRecvBigRoomMessage(String s, ZegoBigRoomMessage[] zegoBigRoomMessages) {

            }
        });

        // media side info callback
        zegoLiveRoom.setZegoMediaSideCallback(new IZegoMediaSideCallback() {
            @Override
            public void onRecvMediaSideInfo(String streamID, ByteBuffer data, int dataLength) {
                // Returns early when there is no buffer, when the data is shorter than the 4 bytes
                // that are skipped, or when dataLength goes past the buffer limit.
                if (data == null || dataLength < 4 || dataLength > data.limit()) {
                    return;
                }
                // Copies bytes 4 to dataLength-1 with absolute get calls, which leave the buffer
                // position unchanged; a dataLength of 10 gives a 6-byte payload from indexes 4 to
                // 9.
                byte[] payload = new byte[dataLength - 4];
                for (int i=0; i < dataLength-4; ++i) {
                    payload[i] = data.get(i+4);
                }
                // The payload becomes the flag text through the platform default charset.
                String mFlag = new String(payload);
                Log.d("mFlag", mFlag);
                long currentTime = System.currentTimeMillis();
                // Each flag gets a 5000 ms window that starts when it arrives; the end time is
                // passed to the dialog as "endTime".
                FlagInfo flagInfo = new FlagInfo(mFlag, currentTime, currentTime + 5 * 1000);
                // Only a flag that arrives while the queue is empty is marked as first.
                if (pendingFlags.isEmpty()) {
                    flagInfo.setFirst(true);
                }
                pendingFlags.add(flagInfo);
                // While paused the flag just waits in the queue, and onResume shows it.
                if (isResumed) {
                    Log.d("mFlag", "is go return");
                    messageHandler.sendEmptyMessage(MSG_SHOW_FLAG);
                }
            }
        });

        // 快速播放
        if (streamIdList != null && streamIdList.size() > 0) {
            // Plays each stream id from the Intent straight away. The sound level monitor is a
            // single shared instance, so its 2000 ms cycle, callback and start are applied again
            // for every stream id, and the callback set in the last iteration is the one in
            // effect; the callback only logs levels. The exit dialog callback stops the monitor.
            for (String playStreamId : streamIdList) {
                Log.w("MoreAnchorsPlayA", "Quick play: " + playStreamId);
                startPlay(playStreamId);

                //设置音浪回调
                ZegoSoundLevelMonitor.getInstance().setCycle(2 * 1000);
                ZegoSoundLevelMonitor.getInstance().setCallback(new IZegoSoundLevelCallback() {
                    @Override
                    public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
                        Log.w("SoundLevel", "onSoundLevelUpdate");
                        for (ZegoSoundLevelInfo zegoSoundLevelInfo : zegoSoundLevelInfos) {
                            Log.w("SoundLevel", "   --streamId: " + zegoSoundLevelInfo.streamID + "; level: " + zegoSoundLevelInfo.soundLevel);
                        }
                    }

                    @Override
                    public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
                        Log.w("SoundLevel", "onCaptureSoundLevelUpdate, zegoSoundLevelInfo.soundLevel: " + zegoSoundLevelInfo.soundLevel);
                    }
                });
                //开始监控音浪
                ZegoSoundLevelMonitor.getInstance().start();
            }
        }

    }


    @Override
    protected void onPlayStarted() {
    }

    @Override
    protected void onLiveViewUpdated(ViewLive liveView, String userId) {
    }

    @Override
    protected void onRefreshRequested() {
        // A refresh request only emits a heart.
        emitHeartAnimation();

    }


    @Override
    protected void onCommentClicked() {
        // A muted viewer gets a toast and the input never opens.
        if (isProhibited) {
            ToastUtils.show("您被禁言了");
            return;
        }
        // 评论
        ActivityFinisher.enterInputMode(this);
        // The input opens 300 - 15 = 285 ms after enterInputMode, so the dialog appears after that
        // call has had time to take effect.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCommentInput();
            }
        }, 300 - 15);

    }

    /**
     * Creates the input dialog once and reuses it, but sets its dismiss and send listeners again
     * on every call. On dismiss, input mode is left after the same 285 ms delay. A sent text goes
     * to sendComment, which shows it in the room only after the server accepts it, and then the
     * dialog closes. The dialog is shown only when it is not already showing and the activity is
     * not finishing.
     */
    private void showCommentInput() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
        }
        inputDialog.setOnDismissListener(dialog -> {
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityFinisher.exitInputMode(StartLivePlayActivity.this);
                    quotationRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    },100);
                }
            }, 300 - 15);
            inputDialog.dismiss();
        });
        inputDialog.setListener(new InputDialog.OnSendListener() {
            @Override
            public void send(String content) {
                sendComment(content);
                inputDialog.dismiss();
            }
        });
        if (!inputDialog.isShowing() && !isFinishing()) {
            inputDialog.show();
        }
    }

    /**
     * Shows or hides the bottom panel according to the inherited isPanelShown flag.
     */
    @Override
    protected void onToggleBottomPanel() {
        if (isPanelShown) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The base class adapts the views to the new configuration after the system update.
        handleConfigurationChanged(newConfig);
    }

    @Override
    protected void onStopPlaying() {
    }

    @Override
    protected void onReleasePlayer() {
    }


    @Override
    public void onClick(View v) {
        // The avatar click is handled on its own; every other id goes through the chain below. The
        // preview check is a separate if, so after opening LivePreviewActivity the preview id runs
        // through the else-if chain without matching any branch.
        int id = v.getId();
        if(id==R.id.avatar_iv){
            showAnchorInfoDialog();
        }else{
            if(id == R.id.live_preview_tv){
                Intent intent = new Intent();
                intent.setClass(this, LivePreviewActivity.class);
                startActivity(intent);
            }
            if(id == R.id.close_iv){
                finish();
            }
            else if(id == R.id.likes_tv){
                // A signed-in viewer can like only once per screen: the first click sets the
                // pressed icon and isLiked, raises the count from, say, 12 to 13, shows a heart,
                // posts the like to the server and sends a like message into the room. Later
                // clicks do nothing, and a viewer who is not signed in gets the login dialog.
                if(UserSession.isLoggedIn()){
                    if(isLiked){}
                    else{
                        Drawable heartIcon = getResources().getDrawable(R.mipmap.live_icon_heart_pressed);
                        likesTextView.setCompoundDrawablesWithIntrinsicBounds(null,heartIcon, null, null);
                        isLiked = true;
                        likeCount = likeCount + 1;
                        messageHandler.sendEmptyMessage(MSG_LIKE_COUNT);
                        likesTextView.setText(""+likeCount);
                        emitHeartAnimation();
                        postLike();
                        sendLikeMessage();
                    }
                }else{
                    LoginRegisterDialog.loginDialog(null, getSupportFragmentManager());
                }
            } else if(id ==R.id.down_iv){
                //隐藏
                upImageView.setVisibility(View.VISIBLE);
                findViewById(R.id.rl_content).setVisibility(View.GONE);
                findViewById(R.id.rl_content).setAnimation(LiveAnimations.hideAnimation());
            }else if(id==R.id.up_iv){
                //展示
                upImageView.setVisibility(View.GONE);
                findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_content).setAnimation(LiveAnimations.showAnimation());
            }else if(id==R.id.send_tv){
                if(UserSession.isLoggedIn()){
                    onCommentClicked();
                }else{
                    LoginRegisterDialog.loginDialog(null,getSupportFragmentManager());
                }
            }else if(id==R.id.invitation_tv){
                // The invitation page needs both a sign-in and stored login params, since its
                // address carries the recommender code and the login account.
                if(!UserSession.isLoggedIn()||UserSession.getLoginParams()==null){
                    LoginRegisterDialog.loginDialog(null,getSupportFragmentManager());
                }else{
                    String h5Link = String.format("https://h5.example/invite/?code=%s&phone=%s#/shareinvitecode",
                            UserSession.getRecommender(),UserSession.getLoginParams().getLoginAccount());
                    WebActivity.jumpActivity(context, h5Link, "" );
                }
            }
        }


    }

    /**
     * Returning true for every event keeps the ACTION_MOVE and ACTION_UP events coming after
     * ACTION_DOWN. A finger moving down (Y growing) by more than 50 px hides the content panel,
     * and one moving up by more than 50 px shows it again. Down at 400 and up at 470 gives +70 and
     * hides it; up at 430 gives +30 and changes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                touchCurrentY = touchStartY;
                break;
            case MotionEvent.ACTION_MOVE:
                touchCurrentY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                //手指向上滑动时，向上滑动手指手指会有抖动，所以这里要做个过滤 为50，可以自定义此值
                if(touchCurrentY - touchStartY >0
                         &&  Math.abs(touchCurrentY - touchStartY )>50){
                    if(findViewById(R.id.rl_content).getVisibility()==View.VISIBLE){
                        findViewById(R.id.rl_content).setVisibility(View.GONE);
                        upImageView.setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_content).setAnimation(LiveAnimations.hideAnimation());
                    }
                } else if((touchCurrentY - touchStartY)<0
                        &&  Math.abs(touchCurrentY - touchStartY )>50){
                    if(findViewById(R.id.rl_content).getVisibility()==View.GONE){
                        findViewById(R.id.rl_content).setVisibility(View.VISIBLE);
                        upImageView.setVisibility(View.GONE);
                        findViewById(R.id.rl_content).setAnimation(LiveAnimations.showAnimation());
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Posts the setup to divergeView: the end point is one third of the measured width at the top,
     * found by integer division, so a width of 1000 gives x = 333, y = 0. The provider always
     * returns the same heart bitmap. startDiverge is called right away, so it does not wait for
     * the posted setup. This runs on the scheduler thread, on the main thread and from IM
     * callbacks.
     */
    private void emitHeartAnimation() {
        if (heartBitmap == null) heartBitmap = BitmapUtils.drawableToBitmap(getResources().getDrawable(R.mipmap.live_icon_heart_pressed));
        divergeView.post(new Runnable() {
            @Override
            public void run() {
                divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 3, 0));
                divergeView.setDivergeViewProvider(new DivergeView.DivergeViewProvider() {
                    @Override
                    public Bitmap getBitmap(Object item) {
                        return heartBitmap;
                    }
                });
            }
        });
        divergeView.startDiverge(heartBitmap);
    }

    /**
     * Starts with the Intent details and is replaced by each successful fetchLiveRoomInfo; like,
     * comment and room-info requests read its live id, falling back to "".
     */
    private LiveRoomInfoResponse.LiveRoomInfo liveRoomInfo;
    /**
     * The first entry of the DJ list; its id is passed to the anchor info dialog.
     */
    private LiveRoomInfoResponse.LiveRoomInfo.AnchorInfo anchorInfo;
    private boolean isLiked;
    /**
     * likeCount and commentCount are set by the count requests, raised by room events and local
     * clicks, and shown through MSG_LIKE_COUNT and MSG_COMMENT_COUNT.
     */
    private int likeCount;
    private int commentCount;

    final String TAG = "StartLivePlayActivity";

    /**
     * A new dialog is built when there is none or the old one is no longer added, carrying the
     * anchor id, or "" when no anchor is known. It goes through getFragmentManager, while the
     * other dialogs here use getSupportFragmentManager. It is shown only when it is not visible
     * and the activity is not finishing.
     */
    private void showAnchorInfoDialog() {
        if (anchorInfoDialog == null || !anchorInfoDialog.isAdded()) {
            anchorInfoDialog = new AnchorInfoDialog();
            Bundle args = new Bundle();
            args.putString("id", anchorInfo != null ? anchorInfo.getId() : "");
            anchorInfoDialog.setArguments(args);
        }
        if (!anchorInfoDialog.isVisible() && !isFinishing()) {
            anchorInfoDialog.show(getFragmentManager(), "tag");
        }
    }

    /**
     * GET request whose query holds the session, pack type, version and proxy id, sent on a new
     * OkHttpClient. A network failure is only logged and a parse error goes to ErrorHandler. On
     * status "1" the first item sets LiveConfig.isVip, the whole list is stored, and
     * MSG_SYSTEM_MESSAGES shows each item on the main thread; any other status only logs the
     * server message.
     */
    private void fetchSystemMessages() {
        Map paramsMap = new HashMap<>();
        paramsMap.put("sessionId", LiveConfig.sessionId);
        paramsMap.put("packtype", LiveConfig.packType);
        paramsMap.put("version", LiveConfig.version);
        paramsMap.put("proxyid", LiveConfig.proxyId);
        String url = LiveConfig.baseUrl + "live/getsystemmsg?" + ParamsUtils.toQueryString(paramsMap);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.d(TAG, "onResponse: " + responseString);
                SystemMsgResponse data = null;
                try {
                    data = new Gson().fromJson(responseString, SystemMsgResponse.class);
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                }
                if (data != null) {
                    if ("1".equals(data.getStatus())) {
                        if (data.getData() != null && !data.getData().isEmpty()) {
                            LiveConfig.isVip = "1".equals(data.getData().get(0).getIsVip());
                        }
                        systemMessages = data.getData();
                        messageHandler.sendEmptyMessage(MSG_SYSTEM_MESSAGES);
                    } else {
                        LogUtils.print((Object) data.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same GET pattern on the mute-status endpoint. A status other than "1" toasts the server
     * message and leaves isProhibited as it was; status "1" with data sets isProhibited from the
     * response.
     */
    private boolean fetchProhibitStatus() {
        Map paramsMap = new HashMap<>();
        paramsMap.put("sessionId", LiveConfig.sessionId);
        paramsMap.put("packtype", LiveConfig.packType);
        paramsMap.put("version", LiveConfig.version);
        paramsMap.put("proxyid", LiveConfig.proxyId);
        String url = LiveConfig.baseUrl + "live/userisprohibit?" + ParamsUtils.toQueryString(paramsMap);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.d(TAG, "onResponse: " + responseString);
                NoTalkeResponse data = null;
                try {
                    data = new Gson().fromJson(responseString, NoTalkeResponse.class);
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                }
                if (data != null) {
                    if (!"1".equals(data.getStatus())) {
                        Message message = Message.obtain();
                        message.what = MSG_TOAST;
                        message.obj = data.getMessage();
                        messageHandler.sendMessage(message);
                    } else if (data.getData() != null) {
                        isProhibited = data.getData().isProhibit();
                    }
                }
            }
        });
        return isProhibited;
    }

    /**
     * The parameters, including the live id, are turned into a query string, encrypted by DesUtil
     * and sent as the POST body with a form content type. The like is already shown locally before
     * this request, so a success changes nothing on screen, and a status other than "1" only shows
     * the server message as a toast.
     */
    private void postLike() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionId", LiveConfig.sessionId);
        paramsMap.put("packtype", LiveConfig.packType);
        paramsMap.put("version", LiveConfig.version);
        paramsMap.put("proxyid", LiveConfig.proxyId);
        paramsMap.put("liveid", liveRoomInfo != null ? liveRoomInfo.getLiveId() : "");
        String encryptedStr = DesUtil.encrypt(ParamsUtils.toQueryString(paramsMap));
        String url = LiveConfig.baseUrl + "live/addlivelike?";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), encryptedStr);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.d(TAG, "onResponse: " + responseString);
                BaseResponse data = null;
                try {
                    data = new Gson().fromJson(responseString, BaseResponse.class);
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                }
                if (data != null) {
                    if (!"1".equals(data.getStatus())) {
                        Message message = Message.obtain();
                        message.what = MSG_TOAST;
                        message.obj = data.getMessage();
                        messageHandler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Encrypted POST like postLike, with the comment text added to the parameters. The comment
     * appears in the room list only after the server answers with status "1"; that call goes
     * through runOnUiThread because OkHttp callbacks run on a background thread. Any other status
     * toasts the server message, and a network failure is only logged.
     */
    private void sendComment(final String content) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionId", LiveConfig.sessionId);
        paramsMap.put("packtype", LiveConfig.packType);
        paramsMap.put("version", LiveConfig.version);
        paramsMap.put("proxyid", LiveConfig.proxyId);
        paramsMap.put("liveid", liveRoomInfo != null ? liveRoomInfo.getLiveId() : "");
        paramsMap.put("content", content);
        String encryptedStr = DesUtil.encrypt(ParamsUtils.toQueryString(paramsMap));
        String url = LiveConfig.baseUrl + "live/addcomment?";

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), encryptedStr);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.d(TAG, "onResponse: " + responseString);
                CommentResponse data = null;
                try {
                    data = new Gson().fromJson(responseString, CommentResponse.class);
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                }
                if (data != null) {
                    if (!"1".equals(data.getStatus())) {
                        Message message = Message.obtain();
                        message.what = MSG_TOAST;
                        message.obj = data.getMessage();
                        messageHandler.sendMessage(message);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showRoomMessage(content,0);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * GET without a session, keyed only by the live id, or "" when no details are known. Status
     * "1" with data replaces commentCount with the server total and refreshes the label; any other
     * status toasts the server message.
     */
    private void fetchCommentCount() {
        Map paramsMap = new HashMap<>();
        paramsMap.put("packtype", LiveConfig.packType);
        paramsMap.put("version", LiveConfig.version);
        paramsMap.put("proxyid", LiveConfig.proxyId);
        paramsMap.put("liveid", liveRoomInfo != null ? liveRoomInfo.getLiveId() : "");
        String url = LiveConfig.baseUrl + "live/getcommentcount?" + ParamsUtils.toQueryString(paramsMap);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.d(TAG, "onResponse: " + responseString);
                CommentNumResponse data = null;
                try {
                    data = new Gson().fromJson(responseString, CommentNumResponse.class);
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                }
                if (data != null) {
                    if ("1".equals(data.getStatus())) {
                        if(data.getData()!=null) {
                            commentCount = data.getData().intValue();
                            Log.d("CommentsNum", commentCount + "");
                            messageHandler.sendEmptyMessage(MSG_COMMENT_COUNT);
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = MSG_TOAST;
                        message.obj = data.getMessage();
                        messageHandler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Same as fetchCommentCount but on the like-count endpoint, and it also uses
     * CommentNumResponse for its number; status "1" with data replaces likeCount.
     */
    private void fetchLikeCount() {
        Map paramsMap = new HashMap<>();
        paramsMap.put("packtype", LiveConfig.packType);
        paramsMap.put("version", LiveConfig.version);
        paramsMap.put("proxyid", LiveConfig.proxyId);
        paramsMap.put("liveid", liveRoomInfo != null ? liveRoomInfo.getLiveId() : "");
        String url = LiveConfig.baseUrl + "live/getlivelikecount?" + ParamsUtils.toQueryString(paramsMap);

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                Log.d(TAG, "onResponse: " + responseString);
                CommentNumResponse data = null;
                try {
                    data = new Gson().fromJson(responseString, CommentNumResponse.class);
                } catch (Exception e) {
                    ErrorHandler.handle(e);
                }
                if (data != null) {
                    if ("1".equals(data.getStatus())) {
                        if(data.getData()!=null){
                            likeCount = data.getData().intValue();
                            messageHandler.sendEmptyMessage(MSG_LIKE_COUNT);
                        }
                    } else {
                        Message message = Message.obtain();
                        message.what = MSG_TOAST;
                        message.obj = data.getMessage();
                        messageHandler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * The request parameters are fixed literals plus the session, or an empty session when the
     * user is signed out. The observable goes through NetworkClient.retryWithDelay(5L), subscribes
     * on the io scheduler and delivers on the main thread, so applyRoomInfo can touch views
     * directly. Errors that remain after the retries go to ErrorHandler.
     */
    private void fetchLiveRoomInfo() {

        Map paramsMap = new HashMap<>();
        paramsMap.put("packtype", "1607");
        paramsMap.put("proxyid", "3189");
        paramsMap.put("version", "1.0.5");
        paramsMap.put("sessionId", UserSession.getSessionOrEmpty());
        ApiManager.getInstance2().getLiveApis().requestLiveRoomInfo(paramsMap)
                .compose(NetworkClient.retryWithDelay(5L))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomInfoResponse>() {
                    @Override
                    public void accept(LiveRoomInfoResponse response) {
                        // Only status "1" with non-null data replaces liveRoomInfo.
                        if (response != null && "1".equals(response.getStatus())) {
                            LiveRoomInfoResponse.LiveRoomInfo roomInfo = response.getData();
                            if (roomInfo != null) {
                                liveRoomInfo = roomInfo;
                                applyRoomInfo();
                                // The exit dialog appears only when this response arrives while no
                                // anchor is counted and the room reports no live broadcast.
                                if(anchorCount==0) {//主播退出
                                    if (!roomInfo.isHasLive()) {//主播调用退出直播接口
                                        Log.d("mAnchorNum", anchorCount + "");
                                        Log.d("mAnchorNum", "roomInfo.isHasLive()" + roomInfo.isHasLive());
                                        showExitLiveDialog();
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorHandler.handle(throwable);
                    }
                });
    }

    /**
     * Created once with its callback; later calls of showExitLiveDialog only show it again if it
     * is not visible.
     */
    private ExitLiveDialog exitLiveDialog;
    protected void showExitLiveDialog() {
        if(exitLiveDialog==null) {
            exitLiveDialog = new ExitLiveDialog();
            // When the user confirms, all streams stop, the camera, loopback, virtual stereo,
            // reverb, focus and exposure settings and their flags return to their defaults, the
            // speaker is turned back on, the sound level monitor stops, and the activity finishes.
            exitLiveDialog.setCallback(() -> {
                stopAllStreams();
                // 重置所有状态
                zegoLiveRoom.setFrontCam(useFrontCamera);
                isLoopbackEnabled = false;
                zegoLiveRoom.enableLoopback(false);
                isVirtualStereoEnabled = false;
                ZegoAudioProcessing.enableVirtualStereo(false, 0);
                isReverbEnabled = false;
                ZegoAudioProcessing.enableReverb(false, ZegoAudioReverbMode.LARGE_AUDITORIUM);
                isCameraFocusEnabled = false;
                ZegoCamera.setCamFocusMode(ZegoCameraFocusMode.CONTINUOUS_VIDEO, 0);
                isCameraExposureEnabled = false;
                ZegoCamera.setCamExposureMode(ZegoCameraExposureMode.AUTO, 0);
                zegoLiveRoom.enableSpeaker(true);
                ZegoSoundLevelMonitor.getInstance().stop();
                exitLiveDialog.dismiss();
                finish();
            });
        }
        if(!exitLiveDialog.isVisible()) {
            exitLiveDialog.show(getSupportFragmentManager(), "ExitLiveDialog");
        }
    }

    /**
     * Shutting down the scheduler stops new heart runs. Clearing the handler drops queued
     * what-codes and delayed runnables, such as the 285 ms input-mode steps, so they cannot reach
     * views after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduler.shutdown();
        messageHandler.removeCallbacksAndMessages(null);
        
    }

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that creates the
     * activity, the main thread; every view change that network callbacks request runs here.
     */
    final Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SYSTEM_MESSAGES:
                    if (systemMessages != null && !systemMessages.isEmpty()) {
                        for (SystemMsgResponse.SystemMsg item : systemMessages) {
                            // Each item's msgType goes through Integer.valueOf, so it must be a
                            // decimal number string such as "2", which becomes
                            // showRoomMessage(content, 2).
                            if (item != null) showRoomMessage(item.getContent(), Integer.valueOf(item.getMsgType()));
                        }
                    }
                    break;
                case MSG_TOAST:
                    ToastUtils.show(msg.obj.toString());
                    break;
                case MSG_COMMENT_COUNT:
                    // Both counters are written only when positive, so a count of 0 leaves the
                    // label's existing text.
                    if (commentCount > 0) commentsTextView.setText(commentCount + "");
                    break;
                case MSG_LIKE_COUNT:
                    if (likeCount > 0) likesTextView.setText(likeCount + "");
                    break;
                case MSG_SHOW_FLAG:
                    showNextFlagDialog();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Initial data handed to the adapter in setupViews; updateQuotationList passes a new list to
     * setNewData each time instead of changing this one.
     */
    private List<GetQuotationListEntity.RetDataBean.QuotitionListBean> quotationList = new ArrayList<>();
    /**
     * One shared header row, marked with header type 1, whose balance and position texts are
     * changed in place and which updateQuotationList always puts at index 0.
     */
    private GetQuotationListEntity.RetDataBean.QuotitionListBean headerItem = new GetQuotationListEntity.RetDataBean.QuotitionListBean();
    /**
     * The header shows "¥ 0.00" when the entity or its data is null, and otherwise "¥ " followed
     * by the trade margin as returned, so a margin of 1234.5 shows as "¥ 1234.5". The adapter is
     * not notified here, so the new text appears when the list is next bound.
     */
    public void updateBalance(BalanceEntity mBalanceEntity) {
        headerItem.setHeaderType(1);
        if(mBalanceEntity==null){
            headerItem.setmBalance("¥ "+"0.00");
        }else{
            if(mBalanceEntity.getRetData()==null){
                headerItem.setmBalance("¥ "+"0.00");
            }else{
                headerItem.setmBalance("¥ "+mBalanceEntity.getRetData().getTradeMargin());
            }

        }
    }

    /**
     * The header shows the number of held orders in parentheses, 0 when the entity, its data or
     * the list is empty; three orders give "持仓(3)". Like updateBalance, it changes only the shared
     * header item.
     */
    public void updatePosition(HoldOrderListEntity mPositionEntity) {
        if(mPositionEntity==null){
            headerItem.setmPosition("持仓(0)");
        }else{
            if(mPositionEntity.getRetData()==null){
                headerItem.setmPosition("持仓(0)");
            }else{
                if(mPositionEntity.getRetData().size()==0){
                    headerItem.setmPosition("持仓(0)");
                }else{
                    headerItem.setmPosition("持仓(" + mPositionEntity.getRetData().size() + ")");
                    Double allAssetsOfHoldings=0.00;
                    Double positionProfitYuan=0.00;
                }
            }
        }
    }

    /**
     * Whenever the entity, its data or its quotation list is null or empty, the adapter gets a
     * list holding just the header row. Otherwise the header goes to index 0 ahead of the quotes,
     * so 4 quotes give 5 rows. The item-child click listener is set only in that last case, and
     * each call replaces the previous one.
     */
    public void updateQuotationList(GetQuotationListEntity mQuotitionListEntity) {
        List<GetQuotationListEntity.RetDataBean.QuotitionListBean> list = new ArrayList<>();
        if (mQuotitionListEntity == null) {
            if (headerItem != null) {
                list.add(headerItem);
                contractAdapter.setNewData(list);
            }
        } else {
            if (mQuotitionListEntity.getRetData() == null) {
                if (headerItem != null) {
                    list.add(headerItem);
                    contractAdapter.setNewData(list);
                }
            } else {
                if (mQuotitionListEntity.getRetData().getQuotitionList() == null) {
                    if (headerItem != null) {
                        list.add(headerItem);
                        contractAdapter.setNewData(list);
                    }
                } else {
                    if (mQuotitionListEntity.getRetData().getQuotitionList().size() == 0) {
                        if (headerItem != null) {
                            list.add(headerItem);
                            contractAdapter.setNewData(list);
                        }
                    } else {
                        if (contractAdapter != null) {
                            if (headerItem != null) {
                                list.addAll(mQuotitionListEntity.getRetData().getQuotitionList());
                                list.add(0,headerItem);
                                contractAdapter.setNewData(list);
                            } else {
                                contractAdapter.setNewData(mQuotitionListEntity.getRetData().getQuotitionList());
                            }
                            contractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The header row opens the trade record dialog; every quote
                                    // row opens the market dialog; both are full-width, 80% high
                                    // and aligned to the bottom.
                                    if(contractAdapter.getItem(position).getHeaderType()==1){
                                        TradeListRecordDialog.create()
                                                .setmDialogWidthRate(1f)      //dialog 对话框 宽度
                                                .setmDialogHeightRate(0.8f)   //dialog 对话框 高度
                                                .setmDimAmount(0.5f)          // dim值越大 背景越黑
                                                .setmGravity(Gravity.BOTTOM) //dialog显示位置
                                                .setmCancelOutside(true).setOnDialogCallback(new TradeListRecordDialog.SimpleOnDialogCallback() {})
                                                .showDialogFragment(getSupportFragmentManager());
                                    }else{
                                        MarketShowDialog.create()
                                                .setmDialogWidthRate(1f)      //dialog 对话框 宽度
                                                .setmDialogHeightRate(0.8f)   //dialog 对话框 高度
                                                .setmDimAmount(0.5f)          // dim值越大 背景越黑
                                                .setmGravity(Gravity.BOTTOM) //dialog显示位置
                                                .setmCancelOutside(true).setOnDialogCallback(new MarketShowDialog.SimpleOnDialogCallback() {})
                                                .showDialogFragment(getSupportFragmentManager());
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
