package com.selvolor.theme.paper.muzei;

import android.content.Context;
import android.content.SharedPreferences;

/** The Muzei source's settings: interval in seconds, connection mode, random order. */
public final class MuzeiPreferences {
	private static SharedPreferences prefs(final Context context) {

		return context.getSharedPreferences("muzei", Context.MODE_PRIVATE);
	}

	/** Seconds between two wallpapers; three hours until one is set. */
	public static int getInterval(final Context context) {

		return prefs(context).getInt("interval", 3 * 60 * 60);
	}

	public static void setInterval(final Context context, final int seconds) {

		prefs(context).edit().putInt("interval", seconds).apply();
	}

	/** 0 changes wallpapers on Wi-Fi only, 1 on any connection. */
	public static int getConnectionMode(final Context context) {

		return prefs(context).getInt("connection", 0);
	}

	public static void setConnectionMode(final Context context, final int mode) {

		prefs(context).edit().putInt("connection", mode).apply();
	}

	/** The check option: true picks wallpapers at random, false in the manifest's order. */
	public static boolean getCheckedState(final Context context) {

		return prefs(context).getBoolean("random", false);
	}

	public static void setCheckedState(final Context context, final boolean checked) {

		prefs(context).edit().putBoolean("random", checked).apply();
	}
}
