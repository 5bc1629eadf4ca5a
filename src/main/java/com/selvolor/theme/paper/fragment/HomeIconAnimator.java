package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;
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
        final d_2 firstAnimation = c_2.a(b_2.DropOut);
        firstAnimation.c = 1000;
        firstAnimation.a(firstIcon);
        final d_2 secondAnimation = c_2.a(b_2.DropOut);
        secondAnimation.c = 1000;
        secondAnimation.a(secondIcon);
        final d_2 thirdAnimation = c_2.a(b_2.DropOut);
        thirdAnimation.c = 1000;
        thirdAnimation.a(thirdIcon);
        final d_2 fourthAnimation = c_2.a(b_2.DropOut);
        fourthAnimation.c = 1000;
        fourthAnimation.a(fourthIcon);
    }
}
