/*
 * Plays the anchors' streams for a viewer, each in its own ViewLive inside liveViewContainer.
 * loadLiveRoomInfo seeds streamIdList from the intent. playStreams and handleStreamAdded send each
 * id to startPlay, while handleStreamDeleted and handlePlayFailed send ids to stopPlay. liveViews
 * and streamIdList are shared state: startPlay adds to both, stopPlay removes from both and
 * stopAllStreams clears both. onDestroy stops every stream before the subclass releases its player
 * and the base class logs out of the room.
 */
package live.com.zego.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.module.mvp.presenter.Presenter;
import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.com.zego.R;
import live.com.zego.bean.RoomInfo;
import live.com.zego.bean.StreamInfo;
import live.com.zego.widget.ViewLive;

/**
 * The live room as a viewer: plays the anchors' streams, one ViewLive each, in the live view
 * container. The streams of the intent extra "LIST_STREAM" can be played before the room's login
 * completes.
 */
public abstract class BasePlayActivity<P extends Presenter, B extends ViewDataBinding> extends BaseLiveActivity<P, B> {

    /**
     * May hold ids from the intent that have no view yet, so membership here does not mean a
     * stream is playing.
     */
    protected List<String> streamIdList = new ArrayList<>();
    /**
     * Anchors publishing in the room.
     */
    protected int anchorCount;
    protected FrameLayout liveViewContainer;
    /**
     * Kept in play order; the view at index 0 is the full-screen one in updateLiveViews.
     */
    private final List<ViewLive> liveViews = new ArrayList<>();

    /**
     * Returns the ids in stream_info order; a null roomInfo or stream_info gives an empty list,
     * never null.
     */
    public static ArrayList<String> getStreamList(RoomInfo roomInfo) {
        ArrayList<String> list = new ArrayList<>();
        if (roomInfo != null && roomInfo.stream_info != null) {
            for (StreamInfo info : roomInfo.stream_info) {
                list.add(info.stream_id);
            }
        }
        return list;
    }

    @Override
    protected void loadLiveRoomInfo(Bundle savedInstanceState) {
        super.loadLiveRoomInfo(savedInstanceState);
        // These ids are only recorded here; views are made later in startPlay. The list is null
        // when the extra is absent.
        ArrayList<String> list = getIntent().getStringArrayListExtra("LIST_STREAM");
        if (list != null) {
            streamIdList.addAll(list);
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        liveViewContainer = findViewById(R.id.live_view_container);
    }

    protected abstract void onPlayStarted();

    protected abstract void onLiveViewUpdated(ViewLive liveView, String userId);

    protected abstract void onStopPlaying();

    protected abstract void onReleasePlayer();

    /**
     * The streams in the room at login.
     */
    protected void playStreams(ZegoStreamInfo[] streams) {
        // Set only from this array; handleStreamAdded and handleStreamDeleted leave it unchanged.
        anchorCount = streams.length;
        for (ZegoStreamInfo stream : streams) {
            startPlay(stream.streamID);
        }
    }

    /**
     * Binds a new ViewLive to the stream and plays it there; a stream already bound is left as it
     * is.
     */
    protected void startPlay(String streamId) {
        // The duplicate check looks at views, not streamIdList, so an id seeded from the intent
        // still gets a view.
        if (TextUtils.isEmpty(streamId) || findLiveView(streamId) != null) {
            return;
        }
        if (!streamIdList.contains(streamId)) {
            streamIdList.add(streamId);
        }
        ViewLive liveView = new ViewLive(this);
        liveView.setStreamID(streamId);
        liveViews.add(liveView);
        // The view must be in liveViews and the container before updateLiveViews, which lays out
        // by list index.
        liveViewContainer.addView(liveView);
        updateLiveViews();
        zegoLiveRoom.startPlayingStream(streamId, liveView.getTextureView());
        onLiveViewUpdated(liveView, streamId);
    }

    private void stopPlay(String streamId) {
        zegoLiveRoom.stopPlayingStream(streamId);
        // remove(Object) drops one entry; startPlay never adds an id twice.
        streamIdList.remove(streamId);
        ViewLive liveView = findLiveView(streamId);
        if (liveView != null) {
            liveViews.remove(liveView);
            // The layout is not recomputed here; callers that need it call updateLiveViews, as
            // handlePlayFailed does.
            liveViewContainer.removeView(liveView);
        }
    }

    private ViewLive findLiveView(String streamId) {
        for (ViewLive liveView : liveViews) {
            // streamId must not be null, since equals is called on it.
            if (streamId.equals(liveView.getStreamID())) {
                return liveView;
            }
        }
        return null;
    }

    /**
     * The first stream fills the container; each further one gets a window of a third of the
     * screen, stacked down the right side.
     */
    protected void updateLiveViews() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        for (int i = 0; i < liveViews.size(); i++) {
            FrameLayout.LayoutParams params;
            if (i == 0) {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            } else {
                // For example, a 1080 by 1920 screen gives 360 by 640 windows at the top right.
                params = new FrameLayout.LayoutParams(metrics.widthPixels / 3, metrics.heightPixels / 3, Gravity.TOP | Gravity.END);
                // Multiplication runs before division, so with height 1920 the windows at i = 1, 2
                // and 3 start at 0, 640 and 1280.
                params.topMargin = (i - 1) * metrics.heightPixels / 3;
            }
            liveViews.get(i).setLayoutParams(params);
            if (i > 0) {
                // Small windows are raised above the full-screen view whatever the add order;
                // higher indices end on top.
                liveViews.get(i).bringToFront();
            }
        }
    }

    protected void handleStreamAdded(ZegoStreamInfo[] streams, String roomID) {
        for (ZegoStreamInfo stream : streams) {
            startPlay(stream.streamID);
        }
    }

    protected void handleStreamDeleted(ZegoStreamInfo[] streams, String roomID) {
        for (ZegoStreamInfo stream : streams) {
            stopPlay(stream.streamID);
        }
    }

    protected void handlePlaySuccess(String streamID) {
        recordLog("Play of " + streamID + " started");
        onPlayStarted();
    }

    /**
     * A stream that cannot be played loses its view.
     */
    protected void handlePlayFailed(int stateCode, String streamID) {
        recordLog("Play of " + streamID + " failed: " + stateCode);
        stopPlay(streamID);
        updateLiveViews();
    }

    protected void handleVideoSizeChanged(String streamID, int width, int height) {
        recordLog("Video size of " + streamID + ": " + width + "x" + height);
    }

    /**
     * A viewer publishes no stream; these only log.
     */
    protected void handlePublishSuccess(String streamID, HashMap<String, Object> streamInfo) {
        recordLog("Publish of " + streamID + " started");
    }

    protected void handlePublishFailed(int stateCode, String streamID) {
        recordLog("Publish of " + streamID + " failed: " + stateCode);
    }

    protected void handleEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {
        recordLog("End of joint live from " + fromUserName + " in " + roomID);
    }

    /**
     * No audio is mixed into a viewer's stream.
     */
    protected AuxData handleAuxCallback(int dataLen) {
        return null;
    }

    protected void stopAllStreams() {
        // Views are removed from the container while iterating, but liveViews itself is only
        // cleared after the loop.
        for (ViewLive liveView : liveViews) {
            zegoLiveRoom.stopPlayingStream(liveView.getStreamID());
            liveViewContainer.removeView(liveView);
        }
        liveViews.clear();
        streamIdList.clear();
        onStopPlaying();
    }

    @Override
    public void onDestroy() {
        if (zegoLiveRoom != null) {
            // Streams are stopped only when an SDK instance exists; onReleasePlayer runs in either
            // case, before the base class logs out.
            stopAllStreams();
        }
        onReleasePlayer();
        super.onDestroy();
    }
}
