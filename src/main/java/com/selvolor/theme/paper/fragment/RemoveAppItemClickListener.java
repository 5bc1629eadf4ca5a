package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.d;
import com.afollestad.materialdialogs.q;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.ThemeManager;

/**
 * Handles taps in the remove list. The analytics event is sent for every tap, but only position 0
 * opens the dialog.
 */
final class RemoveAppItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsFragment fragment;

    public RemoveAppItemClickListener(SettingsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "remove app").build());
        int theme;
        switch (position){
            case 0:
                // Mode 0 picks one dialog theme constant and any other mode picks the other.
                int mode = ThemeManager.applyThemeAndGetMode(fragment.D);
                if (mode == 0) {
                    theme = q.a;
                } else {
                    theme = q.b;
                }

                new d(fragment.D)
                        .a("Remove App")
                        .a(fragment.f().getStringArray(R.array.remove_options))
                        .a(-1, new RemoveOptionCallback(fragment))
                        .c("Choose")
                        .a(fragment.f().getColor(R.color.theme))
                        .b(theme)
                        .b()
                        .show();
                break;
        }
    }
}
