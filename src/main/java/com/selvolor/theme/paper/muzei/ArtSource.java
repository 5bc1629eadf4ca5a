package com.selvolor.theme.paper.muzei;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.RemoteMuzeiArtSource;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.core.wallpaper.Wallpaper;

import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

/**
 * The Muzei art source: on each update (command 1001 or Muzei's schedule) it publishes a wallpaper
 * of the manifest and schedules the next one after the stored interval.
 */
public class ArtSource extends RemoteMuzeiArtSource {
	public ArtSource() {

		super("ArtSource");
	}

	@Override
	protected void onTryUpdate(final int reason) throws RetryException {

		final long next = System.currentTimeMillis() + MuzeiPreferences.getInterval(this) * 1000L;
		final NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// Wi-Fi only: off Wi-Fi the current wallpaper stays until the next scheduled try.
		if ((MuzeiPreferences.getConnectionMode(this) == 0)
				&& (network.getType() != ConnectivityManager.TYPE_WIFI)) {
			scheduleUpdate(next);
			return;
		}

		final List<Wallpaper> wallpapers;
		try (Scanner scanner = new Scanner(new URL(getString(R.string.config_wallpaper_manifest_url_xxhdpi))
				.openStream(), "UTF-8")) {
			// Category 0 holds every wallpaper ("All", or the only category).
			wallpapers = new WallpaperCatalog(scanner.useDelimiter("\\A").next()).wallpapers.get(0).wallpapers;
		} catch (final Exception e) {
			throw new RetryException(e);
		}

		// In order, the one after the current wallpaper (the first when it is not in the list).
		final Artwork current = getCurrentArtwork();
		int index = 0;
		for (int i = 0; (current != null) && (i < wallpapers.size()); i++) {
			if (wallpapers.get(i).url.equals(current.getToken())) {
				index = (i + 1) % wallpapers.size();
			}
		}
		if (MuzeiPreferences.getCheckedState(this)) {
			index = new Random().nextInt(wallpapers.size());
		}
		final Wallpaper wallpaper = wallpapers.get(index);
		final Uri uri = Uri.parse(wallpaper.url);
		publishArtwork(new Artwork.Builder().imageUri(uri).title(wallpaper.name).byline(wallpaper.author)
				.token(wallpaper.url).viewIntent(new Intent(Intent.ACTION_VIEW, uri)).build());
		scheduleUpdate(next);
	}
}
