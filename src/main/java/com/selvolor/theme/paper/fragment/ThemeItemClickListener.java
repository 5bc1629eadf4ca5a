package com.selvolor.theme.paper.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.afollestad.materialdialogs.d;
import com.afollestad.materialdialogs.q;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.ThemeManager;

 /**
  * Handles taps in the app-theme list. Only position 0 opens the dialog.
  */
 final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    final SettingsFragment fragment;

    public ThemeItemClickListener(SettingsFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ThemeApp.getTracker().send(com.google.analytics.tracking.android.MapBuilder.createEvent("ui_action", "button_press", "change_app_theme").build());
        int theme;
        switch (position) {
            case 0:
                // The mode does two jobs here: it chooses the dialog theme and serves as the
                // preselected index. Mode values must therefore match positions in
                // app_theme_options.
                int selected = ThemeManager.applyThemeAndGetMode(fragment.D);
                if (selected == 0) {
                    theme = q.a;
                } else {
                    theme = q.b;
                }

                new d(fragment.D)
                        .a("App Theme")
                        .a(fragment.f().getStringArray(R.array.app_theme_options))
                        .a(selected, new AppThemeOptionCallback(fragment))
                        .c("Choose")
                        .a(fragment.f().getColor(R.color.theme))
                        .b(theme)
                        .b()
                        .show();
                break;
        }
    }
}
