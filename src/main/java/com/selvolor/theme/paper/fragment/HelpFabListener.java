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
            LauncherUtils.applyActionLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("ADW")) {
            LauncherUtils.applyAdwLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("ADW/EX")) {
            LauncherUtils.applyAdwExLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Apex")) {
            LauncherUtils.applyApexLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Atom")) {
            LauncherUtils.applyAtomLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Aviate")) {
            LauncherUtils.applyAviateLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("GO")) {
            LauncherUtils.applyGoLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Inspire")) {
            LauncherUtils.applyInspireLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("KK")) {
            LauncherUtils.applyKkLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Lucid")) {
            LauncherUtils.applyLucidLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Next")) {
            LauncherUtils.applyNextLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Nine")) {
            LauncherUtils.applyNineLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Nova")) {
            LauncherUtils.applyNovaLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Solo")) {
            LauncherUtils.applySoloLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("Smart")) {
            LauncherUtils.applySmartLauncher(fragment.D);
            return;
        }
        if (fragment.selectedName.equals("TSF")) {
            LauncherUtils.applyTsfLauncher(fragment.D);
            return;
        }
    }
}
