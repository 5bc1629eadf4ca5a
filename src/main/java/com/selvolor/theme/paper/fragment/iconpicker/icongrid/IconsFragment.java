/*
 * Shows a grid of icon drawables whose resource ids arrive as a serializable ArrayList under the
 * "icons_base" argument. onCreate reads that list, and onActivityCreated captures the mode flag,
 * attaches an IconSpinnerAdapter that asks this fragment for each cell's view, sets the column
 * count and hides the pending spinner. getIconView builds or recycles a cell, shows its drawable
 * and gives its overlay IconApplyListener or IconNameListener depending on the captured flag.
 * onStart sends an app-view hit to the analytics tracker.
 */
package com.selvolor.theme.paper.fragment.iconpicker.icongrid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.core.icon.BaseIconFragment;
import com.selvolor.theme.paper.fragment.iconpicker.IconFlags;
import com.selvolor.theme.paper.fragment.iconpicker.icongrid.iconspinner.IconSpinnerAdapter;
import com.selvolor.theme.paper.fragment.iconpicker.icongrid.iconspinner.IconViewProvider;

import java.util.ArrayList;

/**
 * Fragment that displays the icon grid for a given category
 */
public final class IconsFragment extends BaseIconFragment implements IconViewProvider {
    /**
     * The adapter that displays the grid
     */
    public IconSpinnerAdapter iconAdapter;

    /**
     * Each entry must be an Integer drawable resource id, since getIconView casts it and passes it
     * to setImageResource.
     */
    private ArrayList iconIds;
    /**
     * True means a tapped cell applies its icon, and false means it shows the icon's name.
     */
    private Boolean showNames;

    @Override
    public final void onStart() {
        super.onStart();
        // The "&cd" field sets the screen name of the app-view hit to icons_base.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "icons_base").build());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() must be non-null; a missing key leaves the list null, which the adapter
        // turns into an empty grid.
        iconIds = (ArrayList) getArguments().getSerializable("icons_base");
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The flag is captured here, so listeners built later keep this mode even if
        // IconFlags.enabled changes before the next onActivityCreated(Bundle).
        showNames = Boolean.valueOf(IconFlags.enabled);
        iconAdapter = new IconSpinnerAdapter(this, getActivity().getBaseContext(), iconIds);
        // The column count comes from resources, so it can differ by configuration.
        getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));
        setGridAdapter(iconAdapter);
        // Grid item clicks are cleared because taps are handled by each cell's overlay listener.
        getGridView().setOnItemClickListener(null);
        ((ProgressBar) getView().findViewById(R.id.pending)).setVisibility(View.GONE);
    }

    @Override // IconViewProvider
    public final View getIconView(int position, View view) {
        IconViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_icons_grid, null, false);
            holder = new IconViewHolder();
            holder.thumb = (ImageView) view.findViewById(R.id.wp_thumb);
            holder.progress = (ProgressBar) view.findViewById(R.id.progress);
            holder.overlay = view.findViewById(R.id.overlay);
            view.setTag(holder);
        } else {
            // A recycled cell already carries the holder set when it was inflated.
            holder = (IconViewHolder) view.getTag();
        }
        Integer localInteger = (Integer) iconIds.get(position);
        new StringBuilder("drawable://").append(iconIds.get(position));
        // setImageResource loads the drawable at once, so the progress bar is hidden instead of
        // tracking a load.
        holder.progress.setVisibility(View.GONE);
        holder.thumb.setImageResource(localInteger);
        // A new listener is set on every bind so a recycled cell always acts on the icon it now
        // shows.
        holder.overlay.setOnClickListener((showNames ?
                new IconApplyListener(this, localInteger)
                : new IconNameListener(this, localInteger)));
        return view;
    }
}
