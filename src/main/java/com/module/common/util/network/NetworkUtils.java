/*
 * Keeps the application context, starts NetworkService with it, and answers connectivity from the
 * ConnectivityManager's active network.
 */
package com.module.common.util.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity: starts the NetworkService that watches network changes and answers whether a
 * network is connected now.
 */
public class NetworkUtils {

    private static Context context;

    public static void init(Context context) {
        // The application context is kept rather than the one passed in, so the static field never
        // holds a shorter-lived context such as an activity.
        NetworkUtils.context = context.getApplicationContext();
        NetworkUtils.context.startService(new Intent(NetworkUtils.context, NetworkService.class));
    }

    /**
     * Uses the context passed here, not the one kept by init, so it answers even before init is
     * called.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network reads as not connected.
        return info != null && info.isConnected();
    }
}
