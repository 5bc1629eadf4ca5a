/*
 * Click listener for one grid cell: it clears IconFlags.enabled and then passes the host activity
 * and its icon id to IconApplier.apply.
 */
package com.selvolor.theme.paper.fragment.iconpicker.icongrid;

import android.view.View;

import com.selvolor.theme.paper.core.icon.IconApplier;
import com.selvolor.theme.paper.fragment.iconpicker.IconFlags;

/**
 * Click listener that hands the chosen icon to IconApplier
 */
final class IconApplyListener implements View.OnClickListener {
    final IconsFragment fragment;
    final Integer iconId;

    IconApplyListener(IconsFragment fragment, Integer iconId) {
        this.fragment = fragment;
        this.iconId = iconId;
    }

    @Override
    public final void onClick(View view) {
        new StringBuilder().append(iconId);
        // Clearing the flag means grids whose onActivityCreated runs after this tap bind
        // IconNameListener instead of this listener.
        IconFlags.setEnabled(false);
        IconApplier.apply(fragment.getActivity(),iconId);
    }
}
