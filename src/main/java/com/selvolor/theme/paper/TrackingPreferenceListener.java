/*
 * Keeps the Google Analytics opt-out in step with the trackingPreference setting: when that
 * preference changes, its boolean value is passed to setAppOptOut, and true stops tracking.
 */
package com.selvolor.theme.paper;

import android.content.SharedPreferences;

import com.google.analytics.tracking.android.GoogleAnalytics;

final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final ThemeApp app;

    TrackingPreferenceListener(final ThemeApp app) {
        this.app = app;

    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Changes to other keys are ignored, and a missing value reads as false, which leaves
        // tracking on.
        if (key.equals("trackingPreference")) {
            final GoogleAnalytics analytics = GoogleAnalytics.getInstance(this.app.getApplicationContext());
            final boolean optOut = sharedPreferences.getBoolean(key, false);
            analytics.setAppOptOut(optOut);
        }
    }

}
