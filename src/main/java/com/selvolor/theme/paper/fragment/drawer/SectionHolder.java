/*
 * Holds a section row's label view and the DrawerAdapter it was made for.
 */
package com.selvolor.theme.paper.fragment.drawer;

import android.widget.TextView;

/** Views of a section row. */
final class SectionHolder {
    final DrawerAdapter adapter;
    TextView label;

    SectionHolder(DrawerAdapter adapter) {
        this.adapter = adapter;
    }
}
