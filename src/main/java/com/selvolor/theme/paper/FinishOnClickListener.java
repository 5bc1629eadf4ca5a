/*
 * Closes the given MainActivity when any dialog button is clicked; the which argument is ignored,
 * so every button has the same effect.
 */
package com.selvolor.theme.paper;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    FinishOnClickListener(final MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, final int which) {
        this.activity.finish();
    }

}
