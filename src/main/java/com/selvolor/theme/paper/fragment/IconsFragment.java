/*
 * Hosts the icon browser: a ViewPager fed by an IconPagerAdapter built on the child fragment
 * manager, with a search action in the options menu. onCreateView shows a spinner owned by the
 * activity, and onActivityCreated sets the adapter and hides that spinner. onResume builds a fresh
 * adapter whenever the static ShowFlags.showing flag has been set, then clears the flag. The menu
 * is inflated in onPrepareOptionsMenu, and onPause invalidates it while hiding the keyboard.
 */
package com.selvolor.theme.paper.fragment;

import android.app.SearchManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.fragment.iconpicker.ShowFlags;
import com.selvolor.theme.paper.fragment.wallpapers.IconPagerAdapter;
import com.selvolor.theme.paper.launcher.ThemeManager;

public final class IconsFragment extends Fragment {
    private IconPagerAdapter adapter;
    private ViewPager pager;
    private ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        // Retaining the instance keeps this fragment, and its adapter field, across configuration
        // changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_icons, viewGroup, false);
        if (view != null) {
            this.pager = (ViewPager) view.findViewById(R.id.pager);
            // Looked up through the activity rather than the inflated view, so the spinner sits outside this
            // fragment's layout.
            this.progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
            // 0 is View.VISIBLE. The spinner stays up until onActivityCreated(Bundle) has set the adapter.
            this.progressBar.setVisibility(View.VISIBLE);
        }
        return view;
    }

    // Reports this screen to analytics under the name "icons".
    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "icons").build());
    }

    // Rebuilds the adapter once when the shared flag asks for it, then clears the flag.
    @Override
    public final void onResume() {
        super.onResume();
        if (ShowFlags.showing) {
            // A new adapter replaces the old one rather than refreshing it, so the pages are
            // rebuilt from scratch; the pager is looked up again through the activity.
            this.adapter = new IconPagerAdapter(getSupportChildFragmentManager(), getActivity());
            this.pager = (ViewPager) getActivity().findViewById(R.id.pager);
            this.pager.setAdapter(this.adapter);
            // Clearing the shared flag means each request causes one rebuild; later resumes keep
            // the current adapter until the flag is set again.
            ShowFlags.showing = false;
            new StringBuilder().append(ShowFlags.showing);
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Relies on onCreateView having stored pager and progressBar before this runs.
        this.adapter = new IconPagerAdapter(getSupportChildFragmentManager(), getActivity());
        this.pager.setAdapter(this.adapter);
        this.progressBar.setVisibility(View.GONE);
    }

    // Inflates the search menu and themes the search suggestion dropdown.
    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.icon_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // "search" is the Context.SEARCH_SERVICE name; the searchable configuration is taken from
        // the host activity's component.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService("search");
        // The search item's action view is cast straight to the support SearchView, so the menu
        // resource must declare that class.
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        if (searchAutoComplete != null) {
            // Only mode 0 takes the light dropdown; every other mode, including 2, takes the dark
            // one.
            if (ThemeManager.applyThemeAndGetMode(getActivity()) == 0) {
                searchAutoComplete.setDropDownBackgroundResource(R.drawable.app_menu_dropdown_panel_holo_light);
            } else {
                searchAutoComplete.setDropDownBackgroundResource(R.drawable.app_menu_dropdown_panel_holo_dark);
            }
        }
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    // Resets the menu and hides the soft keyboard.
    @Override
    public final void onPause() {
        super.onPause();
        // Invalidating makes the activity prepare its menu again. "input_method" is
        // Context.INPUT_METHOD_SERVICE, and flag 0 hides the keyboard unconditionally. getView()
        // must still be non-null at this point.
        getActivity().invalidateOptionsMenu();
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
