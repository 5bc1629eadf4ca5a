/*
 * Contract the wallpaper tasks and loader callbacks report to. Each caller shown checks that the
 * fragment's listener is non-null first, and timeout and save results arrive on the UI thread.
 */
package com.selvolor.theme.paper.fragment;

import java.io.File;
import java.util.List;

/**
 * Events from WallpaperFullFragment's load, progress and save tasks.
 */
public interface WallpaperCallback {
	public abstract void onTimeout();
	public abstract void onProgress( int current, int total );
	public abstract void onPrepare();
	public abstract void onFileSaved( File file );
	public abstract void onListLoaded( List list );
	public abstract void onImageLoaded();
	public abstract void onImageLoadStart();
	public abstract void onSaveStart();
}
