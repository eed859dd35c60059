package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Network check run by NetworkCheckThread: the state of the active network and, when it is
 * connected, timed requests to probeUrl. Each status goes to the callback as a String.
 */
final class ConnectionManager {
    final Context context;
    final StatusCallback callback;
    private final String probeUrl;
    // probe number -> round trip in ms, -1 when the probe failed
    volatile Map<Integer, Long> probeResults;

    ConnectionManager(Context context, String probeUrl, StatusCallback callback) {
        this.context = context;
        this.probeUrl = probeUrl;
        this.callback = callback;
    }

    // 0 no connected network, 1 connected behind a sign-in portal, 2 connected
    int checkNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
                return 1;
            }
        }
        return 2;
    }

    // One probe per count of the latch, one after another, each counting it down
    void startProbes(final CountDownLatch latch) {
        final Map<Integer, Long> results = probeResults;
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; latch.getCount() > 0; i++) {
                    results.put(i, probe());
                    latch.countDown();
                }
            }
        }.start();
    }

    private long probe() {
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(LiveConfig.rewriteHost(probeUrl)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.getResponseCode();
            return System.currentTimeMillis() - start;
        } catch (IOException e) {
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static void notifyStatus(StatusCallback callback, String status) {
        if (callback != null) {
            callback.onStatus(status);
        }
    }

    interface StatusCallback {
        void onStatus(String status);
    }

    /**
     * Reports "PROBES_FINISHED" once every probe counted the latch down.
     */
    static class ProbeWorker extends Thread {
        private final StatusCallback callback;
        private final CountDownLatch latch;

        ProbeWorker(StatusCallback callback, CountDownLatch latch) {
            this.callback = callback;
            this.latch = latch;
        }

        @Override
        public void run() {
            try {
                latch.await();
                notifyStatus(callback, "PROBES_FINISHED");
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
