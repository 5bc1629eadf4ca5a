package com.selvolor.theme.paper.launcher;

import android.app.Activity;
import android.content.Context;

import com.selvolor.theme.paper.R;

/**
 * The stored app theme: 0 light, 1 dark, 2 light with dark cards; and the drawer's icon names.
 */
public final class ThemeManager {
    private static final int[] STYLES = {R.style.AppTheme_Light, R.style.AppTheme_Dark, R.style.AppTheme_Mixed};

    public static int getTheme(Context context) {
        return PrefsUtils.prefs(context).getInt(PrefsUtils.KEY_THEME, 0);
    }

    /** Stores the theme and restarts the activity in it. */
    public static void setTheme(Context context, int theme) {
        PrefsUtils.prefs(context).edit().putInt(PrefsUtils.KEY_THEME, theme).apply();
        ThemeRestarter.restartWithTheme((Activity) context, theme);
    }

    /** Call before the activity's views exist. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(STYLES[getTheme(activity)]);
    }

    /** The mode the screens style themselves by: the stored theme. */
    public static int applyThemeAndGetMode(Context context) {
        return getTheme(context);
    }

    public static String getHomeIconName() { return "app_ic_drawer_home"; }

    public static String getApplyIconName() { return "app_ic_drawer_apply"; }

    public static String getWallpaperIconName() { return "app_ic_drawer_wallpaper"; }

    public static String getIconsIconName() { return "app_ic_drawer_icons"; }

    public static String getRequestIconName() { return "app_ic_drawer_request"; }

    public static String getHelpIconName() { return "app_ic_drawer_help"; }
}
