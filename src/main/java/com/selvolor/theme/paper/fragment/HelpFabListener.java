/*
 * Applies the theme to whichever launcher the help screen has selected when its floating button is
 * tapped. It reads HelpFragment.selectedName, which starts as "Action" and is updated by
 * HelpSpinnerListener, and passes the fragment's activity to the matching LauncherUtils method.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;

import com.selvolor.theme.paper.launcher.LauncherUtils;

/**
 * Holds the fragment itself, not a copy of the name, so each tap reads the selection current at
 * that moment.
 */
final class HelpFabListener implements View.OnClickListener {
    final HelpFragment fragment;

    HelpFabListener(HelpFragment helpFragment) {
        fragment = helpFragment;
    }

    @Override
    public void onClick(final View view) {
        // Each test is an exact, case-sensitive match against names from the launchers string
        // array. The first match applies and returns, so at most one launcher is applied per tap.
        if (fragment.selectedName.equals("Action")) {
            LauncherUtils.applyAction(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("ADW")) {
            LauncherUtils.applyAdw(fragment.getActivity());
            return;
        }
        // Because equals compares whole strings, "ADW/EX" never matches the "ADW" test above and
        // only reaches this branch.
        if (fragment.selectedName.equals("ADW/EX")) {
            LauncherUtils.applyAdwEx(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Apex")) {
            LauncherUtils.applyApex(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Atom")) {
            LauncherUtils.applyAtom(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Aviate")) {
            LauncherUtils.applyAviate(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("GO")) {
            LauncherUtils.applyGo(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Inspire")) {
            LauncherUtils.applyInspire(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("KK")) {
            LauncherUtils.applyKk(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Lucid")) {
            LauncherUtils.applyLucid(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Next")) {
            LauncherUtils.applyNext(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Nine")) {
            LauncherUtils.applyNine(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Nova")) {
            LauncherUtils.applyNova(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Solo")) {
            LauncherUtils.applySolo(fragment.getActivity());
            return;
        }
        if (fragment.selectedName.equals("Smart")) {
            LauncherUtils.applySmart(fragment.getActivity());
            return;
        }
        // A name that matches none of these tests falls through, and the tap does nothing.
        if (fragment.selectedName.equals("TSF")) {
            LauncherUtils.applyTsf(fragment.getActivity());
            return;
        }
    }
}
