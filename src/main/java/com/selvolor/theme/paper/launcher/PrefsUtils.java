package com.selvolor.theme.paper.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, one key each, in the default shared preferences.
 */
public final class PrefsUtils {
    static final String KEY_THEME = "theme";
    private static final String KEY_DRAWER = "drawer";
    private static final String KEY_COLUMNS = "columns";
    private static final String KEY_LICENSED = "licensed";
    private static final String KEY_REMOVE = "remove_option";

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Stores the defaults of the settings not stored yet. */
    public static void loadPrefs(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(KEY_THEME)) editor.putInt(KEY_THEME, 0);
        if (!prefs.contains(KEY_DRAWER)) editor.putInt(KEY_DRAWER, 0);
        if (!prefs.contains(KEY_COLUMNS)) editor.putInt(KEY_COLUMNS, 2);
        editor.apply();
    }

    /** 1 puts the drawer below the toolbar (activity_drawer), 0 over it (activity_drawer_no). */
    public static int getDrawerSetting(Context context) {
        return prefs(context).getInt(KEY_DRAWER, 0);
    }

    public static void setDrawerSetting(Context context, int value) {
        prefs(context).edit().putInt(KEY_DRAWER, value).apply();
    }

    /** Columns of the wallpaper grid. */
    public static int getColumns(Context context) {
        return prefs(context).getInt(KEY_COLUMNS, 2);
    }

    public static void setColumns(Context context, int columns) {
        prefs(context).edit().putInt(KEY_COLUMNS, columns).apply();
    }

    /** Stored by a licence check that allowed this install. */
    public static void setLicensed(Context context, Boolean licensed) {
        prefs(context).edit().putBoolean(KEY_LICENSED, licensed).apply();
    }

    public static boolean isLicensed(Context context) {
        return prefs(context).getBoolean(KEY_LICENSED, false);
    }

    /** The Remove App choice: 0 hides the launcher entry, 1 shows it. */
    public static void setRemoveOption(Context context, int option) {
        prefs(context).edit().putInt(KEY_REMOVE, option).apply();
    }

    /** True once the app has a database, i.e. the icon database was created. */
    public static Boolean isDatabaseReady(Context context) {
        return context.databaseList().length > 0;
    }
}
