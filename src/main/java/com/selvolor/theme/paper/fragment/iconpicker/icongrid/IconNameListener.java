/*
 * On a tap, looks the cell's icon id up in IconDatabase and shows IconNameDialog with the
 * suggest_text_1 column as its name. Any exception while reading the cursor or showing the dialog
 * leads to a short toast, and the cursor is closed on both paths.
 */
package com.selvolor.theme.paper.fragment.iconpicker.icongrid;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.selvolor.theme.paper.core.icon.IconDatabase;
import com.selvolor.theme.paper.dialog.IconNameDialog;

/**
 * Click listener that shows the name of an icon in a dialog
 */
final class IconNameListener implements View.OnClickListener {
    final IconsFragment fragment;
    final Integer iconId;

    IconNameListener(IconsFragment fragment, Integer iconId) {
        this.fragment = fragment;
        this.iconId = iconId;
    }

    @Override
    public final void onClick(View view) {
        // The instance is discarded; only its construction before the static query below is relied
        // on.
        new IconDatabase(fragment.getActivity());
        Cursor cursor = IconDatabase.getIconCursor(iconId.intValue());
        try {
            // If the cursor has no current row or lacks this column, the read throws and the user
            // sees the toast instead.
            String iconName = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
            IconNameDialog iconNameDialog = new IconNameDialog(iconId, iconName);
            iconNameDialog.show(fragment.requireFragmentManager(), "Dialog");
        } catch (Exception e) {
            Toast.makeText(fragment.getActivity(), "No name for this icon!", Toast.LENGTH_SHORT).show();
        } finally {
            cursor.close();
        }
    }
}
