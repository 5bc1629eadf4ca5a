/*
 * On the dialog's positive button, records a ui_action event for apply_wallpaper with the label No
 * Internet through ThemeApp's tracker and then closes the dialog.
 */
package com.selvolor.theme.paper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.analytics.tracking.android.MapBuilder;

final class NoInternetDialogListener implements MaterialDialog.SimpleCallback   {

    final MainActivity activity;

    NoInternetDialogListener(final MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onPositive(final MaterialDialog materialDialog) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_wallpaper", "No Internet").build());
        materialDialog.dismiss();
    }

}
