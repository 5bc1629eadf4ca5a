// Stands in for the analytics library's entry point: one per process; a dry run flag, the hit
// store, the app opt-out flag and the logger. It makes trackers and sends nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean dryRun;
    final GAThread thread = new GAThread();
    private boolean appOptOut;
    private final Logger logger = new Logger();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker getTracker(String name, String trackingId) { return new Tracker(this, trackingId); }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public boolean isDryRunEnabled() { return dryRun; }

    /** Opting out also drops every stored hit. */
    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
        if (appOptOut) {
            thread.clearHits();
        }
    }

    public boolean getAppOptOut() { return appOptOut; }

    public Logger getLogger() { return logger; }
}
