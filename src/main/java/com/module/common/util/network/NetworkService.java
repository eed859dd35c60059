/*
 * Android service that listens for connectivity changes while it runs and reports the active
 * network as a code: -1 none, 1 wifi, 2 mobile. Each change is rebroadcast with action
 * "com.network.state.action" and the extra "network_state", and it is also passed to one static
 * listener. The receiver is registered in onCreate and unregistered in onDestroy. Separate helpers
 * turn TrafficStats totals into a per-interval byte delta and a readable speed string.
 */
package com.module.common.util.network;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.IBinder;

public class NetworkService extends Service {

    /**
     * Baselines taken when the service is constructed; each computeBytesDelta call replaces one of
     * them, so the next delta counts only the bytes moved since that call.
     */
    private long lastTxBytes = TrafficStats.getTotalTxBytes();
    private long lastRxBytes = TrafficStats.getTotalRxBytes();

    /**
     * Divisor in computeBytesDelta; at 1 the byte delta is returned unchanged.
     */
    private int interval = 1;
    private String speedText;

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == connectivityManager) {
                sendNetworkState(context, intent, -1);
                return;
            }
            NetworkInfo connectivityManagerActiveNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (null == connectivityManagerActiveNetworkInfo) {
                sendNetworkState(context, intent, -1);
            } else {
                // Other network types match no case, so neither a broadcast nor a listener call
                // happens for them.
                switch (connectivityManagerActiveNetworkInfo.getType()) {
                    case ConnectivityManager.TYPE_MOBILE:
                        sendNetworkState(context, intent, 2);
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        sendNetworkState(context, intent, 1);
                        break;
                }
            }
        }
    };

    // 1 measures sent bytes, anything else received bytes
    private int computeBytesDelta(int networkState) {

        long sumBytes;

        // Example: last sent total 1000, current 5000, interval 1, so this returns 4000 and stores
        // 5000 as the new baseline.
        if (networkState == 1) {
            sumBytes = TrafficStats.getTotalTxBytes() - lastTxBytes;
            lastTxBytes = TrafficStats.getTotalTxBytes();
        } else {
            sumBytes = TrafficStats.getTotalRxBytes() - lastRxBytes;
            lastRxBytes = TrafficStats.getTotalRxBytes();
        }

        return (int) (sumBytes / interval);
    }

    private String formatSpeed(int currentSpeed) {
        // Comparisons are strict and the division truncates, so exactly 1024 gives "1024b/s" and
        // 3,000,000 gives "2Mb/s".
        if (currentSpeed > 1024 * 1024) {
            speedText = currentSpeed / 1024 / 1024 + "Mb/s";
        } else if (currentSpeed > 1024) {
            speedText = currentSpeed / 1024 + "Kb/s";
        } else {
            speedText = currentSpeed + "b/s";
        }

        return speedText;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter networkChangeFilter = new IntentFilter();
        networkChangeFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkChangeFilter);
    }

    // state: -1 no network, 1 wifi, 2 mobile
    private void sendNetworkState(Context context, Intent intent, int state) {
        // The received intent is reused, so any extras it already carries go out with the
        // rebroadcast.
        intent.setAction("com.network.state.action");
        intent.putExtra("network_state", state);
        context.sendBroadcast(intent);
        // The listener is static and shared by every instance; when it is null, only the broadcast
        // is sent.
        if (listener != null) {
            listener.currentNetworkState(state);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service works only when it is started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the service.
        unregisterReceiver(networkReceiver);
    }

    static public NetworkStateListener listener;

    public static void setListener(NetworkStateListener stateListener) {
        listener = stateListener;
    }

    public interface NetworkStateListener {
        void currentNetworkState(int state);
    }
}
