package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.YoYo.AnimationComposer;
import com.selvolor.theme.paper.R;

/**
 * Shows the four home icons and drops each one in. HomeFragment posts this 500 ms after onStart().
 */
final class HomeIconAnimator implements Runnable {
    final HomeFragment homeFragment;

    HomeIconAnimator(HomeFragment fragment) {
        homeFragment = fragment;
    }

    public void run() {
        // These lookups go through the activity and assume the views still exist. A null here throws, which
        // is why HomeFragment removes this callback in onDestroy() and onStop().
        final ImageView firstIcon = (ImageView) homeFragment.getActivity().findViewById(R.id.home_icon_1);
        final ImageView secondIcon = (ImageView) homeFragment.getActivity().findViewById(R.id.home_icon_2);
        final ImageView thirdIcon = (ImageView) homeFragment.getActivity().findViewById(R.id.home_icon_3);
        final ImageView fourthIcon = (ImageView) homeFragment.getActivity().findViewById(R.id.home_icon_4);
        firstIcon.setVisibility(View.VISIBLE);
        secondIcon.setVisibility(View.VISIBLE);
        thirdIcon.setVisibility(View.VISIBLE);
        fourthIcon.setVisibility(View.VISIBLE);
        // All four icons use the same animation and the same value 1000.
        final AnimationComposer firstAnimation = YoYo.with(Techniques.DropOut);
        firstAnimation.duration(1000);
        firstAnimation.playOn(firstIcon);
        final AnimationComposer secondAnimation = YoYo.with(Techniques.DropOut);
        secondAnimation.duration(1000);
        secondAnimation.playOn(secondIcon);
        final AnimationComposer thirdAnimation = YoYo.with(Techniques.DropOut);
        thirdAnimation.duration(1000);
        thirdAnimation.playOn(thirdIcon);
        final AnimationComposer fourthAnimation = YoYo.with(Techniques.DropOut);
        fourthAnimation.duration(1000);
        fourthAnimation.playOn(fourthIcon);
    }
}
