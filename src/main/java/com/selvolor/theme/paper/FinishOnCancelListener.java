/*
 * Closes the given MainActivity when any dialog it is attached to is cancelled, for example by the
 * back key.
 */
package com.selvolor.theme.paper;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final MainActivity activity;

    FinishOnCancelListener(final MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        this.activity.finish();
    }

}
