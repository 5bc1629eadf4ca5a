// Stands in for the material dialogs library's dialog base: shows and dismisses an
// android.app.AlertDialog and colours its positive button.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogBase {
    AlertDialog alertDialog;
    int positiveColor;

    public void show() {
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
    }

    public void dismiss() {
        alertDialog.dismiss();
    }
}
