package com.selvolor.theme.paper.launcher;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The screen's size and density buckets as resource qualifiers name them.
 */
public final class ScreenQualifiers {
    /** small, normal, large or xlarge. */
    public static String getScreenSizeQualifier(Context context) {
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL: return "small";
            case Configuration.SCREENLAYOUT_SIZE_LARGE: return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: return "xlarge";
            default: return "normal";
        }
    }

    /** mdpi (and below), hdpi, xhdpi, xxhdpi or xxxhdpi. */
    public static String getDensityQualifier(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= 160) return "mdpi";
        if (dpi <= 240) return "hdpi";
        if (dpi <= 320) return "xhdpi";
        if (dpi <= 480) return "xxhdpi";
        return "xxxhdpi";
    }
}
