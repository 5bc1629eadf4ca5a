package com.selvolor.theme.paper.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.launcher.ThemeManager;
import com.scroll.fab.FabScrollTouchListener;

/**
 * Home screen: cards linking out, a button to the launcher screen, and four icons that appear 500
 * ms after onStart() runs.
 */
public final class HomeFragment extends Fragment {
    Handler handler;
    Runnable iconRunnable;

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "home").build());
        // A new Handler and runnable are made on every onStart() call. Any earlier ones are replaced, so
        // only the latest post can be cancelled in onDestroy() or onStop().
        handler = new Handler();
        iconRunnable = new HomeIconAnimator(HomeFragment.this);
        handler.postDelayed(iconRunnable, 500);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // handler is assigned only in onStart(), so it is null if onDestroy() comes first. Removing
        // the pending post stops the runnable from looking up views after this point.
        if (handler != null) {
            handler.removeCallbacks(iconRunnable);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Same guard as in onDestroy(). Removing a callback that already ran or was never posted has no
        // effect.
        if (handler != null) {
            handler.removeCallbacks(iconRunnable);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title goes on a static toolbar held by NavDrawerActivity, which must be set before
        // this runs.
        NavDrawerActivity.toolbar.setTitle("Home");
        final View firstCardBack = getActivity().findViewById(R.id.card1_back);
        final View secondCardBack = getActivity().findViewById(R.id.card2_back);
        final View thirdCardBack = getActivity().findViewById(R.id.card3_back);
        final View fourthCardBack = getActivity().findViewById(R.id.card4_back);
        final View fifthCardBack = getActivity().findViewById(R.id.card5_back);
        // Only mode 0 gets the light card colour. Every other return value gets the dark one.
        if (ThemeManager.applyThemeAndGetMode(getActivity()) == 0) {
            firstCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            secondCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            thirdCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            fourthCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
            fifthCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        } else {
            firstCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            secondCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            thirdCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            fourthCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
            fifthCardBack.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
        }
        // The scroll view's touch listener is given the button so it can react to scrolling.
        final FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab1);
        ((ScrollView) getActivity().findViewById(R.id.scrollView1)).setOnTouchListener(new FabScrollTouchListener(fab));
        fab.setOnClickListener(new HomeLauncherListener(HomeFragment.this));
        ((TextView) getActivity().findViewById(R.id.button2)).setOnClickListener(new MuzeiListener(
                HomeFragment.this));
        ((TextView) getActivity().findViewById(R.id.button3)).setOnClickListener(new ViewScreensListener(
                HomeFragment.this));
        ((TextView) getActivity().findViewById(R.id.button4)).setOnClickListener(new NewThemeListener(
                HomeFragment.this));
        ((TextView) getActivity().findViewById(R.id.button5)).setOnClickListener(new FeaturedListener(
                HomeFragment.this));
    }
}
