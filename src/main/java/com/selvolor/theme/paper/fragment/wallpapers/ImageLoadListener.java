package com.selvolor.theme.paper.fragment.wallpapers;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.e.a.b.f.c;
import com.selvolor.theme.paper.core.wallpaper.Wallpaper;

/**
 * Bundles the logic dealing with thumbnail loading, including loading state
 */
final class ImageLoadListener extends c {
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
    public final void a() {
        // Progress restarts at 0 before the bar appears, so a recycled row does not show the
        // previous load's value.
        holder.progress.setProgress(0);
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void b() {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void a(Bitmap bitmap) {
        holder.progress.setVisibility(View.GONE);
        // The title is set only once the bitmap arrives; the bar color follows later from the
        // async palette.
        holder.title.setText(wallpaper.name);
        Palette.generateAsync(bitmap, new PaletteListener(this));
    }
}
