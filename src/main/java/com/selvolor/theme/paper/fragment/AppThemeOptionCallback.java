package com.selvolor.theme.paper.fragment;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.g;
import com.selvolor.theme.paper.launcher.ThemeManager;

final class AppThemeOptionCallback implements g {
    final SettingsFragment fragment;

    AppThemeOptionCallback(SettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public final void a(c dialog, int which) { ThemeManager.setTheme(fragment.D, which);}
}
