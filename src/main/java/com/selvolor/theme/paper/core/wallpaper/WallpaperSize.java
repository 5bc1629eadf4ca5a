package com.selvolor.theme.paper.core.wallpaper;

/**
 * The size of the last saved wallpaper, which the crop is held to.
 */
public final class WallpaperSize {
    public static int width;
    public static int height;
}
