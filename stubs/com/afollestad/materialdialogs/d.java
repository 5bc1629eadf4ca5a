// Stands in for the material dialogs library's builder: title, content, single-choice items,
// positive text and colour, light or dark theme (q.a / q.b), and the g and i callbacks.
package com.afollestad.materialdialogs;

import android.content.Context;

public class d {
    final Context context;
    CharSequence title, content, positive;
    CharSequence[] items;
    int selected = -1, color, theme = q.a;
    g choiceCallback;
    i positiveCallback;

    public d(Context context) { this.context = context; }

    public d a(CharSequence title) { this.title = title; return this; }

    public d b(CharSequence content) { this.content = content; return this; }

    public d c(CharSequence positive) { this.positive = positive; return this; }

    public d a(int color) { this.color = color; return this; }

    public d a(i callback) { positiveCallback = callback; return this; }

    public d a(CharSequence[] items) { this.items = items; return this; }

    public d a(int selected, g callback) { this.selected = selected; choiceCallback = callback; return this; }

    public d b(int theme) { this.theme = theme; return this; }

    public MaterialDialog b() { return new MaterialDialog(this); }
}
