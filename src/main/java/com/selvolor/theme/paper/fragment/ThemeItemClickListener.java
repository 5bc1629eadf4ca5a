/*
 * Handles taps on the settings screen's app-theme list. Each tap sends an analytics event. A tap
 * on row 0 asks ThemeManager for the current mode, uses it both to pick the dialog's light or dark
 * look and as the preselected option, and opens a single-choice dialog whose pick goes to
 * AppThemeOptionCallback.
 */
package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.ThemeManager;

 final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsFragment fragment;

    public ThemeItemClickListener(SettingsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "change_app_theme").build());
        Theme theme;
        // Positions other than 0 do nothing beyond sending the event.
        switch (position) {
            case 0:
                int selected = ThemeManager.applyThemeAndGetMode(fragment.getActivity());
                // The mode is reused as the preselected row, so the option order in
                // app_theme_options lines up with mode numbers; for example, mode 1 preselects the
                // second option and gives a dark dialog.
                if (selected == 0) {
                    theme = Theme.LIGHT;
                } else {
                    theme = Theme.DARK;
                }

                new MaterialDialog.Builder(fragment.getActivity())
                        .title("App Theme")
                        .items(fragment.getResources().getStringArray(R.array.app_theme_options))
                        .itemsCallbackSingleChoice(selected, new AppThemeOptionCallback(fragment))
                        .positiveText("Choose")
                        .positiveColor(fragment.getResources().getColor(R.color.theme))
                        .theme(theme)
                        .build()
                        .show();
                break;
        }
    }
}
