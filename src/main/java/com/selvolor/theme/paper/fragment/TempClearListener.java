/*
 * Handles the clear-directory button on the settings screen: it empties the wallpaper folders,
 * confirms with a toast, then re-reads the folder size and shows it in the label passed in.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvolor.theme.paper.ThemeApp;

final class TempClearListener implements View.OnClickListener {

    final TextView sizeView;
    final SettingsFragment fragment;

    TempClearListener(final SettingsFragment fragment, final TextView sizeView) {this.fragment = fragment; this.sizeView = sizeView;}

    @Override
    public final void onClick(View v) {
        ThemeApp.clearWallpaperFolders();

        Toast.makeText(fragment.getActivity(), "Temp Cleared Successfully", Toast.LENGTH_SHORT).show();

        // The size is measured after clearing, so the label reflects what is left.
        long dir_size = ThemeApp.getWallpaperFolderSize();

        sizeView.setText("Current Dir Size " + SettingsFragment.formatSize(dir_size));
    }
}
