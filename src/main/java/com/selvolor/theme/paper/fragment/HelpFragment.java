/*
 * Builds the help screen, where the user picks a launcher from a toolbar spinner and reads how to
 * apply the theme to it. onActivityCreated() fills launchers from parallel resource arrays, gives
 * the same list to the spinner's adapter, and wires HelpSpinnerListener and HelpFabListener. Those
 * two share selectedName: the spinner listener writes it and the floating button reads it. The
 * spinner and the toolbar title belong to the activity, so onDestroyView() and onStop() undo the
 * changes made here.
 */
package com.selvolor.theme.paper.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.daimajia.androidanimations.library.YoYo;
import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.fragment.wallpapers.HelpSpinnerAdapter;
import com.selvolor.theme.paper.fragment.wallpapers.LauncherItem;
import com.selvolor.theme.paper.launcher.ThemeManager;

import java.util.ArrayList;

public final class HelpFragment extends Fragment {
    /**
     * Raw list of LauncherItem entries in resource order, and spinner positions index straight
     * into it.
     */
    ArrayList launchers;
    private ActionBar actionBar;
    private Spinner spinner;
    /**
     * Defaults to "Action" so the floating button has a target before HelpSpinnerListener first
     * writes this field.
     */
    String selectedName = "Action";

    @Override
    public final void onStart() {
        super.onStart();
        // Logs the "help" screen name each time onStart() runs.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "help").build());
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, so fab1 and both cards must be in the activity's
        // current view tree when this runs.
        final FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab1);
        fab.setOnClickListener(new HelpFabListener(HelpFragment.this));
        final CardView firstCard = (CardView) getActivity().findViewById(R.id.card1);
        final CardView secondCard = (CardView) getActivity().findViewById(R.id.card2);
        final View firstCardBack = getActivity().findViewById(R.id.card_back1);
        final View secondCardBack = getActivity().findViewById(R.id.card_back2);
        // A mode of 0 gives both card backs the light card color, and any other value gives them
        // the dark one.
        if (ThemeManager.applyThemeAndGetMode(getActivity()) == 0) {
            firstCardBack.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.cardview_light_background));
            secondCardBack.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.cardview_light_background));
        } else {
            firstCardBack.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.cardview_dark_background));
            secondCardBack.setBackgroundColor(getActivity().getResources()
                    .getColor(R.color.cardview_dark_background));
        }
        // Kept so onStop() can turn the title back on. onStop() uses it without a null check, so this method
        // must run before onStop().
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        // The resource arrays are read in parallel by index. names drives the loop, so details and
        // iconDetails need at least as many entries or the loop throws.
        final String[] names = getResources().getStringArray(R.array.launchers);
        final String[] details = getResources().getStringArray(R.array.launchersDetails_help);
        final String[] iconDetails = getResources().getStringArray(R.array.launchersDetails_help_icons);
        final TypedArray icons = getResources().obtainTypedArray(R.array.launchersIcons_help);
        final TypedArray largeIcons = getResources().obtainTypedArray(R.array.launchersIcons_help_large);
        launchers = new ArrayList();
        int index = 0;
        while (index < names.length) {
            // getResourceId falls back to -1 when an entry is not a resource reference.
            launchers.add(new LauncherItem(names[index], icons.getResourceId(index, -1), largeIcons.getResourceId(
                    index, -1), details[index], iconDetails[index]));
            index = index + 1;
        }
        // The icon ids were already copied out as ints, so the typed arrays can be recycled here
        // and must not be read afterwards.
        icons.recycle();
        largeIcons.recycle();
        // The adapter gets the same list object as launchers, which keeps spinner positions and
        // list indexes aligned for HelpSpinnerListener.
        final HelpSpinnerAdapter adapter = new HelpSpinnerAdapter(actionBar.getThemedContext(),
                launchers);
        // The spinner is looked up through the activity, not this fragment's inflated layout, so it stays on
        // screen after this one. onDestroyView() hides it again.
        spinner = (Spinner) getActivity().findViewById(R.id.spinner_nav);
        spinner.setVisibility(View.VISIBLE);
        // The title stays hidden while the spinner is shown and is restored in onStop().
        actionBar.setDisplayShowTitleEnabled(false);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new HelpSpinnerListener(HelpFragment.this));
        // Both cards bounce in over 1000 ms, and the two animations start together.
        final AnimationComposer firstCardAnimation = YoYo.with(Techniques.BounceInUp);
        firstCardAnimation.duration(1000);
        firstCardAnimation.playOn(firstCard);
        final AnimationComposer secondCardAnimation = YoYo.with(Techniques.BounceInUp);
        secondCardAnimation.duration(1000);
        secondCardAnimation.playOn(secondCard);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // INVISIBLE hides the spinner but still keeps its space in the toolbar layout.
        spinner.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        actionBar.setDisplayShowTitleEnabled(true);
    }
}
