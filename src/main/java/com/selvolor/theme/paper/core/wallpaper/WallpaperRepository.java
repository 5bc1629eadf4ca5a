package com.selvolor.theme.paper.core.wallpaper;

import java.util.ArrayList;

/**
 * The manifest's categories; null until a manifest has come.
 */
public final class WallpaperRepository {
    public static ArrayList<WallpaperCategory> wallpapers;
}
