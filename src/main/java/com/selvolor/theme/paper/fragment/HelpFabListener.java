package com.selvolor.theme.paper.fragment;

import android.view.View;

import com.selvolor.theme.paper.launcher.LauncherUtils;

/**
 * Applies the launcher whose name is currently selected in the help spinner.
 */
final class HelpFabListener implements View.OnClickListener {
    final HelpFragment fragment;

    HelpFabListener(HelpFragment helpFragment) {
        fragment = helpFragment;
    }

    @Override
    public void onClick(final View view) {
        // Names are compared exactly and case-sensitively with the strings from R.array.launchers.
        // A name with no branch here makes the click do nothing, so a launcher added to that array
        // needs a matching branch. The first match returns, so branch order only matters if names
        // repeat.
        if (fragment.selectedName.equals("Action")) {
            LauncherUtils.applyAction(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("ADW")) {
            LauncherUtils.applyAdw(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("ADW/EX")) {
            LauncherUtils.applyAdwEx(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Apex")) {
            LauncherUtils.applyApex(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Atom")) {
            LauncherUtils.applyAtom(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Aviate")) {
            LauncherUtils.applyAviate(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("GO")) {
            LauncherUtils.applyGo(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Inspire")) {
            LauncherUtils.applyInspire(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("KK")) {
            LauncherUtils.applyKk(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Lucid")) {
            LauncherUtils.applyLucid(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Next")) {
            LauncherUtils.applyNext(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Nine")) {
            LauncherUtils.applyNine(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Nova")) {
            LauncherUtils.applyNova(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Solo")) {
            LauncherUtils.applySolo(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Smart")) {
            LauncherUtils.applySmart(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("TSF")) {
            LauncherUtils.applyTsf(fragment.D);
            return;
        }
    }
}
