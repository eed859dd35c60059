// Stand-in for the Umeng push SDK (com.umeng.message.UTrack; the served AAR cannot run under
// Robolectric): records the clicks and dismissals of pushed messages as log lines, as
// MyNotificationService and NotificationBroadcast report them.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static final String TAG = "UTrack";
    private static UTrack instance;

    private boolean clearPrevMessage;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void setClearPrevMessage(boolean clearPrevMessage) {
        this.clearPrevMessage = clearPrevMessage;
    }

    public void trackMsgClick(UMessage message) {
        track("click", message);
    }

    public void trackMsgDismissed(UMessage message) {
        track("dismiss", message);
    }

    private void track(String action, UMessage message) {
        Log.i(TAG, action + " msg_id=" + message.msg_id + " clearPrev=" + clearPrevMessage);
    }
}
