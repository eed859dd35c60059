// Stand-in for the network library bundled in the Umeng push SDK (anet.channel; the served AAR
// cannot run under Robolectric): tells NetworkCheckThread whether the app is in the background,
// read from this process's importance.
package anet.channel;

import android.app.ActivityManager;

public class GlobalAppRuntimeInfo {

    public static boolean isAppBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
