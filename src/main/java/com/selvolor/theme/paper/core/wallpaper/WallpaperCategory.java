package com.selvolor.theme.paper.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named list of wallpapers from the manifest.
 */
public final class WallpaperCategory implements Serializable {
    public String name;
    public ArrayList<Wallpaper> wallpapers;
}
