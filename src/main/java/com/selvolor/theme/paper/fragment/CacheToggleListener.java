/*
 * Flips the drawer setting stored by PrefsUtils between 0 and 1 when the settings checkbox is
 * clicked, then re-applies the current theme so the change goes through ThemeManager.setTheme.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;

import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.launcher.ThemeManager;

final class CacheToggleListener implements View.OnClickListener{

    final SettingsFragment fragment;

    public CacheToggleListener(SettingsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View v) {
        // Only 0 counts as off; any other stored value flips to 0.
        if (PrefsUtils.getDrawerSetting(fragment.getActivity()) == 0) {
            PrefsUtils.setDrawerSetting(fragment.getActivity(), 1);
        } else {
            PrefsUtils.setDrawerSetting(fragment.getActivity(), 0);
        }

        ThemeManager.setTheme(fragment.getActivity(), ThemeManager.getTheme(fragment.getActivity()));
    }
}
