/*
 * Runs a single network check off the calling thread, asking the ConnectionManager for a state
 * code and reporting the outcome as a status string through the manager's callback. When the code
 * is 2, it instead resets the manager's shared probe results, starts the probes and passes the
 * same latch to a ProbeWorker.
 */
package unnamed;

import anet.channel.GlobalAppRuntimeInfo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * 网络检测线程
 */
final class NetworkCheckThread extends Thread {
    final ConnectionManager manager;

    NetworkCheckThread(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        int networkCheckErrorCode = manager.checkNetworkState(manager.context);
        // The background test only runs after checkNetworkState has already finished, and it takes
        // precedence over every state code.
        boolean isAppBackground = GlobalAppRuntimeInfo.isAppBackground();
        if (isAppBackground) {
            ConnectionManager.notifyStatus(manager.callback, "BACKGROUND ACTIVITY");
            return;
        }
        // Any code other than 0, 1 or 2 falls through every branch, so no status is sent.
        if (networkCheckErrorCode == 2) {
            // A fresh map is installed before startProbes, so entries from an earlier run cannot
            // leak into this one.
            manager.probeResults = new ConcurrentHashMap<>();
            CountDownLatch countDownLatch = new CountDownLatch(21);
            manager.startProbes(countDownLatch);
            ConnectionManager.ProbeWorker probeWorker = new ConnectionManager.ProbeWorker(manager.callback, countDownLatch);
            probeWorker.start();
        } else if (networkCheckErrorCode == 1) {
            ConnectionManager.notifyStatus(manager.callback, "NETWORK_UNAUTHROIZED");
        } else if (networkCheckErrorCode == 0) {
            ConnectionManager.notifyStatus(manager.callback, "NETWORK_UNCONNECTED");
        }
    }
}
