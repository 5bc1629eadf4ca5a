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
        // Matching is exact and case-sensitive against the entries of R.array.launchers. A title
        // with no branch here does nothing on click, and renaming an entry in the array silently
        // breaks its branch.
        if (fragment.titles[i].equals("Action")) {
            LauncherUtils.applyAction(fragment.D);
        } else if (fragment.titles[i].equals("ADW")) {
            LauncherUtils.applyAdw(fragment.D);
        } else if (fragment.titles[i].equals("ADW/EX")) {
            LauncherUtils.applyAdwEx(fragment.D);
        } else if (fragment.titles[i].equals("Apex")) {
            LauncherUtils.applyApex(fragment.D);
        } else if (fragment.titles[i].equals("Atom")) {
            LauncherUtils.applyAtom(fragment.D);
        } else if (fragment.titles[i].equals("Aviate")) {
            LauncherUtils.applyAviate(fragment.D);
        } else if (fragment.titles[i].equals("GO")) {
            LauncherUtils.applyGo(fragment.D);
        } else if (fragment.titles[i].equals("Inspire")) {
            LauncherUtils.applyInspire(fragment.D);
        } else if (fragment.titles[i].equals("KK")) {
            LauncherUtils.applyKk(fragment.D);
        } else if (fragment.titles[i].equals("Lucid")) {
            LauncherUtils.applyLucid(fragment.D);
        } else if (fragment.titles[i].equals("Next")) {
            LauncherUtils.applyNext(fragment.D);
        } else if (fragment.titles[i].equals("Nine")) {
            LauncherUtils.applyNine(fragment.D);
        } else if (fragment.titles[i].equals("Nova")) {
            LauncherUtils.applyNova(fragment.D);
        } else if (fragment.titles[i].equals("Solo")) {
            LauncherUtils.applySolo(fragment.D);
        } else if (fragment.titles[i].equals("Smart")) {
            LauncherUtils.applySmart(fragment.D);
        } else if (fragment.titles[i].equals("TSF")) {
            LauncherUtils.applyTsf(fragment.D);
        }
    }
}
