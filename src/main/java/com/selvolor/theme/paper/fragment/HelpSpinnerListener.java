/*
 * Reacts when a launcher is chosen in the help screen's spinner. It looks up the chosen
 * LauncherItem by position in HelpFragment.launchers and records its name in selectedName for
 * HelpFabListener. It then copies the item's title, details, icon notes and icon into the help
 * views and replays their entry animations.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.fragment.wallpapers.LauncherItem;

final class HelpSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HelpFragment fragment;

    HelpSpinnerListener(HelpFragment helpFragment) {
        fragment = helpFragment;
    }

    public void onItemSelected(@SuppressWarnings("rawtypes") final AdapterView parent, final View view,
                               final int position, final long id) {
        // The help views are looked up through the activity on every selection, so they must be on
        // screen whenever the spinner fires.
        final ImageView icon = (ImageView) fragment.getActivity().findViewById(R.id.help_icon);
        final TextView title = (TextView) fragment.getActivity().findViewById(R.id.help_title);
        final TextView content = (TextView) fragment.getActivity().findViewById(R.id.help_content);
        final TextView iconContent = (TextView) fragment.getActivity().findViewById(R.id.help_content_icon);
        // position is valid for launchers only because the spinner's adapter was built on that
        // same list.
        fragment.selectedName = ((LauncherItem) fragment.launchers.get(position)).name;
        title.setText(((LauncherItem) fragment.launchers.get(position)).name);
        content.setText(((LauncherItem) fragment.launchers.get(position)).details);
        iconContent.setText(((LauncherItem) fragment.launchers.get(position)).iconDetails);
        icon.setImageResource(((LauncherItem) fragment.launchers.get(position)).iconRes);
        iconContent.invalidate();
        content.invalidate();
        title.invalidate();
        icon.invalidate();
        // The icon uses the DropOut technique and the three texts use FadeIn, each for 1000 ms,
        // all starting at once.
        final AnimationComposer iconAnimation = YoYo.with(Techniques.DropOut);
        iconAnimation.duration(1000);
        iconAnimation.playOn(icon);
        final AnimationComposer contentAnimation = YoYo.with(Techniques.FadeIn);
        contentAnimation.duration(1000);
        contentAnimation.playOn(content);
        final AnimationComposer iconContentAnimation = YoYo.with(Techniques.FadeIn);
        iconContentAnimation.duration(1000);
        iconContentAnimation.playOn(iconContent);
        final AnimationComposer titleAnimation = YoYo.with(Techniques.FadeIn);
        titleAnimation.duration(1000);
        titleAnimation.playOn(title);
    }

    /**
     * With nothing selected, selectedName keeps its last value, so the floating button still
     * applies the previously chosen launcher.
     */
    public void onNothingSelected(final AdapterView parent) {
    }
}
