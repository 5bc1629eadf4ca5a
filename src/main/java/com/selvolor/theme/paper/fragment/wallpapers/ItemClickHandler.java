/*
 * A click listener tied to one adapter position. At click time it reads the adapter's current
 * clickListener and passes that position to it, and it does nothing when none is set.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.view.View;

final class ItemClickHandler implements View.OnClickListener {
    final LauncherAdapter adapter;
    final int position;

    ItemClickHandler(LauncherAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(position);
        }
    }
}
