package com.selvolor.theme.paper.fragment.wallpapers;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holder for the Wallpaper view, for easy inflating
 */
final class WallpaperViewHolder {
    ImageView image;
    TextView title;
    TextView bar;
    ProgressBar progress;

    WallpaperViewHolder() {
    }
}
