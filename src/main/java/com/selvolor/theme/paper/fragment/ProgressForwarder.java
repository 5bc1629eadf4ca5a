/*
 * Passes image-loader download progress, as current and total values, to the wallpaper fragment's
 * listener when one is set; the image URI and view are ignored.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class ProgressForwarder implements ImageLoadingProgressListener {
	final WallpaperFullFragment fragment;
	
	ProgressForwarder( WallpaperFullFragment fragment ) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		if( fragment.listener != null ) fragment.listener.onProgress( current, total );
	}
}
