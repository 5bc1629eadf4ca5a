package com.selvolor.theme.paper.core.icon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.selvolor.theme.paper.R;

/**
 * A fragment showing a grid, with the progress view `pending` up until its subclass hides it.
 */
public class BaseIconFragment extends Fragment {
    private GridView grid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icons_base, container, false);
        grid = (GridView) view.findViewById(R.id.icon_grid);
        return view;
    }

    /** The grid. */
    public final GridView getGridView() {
        return grid;
    }

    /** Shows the adapter's cells in the grid. */
    public final void setGridAdapter(ListAdapter adapter) {
        grid.setAdapter(adapter);
    }
}
