package com.selvolor.theme.paper.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Loads the full image through the shared image loader and writes it as a JPEG. It then broadcasts
 * a media intent for the saved file (for the wallpaper folder before Android 4.4).
 */
final class SaveImageTask extends AsyncTask {
	final WallpaperFullFragment fragment;
	
	SaveImageTask( WallpaperFullFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveImageFile();
	}
	
	@Override
	protected void onPostExecute( Object result ) {
		// No file means loading or writing failed; the user is told as on a timeout.
		File file = (File) result;
		if( fragment.listener != null && file != null ) fragment.listener.onFileSaved( file );
		else if( fragment.listener != null ) fragment.listener.onTimeout();
	}

	@Override
	protected void onPreExecute() {
		if( fragment.listener != null ) fragment.listener.onSaveStart();
	}
	
	@SuppressWarnings("deprecation")
	private File saveImageFile() {
		if( !fragment.wallpaperDir.exists() ) fragment.wallpaperDir.mkdirs();
		File file = new File( fragment.wallpaperDir, fragment.wallpaper.name + ".jpg" );
		
		// Deleting first means an early failure leaves no older copy under the same name.
		if( file.exists() ) file.delete();
		try( final OutputStream fOutputStream = new FileOutputStream( file ) ) {
			final String width = String.valueOf( fragment.viewWidth );
			final String height = String.valueOf( fragment.viewHeight );
			final ImageLoader imageLoader = ThemeApp.getImageLoader();
			final String imageUrl = fragment.wallpaper.url;
			// The target is always the max wallpaper size from resources, whatever the screen.
			final ImageSize targetSize = new ImageSize( fragment.getResources().getInteger( R.integer.wall_max_width ), fragment.getResources().getInteger( R.integer.wall_max_height ) );
			// Load the full-size image synchronously
			final Bitmap bitmap = imageLoader.loadImageSync( imageUrl, targetSize );
			// A null bitmap throws NullPointerException here. It is caught below, after
			// the empty file was already created, and no file is returned.
			bitmap.compress( Bitmap.CompressFormat.JPEG, 100, fOutputStream );
			fOutputStream.flush();
			fOutputStream.close();
		} catch( FileNotFoundException e ) {
			e.printStackTrace();
			com.crashlytics.android.Crashlytics.logException( e );
			return null;
		} catch( IOException e ) {
			e.printStackTrace();
			com.crashlytics.android.Crashlytics.logException( e );
			return null;
		} catch( NullPointerException e ) {
			e.printStackTrace();
			com.crashlytics.android.Crashlytics.logException( e );
			return null;
		}
		
		if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 ) {
			// The broadcast points at the whole folder, not at the single saved file.
			fragment.activity.sendBroadcast( new Intent( Intent.ACTION_MEDIA_MOUNTED, Uri.parse( "file://" + fragment.wallpaperDir.toString() ) ) );
		} else if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
			fragment.activity.sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse( "file://" + file.toString() ) ) );
		}
		return file;
	}
}
