/*
 * Turns a tap on a launcher row into an apply call. The clicked position indexes the fragment's
 * titles array, and the matching title picks one LauncherUtils method, which is given the
 * fragment's activity. Positions line up because LauncherFragment builds its list entries in
 * titles order.
 */
package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.fragment.wallpapers.ItemClickListener;
import com.selvolor.theme.paper.launcher.LauncherUtils;

final class LauncherClickListener implements ItemClickListener {
    final LauncherFragment fragment;

    LauncherClickListener(LauncherFragment launcherFragment) {
        fragment = launcherFragment;
    }

    @Override
    public final void onItemClick(int i) {
        // Titles are compared with equals in a chain against sixteen fixed strings. Each title in
        // the launchers string array must match one of them exactly, case included; a title that
        // matches none makes the tap do nothing. i must be a valid index into titles, which
        // LauncherFragment fills before it sets this listener.
        if (fragment.titles[i].equals("Action")) {
            LauncherUtils.applyAction(fragment.getActivity());
        } else if (fragment.titles[i].equals("ADW")) {
            LauncherUtils.applyAdw(fragment.getActivity());
        } else if (fragment.titles[i].equals("ADW/EX")) {
            LauncherUtils.applyAdwEx(fragment.getActivity());
        } else if (fragment.titles[i].equals("Apex")) {
            LauncherUtils.applyApex(fragment.getActivity());
        } else if (fragment.titles[i].equals("Atom")) {
            LauncherUtils.applyAtom(fragment.getActivity());
        } else if (fragment.titles[i].equals("Aviate")) {
            LauncherUtils.applyAviate(fragment.getActivity());
        } else if (fragment.titles[i].equals("GO")) {
            LauncherUtils.applyGo(fragment.getActivity());
        } else if (fragment.titles[i].equals("Inspire")) {
            LauncherUtils.applyInspire(fragment.getActivity());
        } else if (fragment.titles[i].equals("KK")) {
            LauncherUtils.applyKk(fragment.getActivity());
        } else if (fragment.titles[i].equals("Lucid")) {
            LauncherUtils.applyLucid(fragment.getActivity());
        } else if (fragment.titles[i].equals("Next")) {
            LauncherUtils.applyNext(fragment.getActivity());
        } else if (fragment.titles[i].equals("Nine")) {
            LauncherUtils.applyNine(fragment.getActivity());
        } else if (fragment.titles[i].equals("Nova")) {
            LauncherUtils.applyNova(fragment.getActivity());
        } else if (fragment.titles[i].equals("Solo")) {
            LauncherUtils.applySolo(fragment.getActivity());
        } else if (fragment.titles[i].equals("Smart")) {
            LauncherUtils.applySmart(fragment.getActivity());
        } else if (fragment.titles[i].equals("TSF")) {
            LauncherUtils.applyTsf(fragment.getActivity());
        }
    }
}
