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

    IconViewHolder() {
    }
}
