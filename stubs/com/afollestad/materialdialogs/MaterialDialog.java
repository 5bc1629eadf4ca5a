// Stands in for the material dialogs library's dialog: built from a Builder on
// android.app.AlertDialog. Items are a single-choice list under the content; tapping one calls the
// ListCallback, the positive button calls the SimpleCallback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MaterialDialog extends DialogBase {

    MaterialDialog(final Builder builder) {
        AlertDialog.Builder x = new AlertDialog.Builder(builder.context, builder.theme.style)
                .setTitle(builder.title).setMessage(builder.content)
                .setPositiveButton(builder.positiveText, (dialog, which) -> {
                    if (builder.callback != null) builder.callback.onPositive(this);
                });
        if (builder.items != null) {
            ListView list = new ListView(builder.context);
            list.setAdapter(new ArrayAdapter<>(builder.context,
                    android.R.layout.simple_list_item_single_choice, builder.items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(builder.selectedIndex, true);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.listCallback != null) builder.listCallback.onSelection(this, position);
            });
            x.setView(list);
        }
        alertDialog = x.create();
        positiveColor = builder.positiveColor;
    }

    // The builder: title, content, single-choice items, positive text and colour, light or dark
    // theme, and the list and positive-button callbacks.
    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText;
        CharSequence[] items;
        int selectedIndex = -1, positiveColor;
        Theme theme = Theme.LIGHT;
        ListCallback listCallback;
        SimpleCallback callback;

        public Builder(Context context) { this.context = context; }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder positiveText(CharSequence positiveText) { this.positiveText = positiveText; return this; }

        public Builder positiveColor(int color) { positiveColor = color; return this; }

        public Builder callback(SimpleCallback callback) { this.callback = callback; return this; }

        public Builder items(CharSequence[] items) { this.items = items; return this; }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallback callback) {
            this.selectedIndex = selectedIndex; listCallback = callback; return this;
        }

        public Builder theme(Theme theme) { this.theme = theme; return this; }

        public MaterialDialog build() { return new MaterialDialog(this); }
    }

    // The single-choice callback (dialog, chosen position).
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, int which);
    }

    // The positive-button callback.
    public interface SimpleCallback {
        void onPositive(MaterialDialog dialog);
    }
}
