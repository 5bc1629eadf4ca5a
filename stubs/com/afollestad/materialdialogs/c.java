// Stands in for the material dialogs library's dialog base: shows and dismisses an
// android.app.AlertDialog and colours its positive button.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class c {
    public AlertDialog a;
    int b;

    public void show() {
        a.show();
        a.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b);
    }

    public void dismiss() {
        a.dismiss();
    }
}
