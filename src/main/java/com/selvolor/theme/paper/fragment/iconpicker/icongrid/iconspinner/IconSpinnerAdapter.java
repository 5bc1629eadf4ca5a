/*
 * Adapter over a list of icon resource ids that sends both grid and drop-down view creation to an
 * IconViewProvider, passing only the position and the recycled view. Without a provider, each call
 * returns a new empty LinearLayout.
 */
package com.selvolor.theme.paper.fragment.iconpicker.icongrid.iconspinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

public final class IconSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    private final String tag = "AdapterIcons";
    private ArrayList icons;
    private final LayoutInflater inflater;
    private IconViewProvider provider;
    private Context context;

    /**
     * Instantiates a new Icon spinner adapter.
     *
     * @param iconViewProvider the provider for the views
     * @param context          the context
     * @param icons            the icon resource ids
     */
    public IconSpinnerAdapter(IconViewProvider iconViewProvider, Context context, ArrayList icons) {
        // A null list becomes an empty one, so getCount returns 0 and no cell views are requested.
        this.icons = icons == null ? new ArrayList() : icons;
        this.inflater = LayoutInflater.from(context);
        this.provider = iconViewProvider;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.icons != null ? this.icons.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return this.icons != null ? this.icons.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        // The item id is just the position, so ids change when the list order changes.
        return this.icons != null ? position : 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // The parent is not passed on, so the provider inflates cells without one.
        return provider == null ? new LinearLayout(inflater.getContext())
                : provider.getIconView(position, view);
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup parent) {
        // The drop-down shows the same cell views as the grid.
        return provider == null ? new LinearLayout(inflater.getContext())
                : provider.getIconView(position, view);
    }
}
