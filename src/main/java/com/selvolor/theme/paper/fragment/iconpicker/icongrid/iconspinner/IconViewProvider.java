package com.selvolor.theme.paper.fragment.iconpicker.icongrid.iconspinner;

import android.view.View;

/**
 * Provides the item views for the IconSpinnerAdapter.
 */
public interface IconViewProvider {

    /**
     * Builds a view at the given position.
     *
     * @param position - the position in the current category
     * @param view     - the view being reused. Can be null
     * @return - the view built
     */
    View getIconView(int position, View view);
}
