/*
 * Handles taps on the home screen's featured-theme button. It logs a
 * ui_action/button_press/featured_theme event, then opens a web address made by appending a string
 * resource to a fixed prefix, and shows a short toast if nothing can open it.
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

final class FeaturedListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    FeaturedListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        ThemeApp.getTracker().send(
                MapBuilder.createEvent("ui_action", "button_press", "featured_theme").build());
        final Intent intent = new Intent("android.intent.action.VIEW").setData(Uri
                .parse("https://plus.google.com/"
                        + homeFragment.getString(R.string.card5_package_name)));
        // startActivity throws ActivityNotFoundException when no installed app handles the VIEW
        // intent, and catching it keeps the tap from crashing the screen.
        try {
            homeFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(homeFragment.getActivity(), "Cannot Find Play Store to open", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
