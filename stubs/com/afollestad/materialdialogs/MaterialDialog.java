// Stands in for the material dialogs library's dialog: built from a d builder on
// android.app.AlertDialog. Items are a single-choice list under the content; tapping one calls the
// g callback, the positive button calls the i callback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MaterialDialog extends c {

    MaterialDialog(final d builder) {
        AlertDialog.Builder x = new AlertDialog.Builder(builder.context, builder.theme)
                .setTitle(builder.title).setMessage(builder.content)
                .setPositiveButton(builder.positive, (dialog, which) -> {
                    if (builder.positiveCallback != null) builder.positiveCallback.b(this);
                });
        if (builder.items != null) {
            ListView list = new ListView(builder.context);
            list.setAdapter(new ArrayAdapter<>(builder.context,
                    android.R.layout.simple_list_item_single_choice, builder.items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(builder.selected, true);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.choiceCallback != null) builder.choiceCallback.a(this, position);
            });
            x.setView(list);
        }
        a = x.create();
        b = builder.color;
    }
}
