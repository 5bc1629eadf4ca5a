/*
 * Logs a new_theme button event and opens a store developer page whose id comes from the
 * card4_package_name string resource. A short toast appears when no app can open the link.
 */
package com.selvolor.theme.paper.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

final class NewThemeListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    NewThemeListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "button_press", "new_theme").build());
        // The string is appended as is, so it has to be a valid query value on its own.
        final Intent intent = new Intent("android.intent.action.VIEW").setData(Uri
                .parse("https://play.google.com/store/apps/developer?id="
                        + homeFragment.getString(R.string.card4_package_name)));
        // Caught so that a missing handler for the link ends in the toast, not a crash.
        try {
            homeFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(homeFragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
