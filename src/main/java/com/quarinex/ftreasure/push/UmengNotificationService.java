package com.quarinex.ftreasure.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.UmengMessageService;

import org.android.agoo.common.AgooConstants;

/**
 * Receives the raw push message from the Umeng SDK and hands it to MyNotificationService as the
 * "UmengMsg" extra, which builds the notification.
 */
public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra(AgooConstants.MESSAGE_BODY);
        // MyNotificationService parses the extra as JSON, so an empty body is not passed on.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context, MyNotificationService.class);
        notificationIntent.putExtra("UmengMsg", message);
        context.startService(notificationIntent);
    }
}
