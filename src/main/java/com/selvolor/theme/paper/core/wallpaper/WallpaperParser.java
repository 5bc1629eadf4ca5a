package com.selvolor.theme.paper.core.wallpaper;

import com.selvolor.theme.paper.muzei.WallpaperJsonParser;

import org.json.JSONObject;
import java.util.ArrayList;

/**
 * The manifest parser under the name ManifestResponseHandler uses.
 */
public final class WallpaperParser {
    public static ArrayList<WallpaperCategory> parse(JSONObject jsonObject) {
        return WallpaperJsonParser.parseCategories(jsonObject);
    }
}
