package com.selvolor.theme.paper.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Compares the stored build number with the installed one.
 */
public final class BuildNumberChecker {
    /** 0 on first run or a new build (storing it), else 1. */
    public static int checkBuildNumber(Context context, SharedPreferences prefs) {
        int build;
        try {
            build = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            build = 0;
        }
        if (prefs.getInt("build_number", -1) == build) {
            return 1;
        }
        prefs.edit().putInt("build_number", build).apply();
        return 0;
    }
}
