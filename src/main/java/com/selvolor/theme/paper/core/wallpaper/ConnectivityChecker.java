/*
 * Reports whether an active network exists and is connected.
 */
package com.selvolor.theme.paper.core.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network connection is up.
 */
public final class ConnectivityChecker {
    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that yields false.
        return info != null && info.isConnected();
    }
}
