/*
 * Receives the JSON result of the wallpaper manifest request started by ThemeApp and, on success,
 * parses it into the shared wallpaper list that other code reads from WallpaperRepository.
 */
package com.selvolor.theme.paper;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.selvolor.theme.paper.core.wallpaper.WallpaperParser;
import com.selvolor.theme.paper.core.wallpaper.WallpaperRepository;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * A JSON response replaces WallpaperRepository.wallpapers as a whole.
 */
final class ManifestResponseHandler extends JsonHttpResponseHandler {

    /**
     * Nothing is assigned here, so a failed request keeps whatever wallpapers list was there
     * before.
     */
    @Override
    public void onFailure(final int statusCode, final Header[] headers, final Throwable throwable, final JSONObject errorResponse) {
    }

    @Override
    public void onSuccess(final int statusCode, final Header[] headers, final JSONObject jsonObject) {
        WallpaperRepository.wallpapers = WallpaperParser.parse(jsonObject);
    }
}
