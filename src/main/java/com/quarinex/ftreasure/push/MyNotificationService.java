/*
 * Turns a Umeng push message passed as JSON in the "UmengMsg" extra into a system notification
 * whose tap and swipe-away each send a broadcast to NotificationBroadcast. The static
 * pendingMessage holds the message currently shown. When a new message arrives it is first
 * reported to UTrack as dismissed, because all of the app's notifications are then cancelled.
 * NotificationBroadcast clears the field on a click, so a message the user tapped is not reported
 * later as dismissed.
 */
package com.quarinex.ftreasure.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorHandler;

public class MyNotificationService extends Service {
	private final static String umengServiceName = UmengNotificationService.class.getName();

	public static UMessage pendingMessage = null;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is handed straight to the superclass, and nothing is parsed or shown.
		if(intent == null){
			return super.onStartCommand(intent, flags, startId);
		}

		String msg = intent.getStringExtra("UmengMsg");

		try {
			UMessage entity = new UMessage(new JSONObject(msg));

			if (MyNotificationService.pendingMessage != null) {
				// The earlier message is reported as dismissed before cancelAll below removes its
				// notification without the user acting.
				UTrack.getInstance(this.getApplicationContext()).setClearPrevMessage(true);
				UTrack.getInstance(this.getApplicationContext()).trackMsgDismissed(MyNotificationService.pendingMessage);
			}

			this.showNotification(entity);
		} catch (JSONException e) {
			ErrorHandler.handle(e);
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void showNotification(UMessage entity) {
		// The id is random, but cancelAll runs just before notify, so earlier ids are never reused
		// or updated.
		int id = new Random(System.nanoTime()).nextInt();
		MyNotificationService.pendingMessage = entity;

		NotificationManager manager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		Notification.Builder builder = new Notification.Builder(this);
		builder.setContentTitle(entity.title).setContentText(entity.text).setTicker(entity.ticker).setWhen(System.currentTimeMillis()).setAutoCancel(true);
		Notification notification = builder.getNotification();
		PendingIntent clickIntent = this.createClickIntent(this, entity);
		// deleteIntent fires when the user clears the notification, and contentIntent fires on a
		// tap.
		notification.deleteIntent = this.createDismissIntent(this, entity);
		notification.contentIntent = clickIntent;
		manager.notify(id, notification);
	}

	/**
	 * 创建点击Intent
	 */
	public PendingIntent createClickIntent(Context context, UMessage message) {
		Intent intent = new Intent();
		intent.setClass(context, NotificationBroadcast.class);
		intent.putExtra(NotificationBroadcast.EXTRA_MSG, message.getRaw().toString());
		intent.putExtra(NotificationBroadcast.EXTRA_ACTION,
				NotificationBroadcast.ACTION_CLICK);
		// The click and dismiss intents differ only in extras, which PendingIntent matching
		// ignores, so distinct request codes (millis cast to int, and that plus one) keep them
		// apart.
		return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	/**
	 * 创建取消Intent
	 */
	public PendingIntent createDismissIntent(Context context, UMessage message) {
		Intent intent = new Intent();
		intent.setClass(context, NotificationBroadcast.class);
		intent.putExtra(NotificationBroadcast.EXTRA_MSG, message.getRaw().toString());
		intent.putExtra(NotificationBroadcast.EXTRA_ACTION,
				NotificationBroadcast.ACTION_DISMISS);
		return PendingIntent.getBroadcast(context, (int) System.currentTimeMillis() + 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is used only through start
		// commands.
		return null;
	}
}
