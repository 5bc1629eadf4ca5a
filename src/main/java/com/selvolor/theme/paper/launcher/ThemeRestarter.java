package com.selvolor.theme.paper.launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Restarts an activity so it comes up again in the stored theme (ThemeManager.applyTheme).
 */
public final class ThemeRestarter {
    /** theme is the mode the caller restarts for; the new activity reads the stored one. */
    public static void restartWithTheme(Activity activity, int theme) {
        activity.finish();
        activity.startActivity(new Intent(activity, activity.getClass()));
    }
}
