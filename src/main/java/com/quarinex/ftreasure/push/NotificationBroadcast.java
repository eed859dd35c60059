/*
 * Receives the click and dismiss broadcasts built by MyNotificationService, rebuilds the Umeng
 * message from the "MSG" extra, and reports the user's action to UTrack. A click also clears
 * MyNotificationService.pendingMessage, so that the next incoming message does not report this one
 * as dismissed.
 */
package com.quarinex.ftreasure.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorHandler;

public class NotificationBroadcast extends BroadcastReceiver {
	public final static String EXTRA_MSG = "MSG";

	/** Intent中的进行的操作 **/
	public final static String EXTRA_ACTION = "ACTION";
	/** 没有Action **/
	public static final int ACTION_NONE = -1;
	/** 用户点击 **/
	public final static int ACTION_CLICK = 10;
	/** 用户取消 **/
	public final static int ACTION_DISMISS = 11;

	private final static String TAG = NotificationBroadcast.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		String msg = intent.getStringExtra(NotificationBroadcast.EXTRA_MSG);
		// A missing action defaults to ACTION_NONE, so the message is parsed but nothing is
		// tracked.
		int action = intent.getIntExtra(NotificationBroadcast.EXTRA_ACTION,
				NotificationBroadcast.ACTION_NONE);

		try {
			UMessage entity = new UMessage(new JSONObject(msg));

			switch (action) {
				case NotificationBroadcast.ACTION_CLICK:
					Log.i(TAG, "click notification");

					UTrack.getInstance(context).setClearPrevMessage(true);
					MyNotificationService.pendingMessage = null;
					UTrack.getInstance(context).trackMsgClick(entity);
					break;
				case NotificationBroadcast.ACTION_DISMISS:
					Log.i(TAG, "dismiss notification");

					UTrack.getInstance(context).setClearPrevMessage(true);
					UTrack.getInstance(context).trackMsgDismissed(entity);
					break;
				// ACTION_NONE and any unknown code are ignored.
				default:
					break;
			}
		} catch (JSONException e) {
			ErrorHandler.handle(e);
		} catch (Exception e) {
			ErrorHandler.handle(e);
		}
	}
}
