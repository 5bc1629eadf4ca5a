/*
 * Turns a JSON object into wallpaper categories. It reads the category array under wallpapers and
 * builds a WallpaperCategory with Wallpaper entries for each element. When there are two or more
 * categories, it puts an All category at the front that combines their wallpapers. Missing or null
 * keys become null through the OrNull helpers, while any exception inside the two parse methods
 * makes that method return null.
 */
package com.selvolor.theme.paper.muzei;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.selvolor.theme.paper.core.wallpaper.Wallpaper;
import com.selvolor.theme.paper.core.wallpaper.WallpaperCategory;

public final class WallpaperJsonParser
{
	final WallpaperCatalog owner;

    public WallpaperJsonParser(WallpaperCatalog wallpaperCatalog)
    {
        owner = wallpaperCatalog;
    }

	public static ArrayList<WallpaperCategory> parseCategories(final JSONObject jsonObject)
	{
		final ArrayList<WallpaperCategory> retVal;
		try
		{
			retVal = new ArrayList<>();
			final JSONObject wallpapersJSONObject;
			if (!jsonObject.isNull("wallpapers")) {
				wallpapersJSONObject = jsonObject.getJSONObject("wallpapers");
			} else {
				wallpapersJSONObject = null;
			}
			// If wallpapers or category is missing, categoryArray is null and the length call
			// throws, which the catch turns into a null result.
			JSONArray categoryArray = getArrayOrNull(wallpapersJSONObject, "category");
			for (int categoryIndex = 0; categoryIndex < categoryArray.length(); categoryIndex++)
			{
				final JSONObject categoryObject = getObjectOrNull(categoryArray, categoryIndex);
				// A null from parseCategory is still added; with two or more categories, combining
				// them then throws, and the whole result becomes null.
				final WallpaperCategory category = parseCategory(categoryObject);
				retVal.add(category);
			}
			// A single category gets no All entry. For example, three categories with 2, 3 and 1
			// wallpapers yield four entries, the first holding 6.
			if (retVal.size() > 1)
			{
				// Combined category holding the wallpapers of every other category
				final WallpaperCategory allCategory = new WallpaperCategory();
				allCategory.name = "All";
				allCategory.wallpapers = new ArrayList<>();
				for (int index = 0; index < retVal.size(); index++)
				{
					final WallpaperCategory category = (WallpaperCategory) retVal.get(index);
					allCategory.wallpapers.addAll(category.wallpapers);
				}
				// The combined entry is inserted after the loop, so it is never counted into
				// itself.
				retVal.add(0, allCategory);
			}
		}
		catch (final Exception ex)
		{
			return null;
		}
		return retVal;
	}

	/**
	 * Builds one category from an array element; a null element yields a category with a null name
	 * and an empty wallpaper list, since the helpers treat a null object as absent.
	 */
	private static WallpaperCategory parseCategory(final JSONObject jsonObject)
	{
		final WallpaperCategory retVal;
		try
		{
			retVal = new WallpaperCategory();
			retVal.wallpapers = new ArrayList<>();
			retVal.name = getStringOrNull(jsonObject, "name");
			final JSONArray wallpaperArray = getArrayOrNull(jsonObject, "wallpaper");
			if (wallpaperArray != null)
			{
				for (int index = 0; index < wallpaperArray.length(); index++)
				{
					// A null array element is not skipped; it becomes a Wallpaper whose four
					// fields are all null.
					final JSONObject wallpaperJsonObject = getObjectOrNull(wallpaperArray, index);
					final Wallpaper wallpaper = new Wallpaper();
					wallpaper.name = getStringOrNull(wallpaperJsonObject, "name");
					wallpaper.author = getStringOrNull(wallpaperJsonObject, "author");
					wallpaper.thumbUrl = getStringOrNull(wallpaperJsonObject, "thumbUrl");
					wallpaper.url = getStringOrNull(wallpaperJsonObject, "url");
					retVal.wallpapers.add(wallpaper);
				}
			}
		}
		catch (final Exception ex)
		{
			return null;
		}
		return retVal;
	}

	/**
	 * Returns null when the object is null, the key is absent, or its value is JSON null.
	 */
	private static String getStringOrNull(final JSONObject jsonObject, final String name)
		throws JSONException
	{
		String retVal = null;
		if ((jsonObject != null) && (!jsonObject.isNull(name))) {
			retVal = jsonObject.getString(name);
		}
		return retVal;
	}

	/**
	 * Follows the same null rule for array elements; getJSONObject throws when the element is not
	 * an object.
	 */
	private static JSONObject getObjectOrNull(final JSONArray jsonArray, final int index)
		throws JSONException
	{
		JSONObject retVal = null;
		if ((jsonArray != null) && (!jsonArray.isNull(index))) {
			retVal = jsonArray.getJSONObject(index);
		}
		return retVal;
	}

	/**
	 * getJSONArray throws when the value exists but is not an array, and the callers' catch blocks
	 * turn that into a null result.
	 */
	private static JSONArray getArrayOrNull(final JSONObject jsonObject, final String name)
		throws JSONException
	{
		JSONArray retVal = null;
		if ((jsonObject != null) && (!jsonObject.isNull(name))) {
			retVal = jsonObject.getJSONArray(name);
		}
		return retVal;
	}

}
