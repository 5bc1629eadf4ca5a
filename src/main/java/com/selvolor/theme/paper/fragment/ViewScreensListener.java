/*
 * Logs a view_screens button event and opens the store details page for the app id held in
 * card3_package_name. If nothing handles the link, a short toast is shown.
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

final class ViewScreensListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    ViewScreensListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "button_press", "view_screens").build());
        // The id is appended as is, so the resource must hold a bare package id with no spaces or
        // extra query parts.
        final Intent intent = new Intent("android.intent.action.VIEW").setData(Uri
                .parse("https://play.google.com/store/apps/details?id=" +
                        homeFragment.getString(R.string.card3_package_name)));
        // ActivityNotFoundException is caught so that a missing handler ends in the toast instead
        // of a crash.
        try {
            homeFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(homeFragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
