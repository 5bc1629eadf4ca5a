/*
 * Keeps one Typeface per asset name for the whole process, creating it from the app's assets on
 * first request and returning the same object afterwards.
 */
package com.selvolor.theme.paper.muzei;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache {
	private static final Map typefaces = new HashMap();

	public static Typeface getTypeface(final Context context, final String typefaceName) {

		// Locking the map makes the check, create and read a single step, so concurrent callers
		// cannot create the same font twice.
		synchronized (typefaces) {
			if (!typefaces.containsKey(typefaceName)) {
				typefaces.put(typefaceName, Typeface.createFromAsset(context
						.getApplicationContext().getAssets(), typefaceName));
			}
			return (Typeface) typefaces.get(typefaceName);
		}
	}
}
