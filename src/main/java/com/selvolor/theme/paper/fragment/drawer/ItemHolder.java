/*
 * Holds the label, icon and background views of one entry row; all stay null until set.
 */
package com.selvolor.theme.paper.fragment.drawer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of an entry row. */
final class ItemHolder {
    TextView label;
    ImageView icon;
    LinearLayout background;

    ItemHolder() {
    }
}
