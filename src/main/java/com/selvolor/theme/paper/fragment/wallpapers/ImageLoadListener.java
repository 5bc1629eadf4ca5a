/*
 * Per-row callback for the image loader: it resets and shows the row's progress bar when loading
 * starts and hides it on failure, cancellation or completion. On completion it also sets the row
 * title to the wallpaper's name and starts asynchronous Palette generation, which colours the
 * row's bar through PaletteListener. A new instance is made for each bind, so its holder and
 * wallpaper are those of the row as it was bound.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selvolor.theme.paper.core.wallpaper.Wallpaper;

/**
 * Bundles the logic dealing with thumbnail loading, including loading state
 */
final class ImageLoadListener extends SimpleImageLoadingListener {
    final WallpaperAdapter adapter;
    final WallpaperViewHolder holder;
    final Wallpaper wallpaper;

    /**
     * Instantiates a new Image load listener.
     *
     * @param adapter    the adapter
     * @param holder     the holder
     * @param wallpaper the wallpaper
     */
    ImageLoadListener(WallpaperAdapter adapter, WallpaperViewHolder holder,
                      Wallpaper wallpaper) {
        this.adapter = adapter;
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // Resetting to 0 stops a recycled row from showing the previous load's progress.
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // On failure or cancellation the title is left as it was.
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        holder.progress.setVisibility(View.GONE);
        // The title is set only once the image has loaded.
        holder.title.setText(wallpaper.name);
        // Palette computes the colours in the background and calls back on the main thread.
        Palette.generateAsync(bitmap, new PaletteListener(this));
    }
}
