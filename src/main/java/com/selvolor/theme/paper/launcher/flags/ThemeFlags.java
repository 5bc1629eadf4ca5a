/*
 * Static pass-throughs to state.ThemeFlags' one shared flag: setWallpaperActive and
 * setWallpaperMode both write it and isWallpaperShown reads its field, so all three see one value.
 */
package com.selvolor.theme.paper.launcher.flags;

/**
 * Names for launcher.state.ThemeFlags' flag: the full wallpaper is on screen.
 */
public final class ThemeFlags {
    public static void setWallpaperActive(boolean value) {
        com.selvolor.theme.paper.launcher.state.ThemeFlags.setActive(value);
    }

    public static void setWallpaperMode(boolean value) {
        com.selvolor.theme.paper.launcher.state.ThemeFlags.setActive(value);
    }

    public static boolean isWallpaperShown() {
        return com.selvolor.theme.paper.launcher.state.ThemeFlags.active;
    }
}
