package com.selvolor.theme.paper.fragment.wallpapers;

import android.support.v7.graphics.Palette;

/**
 * Colors the title bar of a wallpaper item with the vibrant swatch of its image.
 */
final class PaletteListener implements Palette.PaletteAsyncListener {
    final ImageLoadListener parent;

    /**
     * Instantiates a new Palette listener.
     *
     * @param parent the parent
     */
    PaletteListener(ImageLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch vibrant =
                palette.getVibrantSwatch();
        // Without a vibrant swatch the bar background is left unchanged.
        if (vibrant != null) {
            parent.holder.bar.setBackgroundColor(vibrant.getRgb());
            // Alpha 150 of 255 makes the bar about 59% opaque.
            parent.holder.bar.getBackground().setAlpha(150);
        }
    }
}
