/*
 * Parses JSON text into the list of wallpaper categories built by
 * WallpaperJsonParser.parseCategories. Text that is not a valid JSON object makes the constructor
 * throw JSONException.
 */
package com.selvolor.theme.paper.muzei;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.selvolor.theme.paper.core.wallpaper.WallpaperCategory;

public final class WallpaperCatalog
{
	public static String sourceFile = "JSON.java";
    public final ArrayList<WallpaperCategory> wallpapers;

	public WallpaperCatalog(String jsonSourceText)
		throws JSONException
	{
		JSONObject jsonObject = new JSONObject(jsonSourceText.toString());
		new WallpaperJsonParser(this);
		// wallpapers ends up null when parsing fails inside parseCategories, because that method
		// returns null instead of throwing.
		wallpapers = WallpaperJsonParser.parseCategories(jsonObject);
	}
}
