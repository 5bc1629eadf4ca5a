// Stands in for the analytics library's tracker: each hit is logged and kept in the hit store with
// its tracking id, unless the app opted out. Nothing is sent.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    final GoogleAnalytics analytics;
    final String trackingId;

    Tracker(GoogleAnalytics analytics, String trackingId) { this.analytics = analytics; this.trackingId = trackingId; }

    public void send(Map<String, String> hit) {
        if (analytics.getAppOptOut()) return;
        Map<String, String> copy = new HashMap<>(hit);
        copy.put("&tid", trackingId);
        analytics.getLogger().info((analytics.isDryRunEnabled() ? "dry run hit " : "hit ") + copy);
        synchronized (analytics.thread) { analytics.thread.hits.add(copy); }
    }
}
