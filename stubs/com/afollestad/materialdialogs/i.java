// Stands in for the material dialogs library's positive-button callback.
package com.afollestad.materialdialogs;

public interface i {
    void b(MaterialDialog dialog);
}
