/*
 * Background task that writes the fragment's thumbnail bitmap as a quality-100 JPEG into the
 * wallpaper folder. It returns a list of two file URIs: the written file and a path for a cropped
 * copy. The listener gets onPrepare before the work and the list through onListLoaded afterwards,
 * both on the main thread. It also copies the view size into the static WallpaperSize fields. On
 * an IOException the list comes back empty and a toast is posted.
 */
package com.selvolor.theme.paper.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.selvolor.theme.paper.core.wallpaper.WallpaperSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class SaveWallpaperTask extends AsyncTask {
	final WallpaperFullFragment fragment;
	
	SaveWallpaperTask( WallpaperFullFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveWallpaperFiles();
	}
	
	@Override
	protected void onPostExecute( Object result ) {
		List list = (List) result;
		if( fragment.listener != null ) fragment.listener.onListLoaded( list );
	}

	@Override
	protected void onPreExecute() {
		if( fragment.listener != null ) fragment.listener.onPrepare();
	}
	
	private List saveWallpaperFiles() {
		List fileUrls = new ArrayList();
		try {
			if( !fragment.wallpaperDir.exists() ) fragment.wallpaperDir.mkdirs();
			final File file = new File( fragment.wallpaperDir, fragment.wallpaper.name + ".jpg" );
			// Only the path is built here; this task never writes the _crop file.
			final File croppedWallpaper = new File( fragment.wallpaperDir, fragment.wallpaper.name + "_crop.jpg" );
			
			// The old crop is deleted only when the main file exists, so a crop left without a
			// main file is not removed.
			if( file.exists() ) {
				file.delete();
				croppedWallpaper.delete();
			}

			final OutputStream fOutputStream = new FileOutputStream( file );
			// Requires onLoadingComplete to have set the thumbnail; the output size is whatever
			// that scaling produced.
			fragment.thumbnail.compress( Bitmap.CompressFormat.JPEG, 100, fOutputStream );
			fOutputStream.flush();
			fOutputStream.close();
			final Uri thumbnailUri = Uri.parse( "file://" + file.toString() );
			final Uri croppedWallpaperUri = Uri.parse( "file://" + croppedWallpaper.toString() );
			final String width = String.valueOf( fragment.viewWidth );
			final String height = String.valueOf( fragment.viewHeight );
			// Added only after the write succeeded, which keeps the order fixed: thumbnail at 0,
			// crop path at 1.
			fileUrls.add( 0, thumbnailUri );
			fileUrls.add( 1, croppedWallpaperUri );
			// Static fields, so the size from the most recent successful save is visible to every
			// reader of WallpaperSize.
			WallpaperSize.height = fragment.viewHeight;
			WallpaperSize.width = fragment.viewWidth;
		} catch( IOException e ) {
			// Toasts must be shown from the main thread
			new Handler( Looper.getMainLooper() ).post( new Runnable() {
				@Override
				public void run() {
					Toast.makeText( fragment.activity, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT ).show();
				}
			} );
			e.printStackTrace();
			com.crashlytics.android.Crashlytics.logException( e );
		}
		return fileUrls;
	}
}
