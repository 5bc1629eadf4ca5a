/*
 * Stores the grid column count chosen in the wallpaper list's Columns dialog, then rebuilds the
 * wallpaper fragment so its grid picks up the new count.
 */
package com.selvolor.theme.paper.fragment;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.paper.launcher.PrefsUtils;

final class ColumnsOptionCallback implements MaterialDialog.ListCallback {
    final WallpaperListFragment fragment;

    ColumnsOptionCallback(final WallpaperListFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onSelection(final MaterialDialog dialog, final int which) {
        // Row 0 means one column, row 1 two, and any other row three; this is the inverse of the
        // preselection mapping in WallpaperListFragment.
        if (which == 0) {
            PrefsUtils.setColumns(fragment.getActivity(), 1);
        } else if (which == 1) {
            PrefsUtils.setColumns(fragment.getActivity(), 2);
        } else {
            PrefsUtils.setColumns(fragment.getActivity(), 3);
        }

        // Detaching and reattaching the fragment tagged "wallpaper" recreates its view, so its
        // grid setup runs again and reads the new count from PrefsUtils; a fragment must be
        // registered under that tag.
        Fragment wallpaperFragment = fragment.requireFragmentManager().findFragmentByTag("wallpaper");
        android.support.v4.app.FragmentTransaction transaction = fragment.requireFragmentManager().beginTransaction();
        transaction.detach(wallpaperFragment);
        transaction.attach(wallpaperFragment);
        transaction.commit();
        dialog.dismiss();
    }
}
