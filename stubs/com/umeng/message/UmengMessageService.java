// Stand-in for the Umeng push SDK (com.umeng.message.UmengMessageService; the served AAR cannot
// run under Robolectric): a started service that hands each intent it is given (a pushed message,
// its body in the AgooConstants.MESSAGE_BODY extra) to onMessage, then stops for that start.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {

    public abstract void onMessage(Context context, Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessage(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
