/*
 * Moves from the home screen to the launcher screen when the home floating button is tapped.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;

import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;

final class HomeLauncherListener implements View.OnClickListener {
    final HomeFragment homeFragment;

    HomeLauncherListener(HomeFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Checks drawer row 2 first so the drawer highlight matches the screen shown.
        // requireFragmentManager throws if the fragment is detached.
        NavDrawerActivity.drawerList.setItemChecked(2, true);
        final LauncherFragment launcherFragment = new LauncherFragment();
        homeFragment.requireFragmentManager().beginTransaction().replace(launcherFragment, "launcher").commit();
    }
}
