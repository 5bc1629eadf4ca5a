/*
 * Reacts to taps on the settings screen's remove list. Every tap is logged as an analytics event,
 * and a tap on the first row opens a single-choice dialog of remove options whose pick is handled
 * by RemoveOptionCallback. The dialog's light or dark look follows the mode returned by
 * ThemeManager.applyThemeAndGetMode.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.ThemeManager;

final class RemoveAppItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsFragment fragment;

    public RemoveAppItemClickListener(SettingsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "remove app").build());
        Theme theme;
        // Only row 0 does anything; other positions leave the switch after the event has been
        // sent.
        switch (position){
            case 0:
                int mode = ThemeManager.applyThemeAndGetMode(fragment.getActivity());
                // Mode 0 selects the light dialog theme, and any other mode selects the dark one.
                if (mode == 0) {
                    theme = Theme.LIGHT;
                } else {
                    theme = Theme.DARK;
                }

                // The initial selection of -1 leaves no option preselected.
                new MaterialDialog.Builder(fragment.getActivity())
                        .title("Remove App")
                        .items(fragment.getResources().getStringArray(R.array.remove_options))
                        .itemsCallbackSingleChoice(-1, new RemoveOptionCallback(fragment))
                        .positiveText("Choose")
                        .positiveColor(fragment.getResources().getColor(R.color.theme))
                        .theme(theme)
                        .build()
                        .show();
                break;
        }
    }
}
