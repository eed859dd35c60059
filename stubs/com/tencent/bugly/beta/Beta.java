// Stand-in for Bugly's upgrade module (com.tencent.bugly.beta.Beta; the served AAR holds class
// files without stack map frames, which the JVM under Robolectric rejects): there is no upgrade
// server behind it, so a check offers no new version and, once Bugly is initialised, tells the
// user so in a toast.
package com.tencent.bugly.beta;

import android.util.Log;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {
    private static final String TAG = "Beta";

    public static void checkUpgrade() {
        Log.i(TAG, "upgrade check requested: no upgrade server, no new version offered");
        if (Bugly.applicationContext != null) {
            Toast.makeText(Bugly.applicationContext, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
