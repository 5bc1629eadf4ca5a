// Stands in for the material dialogs library's theme constants: a light and a dark dialog theme.
package com.afollestad.materialdialogs;

public final class q {
    public static final int a = android.R.style.Theme_Material_Light_Dialog_Alert;
    public static final int b = android.R.style.Theme_Material_Dialog_Alert;
}
