// Stand-in for the Muzei API's RemoteMuzeiArtSource (com.google.android.apps.muzei:muzei-api), not
// served here: runs onTryUpdate when a network is connected, and retries later when it fails.
package com.google.android.apps.muzei.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * On RetryException this stub waits a fixed ten seconds every time, while the Muzei API's
 * RemoteMuzeiArtSource backs off exponentially after repeated failures.
 */
public abstract class RemoteMuzeiArtSource extends MuzeiArtSource {
    private static final long RETRY_DELAY_MILLIS = 10 * 1000;

    public RemoteMuzeiArtSource(String name) {
        super(name);
    }

    protected abstract void onTryUpdate(int reason) throws RetryException;

    @Override
    protected void onUpdate(int reason) {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            scheduleUpdate(System.currentTimeMillis() + RETRY_DELAY_MILLIS);
            return;
        }
        try {
            onTryUpdate(reason);
        } catch (RetryException e) {
            scheduleUpdate(System.currentTimeMillis() + RETRY_DELAY_MILLIS);
        }
    }

    public static class RetryException extends Exception {
        public RetryException(Throwable cause) {
            super(cause);
        }
    }
}
