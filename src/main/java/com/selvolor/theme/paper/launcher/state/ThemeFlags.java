package com.selvolor.theme.paper.launcher.state;

/**
 * The one flag: the full wallpaper is on screen (launcher.flags.ThemeFlags reads and sets it too).
 */
public final class ThemeFlags {
    public static boolean active;

    public static void setActive(boolean value) {
        active = value;
    }
}
