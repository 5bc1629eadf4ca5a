package com.selvolor.theme.paper.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the manifest, as WallpaperJsonParser fills it.
 */
public final class Wallpaper implements Serializable {
    public String name;
    public String author;
    public String thumbUrl;
    public String url;
}
