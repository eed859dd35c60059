// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent; the served jars hold class
// files without stack map frames, which the JVM under Robolectric rejects): records sessions,
// pages with their durations, events and the signed-in profile as log lines.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final Map<String, Long> pageStarts = new HashMap<>();
    private static final Map<String, Long> sessionStarts = new HashMap<>();
    private static String profileId;

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
        Log.i(TAG, "page start " + page);
    }

    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        Log.i(TAG, "page end " + page + (start == null ? "" : " after " + (SystemClock.elapsedRealtime() - start) + " ms"));
    }

    public static synchronized void onResume(Context context) {
        sessionStarts.put(context.getClass().getName(), SystemClock.elapsedRealtime());
        Log.i(TAG, "resume " + context.getClass().getName());
    }

    public static synchronized void onPause(Context context) {
        Long start = sessionStarts.remove(context.getClass().getName());
        Log.i(TAG, "pause " + context.getClass().getName() + (start == null ? "" : " after " + (SystemClock.elapsedRealtime() - start) + " ms"));
    }

    /**
     * Unlike the Umeng SDK, which reports each event to its analytics servers, this stub ignores
     * the context and sends nothing; it only writes a log line with the signed-in id.
     */
    public static synchronized void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId + " user=" + profileId);
    }

    public static synchronized void onEventValue(Context context, String eventId, Map<String, String> attributes, int value) {
        Log.i(TAG, "event " + eventId + " value=" + value + " attributes=" + attributes + " user=" + profileId);
    }

    public static synchronized void onProfileSignIn(String id) {
        profileId = id;
        Log.i(TAG, "sign in " + id);
    }

    public static synchronized void onProfileSignOff() {
        Log.i(TAG, "sign off " + profileId);
        profileId = null;
    }
}
