// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta.Beta; the served AAR holds class
// files without stack map frames, which the JVM under Robolectric rejects): there is no upgrade
// server behind it, so a check records the request and offers no new version.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {
    private static final String TAG = "Beta";

    public static void checkUpgrade() {
        Log.i(TAG, "upgrade check requested: no upgrade server, no new version offered");
    }
}
