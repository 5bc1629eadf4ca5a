/*
 * Shows a list of wallpapers as an animated grid and opens the tapped one in a
 * WallpaperFullFragment. The list arrives as a Serializable ArrayList under "WallpaperFrag_data"
 * in the arguments. The column count lives in PrefsUtils, is chosen through the Columns dialog and
 * is applied when onActivityCreated builds the grid. ColumnsOptionCallback writes the new count
 * and reattaches the fragment tagged "wallpaper" so its grid is rebuilt.
 */
package com.selvolor.theme.paper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.launcher.ThemeManager;
import com.selvolor.theme.paper.fragment.wallpapers.WallpaperAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public final class WallpaperListFragment extends Fragment
        implements AdapterView.OnItemClickListener {

    /**
     * Wallpaper items from the arguments. Each element must be Serializable, because onItemClick
     * passes it on in a Bundle.
     */
    private ArrayList wallpapers;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Each time the fragment is created, the stored column count is reset to 2. A detach and
        // reattach does not rerun onCreate, so a count picked in the dialog survives that rebuild.
        PrefsUtils.setColumns(getActivity(), 2);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setRetainInstance keeps this instance across activity recreation.
        setRetainInstance(true);
        // The arguments must be set with this key before the fragment is shown; otherwise
        // getArguments() returns null here.
        wallpapers =
                (ArrayList) getArguments().getSerializable("WallpaperFrag_data");
        GridView gridView = (GridView) getActivity().findViewById(R.id.gridview);
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(getActivity(), wallpapers);
        // The column count is read from preferences each time the grid is built. Column widths
        // stretch to share the grid width, and the transparent selector hides the default tap
        // highlight.
        gridView.setNumColumns(PrefsUtils.getColumns(getActivity()));
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSmoothScrollbarEnabled(true);
        gridView.setSelector(android.R.color.transparent);
        gridView.setAdapter(wallpaperAdapter);
        gridView.setOnItemClickListener(this);
        // The grid slides up into view over 1000 ms.
        AnimationComposer composer = YoYo.with(com.daimajia.androidanimations.library.Techniques.SlideInUp);
        composer.duration(1000);
        composer.playOn(gridView);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(
                com.google.analytics.tracking.android.MapBuilder.createAppView()
                        .set("&cd", "wallpaper")
                        .build());
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The columns item from wall_menu is forced to always show as an action.
        getActivity().getMenuInflater().inflate(R.menu.wall_menu, menu);
        MenuItem item = menu.findItem(R.id.menu_item_columns);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by title, so its title in wall_menu must be exactly "Columns".
        if (item.getTitle().equals("Columns")) {
            Theme theme;

            // Mode 0 gives a light dialog and any other mode a dark one, as on the settings
            // screen.
            int mode = ThemeManager.applyThemeAndGetMode(getActivity());

            int selected = 0;

            if (mode == 0) {
                theme = Theme.LIGHT;
            } else {
                theme = Theme.DARK;
            }

            // Preselects the row for the current count: 1 column is row 0, 2 is row 1 and anything
            // else row 2. This is the inverse of ColumnsOptionCallback's mapping.
            if (PrefsUtils.getColumns(getActivity()) == 1) {
                selected = 0;
            } else if (PrefsUtils.getColumns(getActivity()) == 2) {
                selected = 1;
            } else {
                selected = 2;
            }

            new MaterialDialog.Builder(getActivity())
                    .title("Columns")
                    .items(getResources().getStringArray(R.array.column_options))
                    .content("How many Columns would you like to view wallpapers")
                    .itemsCallbackSingleChoice(selected, new ColumnsOptionCallback(this))
                    .positiveText("Choose")
                    .positiveColor(getResources().getColor(R.color.theme))
                    .theme(theme)
                    .build()
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i,
                                  long l) {
        // The tapped cell shakes for 1500 ms while the full view opens.
        AnimationComposer composer = YoYo.with(com.daimajia.androidanimations.library.Techniques.Shake);
        composer.duration(1500);
        composer.playOn(view);
        WallpaperFullFragment wallPopUpFragment = new WallpaperFullFragment();
        Bundle bundle = new Bundle();
        // The item at the tapped position is passed under "wallpaper_fragment_data", the key
        // WallpaperFullFragment reads in onActivityCreated.
        bundle.putSerializable("wallpaper_fragment_data", (Serializable) wallpapers.get(i));
        wallPopUpFragment.setArguments(bundle);
        // The full view is placed with tag "wallpaperfull" and the transaction goes on the back
        // stack, so popBackStack in the full view's Exit action brings this grid back.
        android.support.v4.app.FragmentTransaction fragmentTransaction = requireFragmentManager().beginTransaction();
        fragmentTransaction.replace(wallPopUpFragment, "wallpaperfull");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
