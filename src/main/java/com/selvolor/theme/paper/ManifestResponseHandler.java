package com.selvolor.theme.paper;

import com.selvolor.theme.paper.core.wallpaper.WallpaperParser;
import com.selvolor.theme.paper.core.wallpaper.WallpaperRepository;

import org.json.JSONObject;

/**
 * A JSON response replaces WallpaperRepository.wallpapers as a whole.
 */
final class ManifestResponseHandler extends com.b.a.a.j {

    @Override
    public void a(final int statusCode) {
    }

    @Override
    public void a(final JSONObject jsonObject) {
        new WallpaperParser();
        WallpaperRepository.wallpapers = WallpaperParser.parse(jsonObject);
    }
}
