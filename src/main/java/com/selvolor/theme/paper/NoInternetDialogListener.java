package com.selvolor.theme.paper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.a.a.a.aq;
import com.google.a.a.a.ay;

/**
 * Records a "No Internet" event under ui_action/apply_wallpaper, then dismisses the dialog.
 */
final class NoInternetDialogListener implements com.afollestad.materialdialogs.i   {

    final MainActivity activity;

    NoInternetDialogListener(final MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void b(final MaterialDialog materialDialog) {
        final ay tracker = ThemeApp.getTracker();
        tracker.a(aq.a("ui_action", "apply_wallpaper", "No Internet").a());
        materialDialog.dismiss();
    }

}
