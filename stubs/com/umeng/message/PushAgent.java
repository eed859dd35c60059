// Stand-in for the Umeng push SDK (com.umeng.message.PushAgent; the served AAR cannot run under
// Robolectric): one agent per application that records each app start, as BaseActivity reports it.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;

    private final Context context;
    private int appStarts;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void onAppStart() {
        appStarts++;
        Log.i(TAG, "app start " + appStarts + " of " + context.getPackageName());
    }
}
