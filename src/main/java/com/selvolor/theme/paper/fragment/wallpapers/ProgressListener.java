package com.selvolor.theme.paper.fragment.wallpapers;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * Updates the progress bar of a wallpaper item while its image loads.
 */
final class ProgressListener implements ImageLoadingProgressListener {
    final WallpaperAdapter adapter;
    final WallpaperViewHolder holder;

    /**
     * Instantiates a new Progress listener.
     *
     * @param adapter the adapter
     * @param holder  the holder
     */
    ProgressListener(WallpaperAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float math keeps fractions before rounding: 512 of 2048 gives 25. Both 0 gives NaN,
        // which rounds to 0.
        holder.progress.setProgress(Math.round(100.0f * current / total));
    }
}
