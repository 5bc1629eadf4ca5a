/*
 * Handles the settings screen's clear-cache button: it clears the app caches, shows a toast, then
 * re-reads the cache size and writes it into the label it was given, formatted by
 * SettingsFragment.formatSize.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvolor.theme.paper.ThemeApp;

final class CacheClearListener implements View.OnClickListener {
    final SettingsFragment fragment;

    private final TextView sizeView;

    CacheClearListener(final SettingsFragment fragment, final TextView sizeView) {this.fragment = fragment; this.sizeView = sizeView;}

    @Override
    public final void onClick(View v) {
        ThemeApp.clearCaches(fragment.getActivity());

        Toast.makeText(fragment.getActivity(), "Cache Cleared Successfully", Toast.LENGTH_SHORT).show();

        // The size is read after clearing, so the label shows what remains rather than the old
        // value.
        long cache_size = ThemeApp.getCacheSize();

        sizeView.setText("Current Cache Size " + SettingsFragment.formatSize(cache_size));
    }
}
