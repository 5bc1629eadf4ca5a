/*
 * Saves the chosen remove option and then switches this package's launcher activity component on
 * or off to match.
 */
package com.selvolor.theme.paper.fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selvolor.theme.paper.launcher.PrefsUtils;

final class RemoveOptionCallback implements MaterialDialog.ListCallback {
    final SettingsFragment fragment;

    RemoveOptionCallback(SettingsFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onSelection(MaterialDialog dialog, int which) {
        PrefsUtils.setRemoveOption(fragment.getActivity(), which);

        // Option 0 disables the component and any other option enables it. The literals are
        // PackageManager's COMPONENT_ENABLED_STATE_DISABLED (2) and
        // COMPONENT_ENABLED_STATE_ENABLED (1), and flag 1 is DONT_KILL_APP, so the app keeps
        // running.
        if (which == 0) {
            fragment.getActivity().getPackageManager().setComponentEnabledSetting(fragment.getLauncherComponent(),2, 1);
        } else {
            fragment.getActivity().getPackageManager().setComponentEnabledSetting(fragment.getLauncherComponent(),1, 1);
        }
    }
}
