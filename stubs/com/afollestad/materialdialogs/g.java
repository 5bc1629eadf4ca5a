// Stands in for the material dialogs library's single-choice callback (dialog, chosen position).
package com.afollestad.materialdialogs;

public interface g {
    void a(c dialog, int which);
}
