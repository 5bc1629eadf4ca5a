// Stands in for the material dialogs library's themes: a light and a dark dialog theme.
package com.afollestad.materialdialogs;

public enum Theme {
    LIGHT(android.R.style.Theme_Material_Light_Dialog_Alert),
    DARK(android.R.style.Theme_Material_Dialog_Alert);

    final int style;

    Theme(int style) { this.style = style; }
}
