/*
 * Shows the about screen. onCreateView inflates the layout, then onActivityCreated runs once the
 * activity exists: it paints four card backgrounds light or dark from the mode that ThemeManager
 * returns, sets the action bar title, and gives four link texts click listeners that each receive
 * this fragment. onStart reports the screen view to analytics.
 */
package com.selvolor.theme.paper.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.ThemeManager;

public final class AboutFragment extends Fragment {
    // Reports this screen to analytics under the name "about".
    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "about").build());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }

    // Colors the card backgrounds for the current theme and wires up the link texts.
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The cards are found through the activity, so the fragment's layout must already be
        // attached; a missing id gives null, and the setBackgroundColor calls below would then
        // throw.
        View card1Back = getActivity().findViewById(R.id.card1_back);
        View card2Back = getActivity().findViewById(R.id.card2_back);
        View card3Back = getActivity().findViewById(R.id.card3_back);
        View card4Back = getActivity().findViewById(R.id.card4_back);
        int themeMode = ThemeManager.applyThemeAndGetMode(getActivity());
        // Modes 0 and 2 pick the light card color and any other value picks the dark one; for
        // example, mode 1 paints all four cards dark.
        if (themeMode == 2 | (themeMode == 0)) {
            card1Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card2Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card3Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            card4Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        } else {
            card1Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card2Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card3Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            card4Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
        }
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("About");
        ((TextView) getView().findViewById(R.id.visitbigdxblog)).setOnClickListener(new DeveloperBlogListener(this));
        ((TextView) getView().findViewById(R.id.visitbigdxthemes)).setOnClickListener(new DeveloperPlayStoreListener(this));
        ((TextView) getView().findViewById(R.id.followbigdx)).setOnClickListener(new TwitterFollowListener(this));
        ((TextView) getView().findViewById(R.id.gplusbigdx)).setOnClickListener(new GplusFollowListener(this));
    }
}
