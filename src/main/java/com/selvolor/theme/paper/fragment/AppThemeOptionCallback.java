/*
 * Applies the theme picked in the app-theme dialog: the chosen row index goes straight to
 * ThemeManager.setTheme as the theme id, so the option order must follow that numbering.
 */
package com.selvolor.theme.paper.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.paper.launcher.ThemeManager;

final class AppThemeOptionCallback implements MaterialDialog.ListCallback {
    final SettingsFragment fragment;

    AppThemeOptionCallback(SettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onSelection(MaterialDialog dialog, int which) { ThemeManager.setTheme(fragment.getActivity(), which);}
}
