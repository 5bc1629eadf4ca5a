package com.selvolor.theme.paper.fragment.iconpicker.icongrid;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Holder for the icon view, for easy inflating
 */
final class IconViewHolder {
    ImageView thumb;
    View overlay;
    ProgressBar progress;

    private IconViewHolder() {
    }

    /**
     * Takes an ignored byte so the package can reach the private constructor.
     */
    IconViewHolder(byte b) {
        this();
    }
}
