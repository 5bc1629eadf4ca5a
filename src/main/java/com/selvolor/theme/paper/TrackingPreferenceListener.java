package com.selvolor.theme.paper;

import android.content.SharedPreferences;

import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;

final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final ThemeApp app;

    TrackingPreferenceListener(final ThemeApp app) {
        this.app = app;

    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        // Only the "trackingPreference" key matters here; a missing value reads as false.
        if (key.equals("trackingPreference")) {
            final ak analytics = ak.a(this.app.getApplicationContext());
            final boolean optOut = sharedPreferences.getBoolean(key, false);
            ai.a().a(aj.SET_APP_OPT_OUT);
            analytics.c = optOut;
            // The extra call on analytics.b runs only when opting out.
            if (analytics.c) {
                analytics.b.b();
            }
        }
    }

}
