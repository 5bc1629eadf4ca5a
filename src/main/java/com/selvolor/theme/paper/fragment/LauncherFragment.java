/*
 * Lists the supported launchers for applying the theme. onActivityCreated reads four parallel
 * resource arrays (names, icons, details, package names) and builds one LauncherEntry per name,
 * with an installed flag from LauncherUtils. It hands the list to a LauncherAdapter shown in a
 * RecyclerView. Taps go to LauncherClickListener, which reads the titles field filled here, so
 * that field is set before the adapter is attached.
 */
package com.selvolor.theme.paper.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.daimajia.androidanimations.library.YoYo;
import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.fragment.wallpapers.LauncherAdapter;
import com.selvolor.theme.paper.fragment.wallpapers.LauncherEntry;
import com.selvolor.theme.paper.launcher.LauncherUtils;
import com.selvolor.theme.paper.launcher.ScreenQualifiers;

import java.util.ArrayList;

public final class LauncherFragment extends Fragment {
    /**
     * Package-private so LauncherClickListener can map a clicked position back to a name; null
     * until onActivityCreated runs.
     */
    String[] titles;

    // Reports this screen to analytics under the name "launcher".
    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "launcher").build());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_launcher_list, viewGroup, false);
    }

    // Builds the launcher list; a grid is used in landscape or on large screens.
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((NavDrawerActivity) getActivity()).getSupportActionBar().setTitle("Apply");
        titles = getResources().getStringArray(R.array.launchers);
        TypedArray icons = getResources().obtainTypedArray(R.array.launchersIcons);
        String[] details = getResources().getStringArray(R.array.launchersDetails);
        String[] packages = getResources().getStringArray(R.array.launchersPackages);
        ArrayList arrayList = new ArrayList();
        // The loop runs over titles, so details, packages and the icons array each need at least
        // as many items as titles or the index lookups fail; a missing icon id yields -1.
        for (int i = 0; i < titles.length; i++) {
            arrayList.add(new LauncherEntry(titles[i], icons.getResourceId(i, -1), details[i],
                    LauncherUtils.isInstalled(getActivity(), packages[i])));
        }
        // The TypedArray is recycled once the ids are read and must not be used after this.
        icons.recycle();
        RecyclerView recyclerView = (RecyclerView) getActivity().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Landscape, or a large or xlarge
        // screen qualifier, gives a two-column grid; anything else gives a single-column list.
        if (getResources().getConfiguration().orientation == 2 || ScreenQualifiers.getScreenSizeQualifier(getActivity()).equalsIgnoreCase("xlarge") || ScreenQualifiers.getScreenSizeQualifier(getActivity()).equalsIgnoreCase("large")) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        LauncherAdapter launcherAdapter = new LauncherAdapter(getActivity());
        // The adapter's list is replaced, not appended to, before the change is announced.
        launcherAdapter.items.clear();
        launcherAdapter.items.addAll(arrayList);
        launcherAdapter.notifyDataSetChanged();
        launcherAdapter.clickListener = new LauncherClickListener(this);
        recyclerView.setAdapter(launcherAdapter);
        // The list slides up into view over 1000 ms.
        AnimationComposer composer = YoYo.with(Techniques.SlideInUp);
        composer.duration(1000L);
        composer.playOn(recyclerView);
    }
}
