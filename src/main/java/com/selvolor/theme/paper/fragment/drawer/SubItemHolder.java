package com.selvolor.theme.paper.fragment.drawer;

import android.widget.TextView;

/** Views of a sub item row. */
final class SubItemHolder {
    TextView label;

    SubItemHolder() {
    }
}
