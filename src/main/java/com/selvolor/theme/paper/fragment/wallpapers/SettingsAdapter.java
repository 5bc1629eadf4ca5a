/*
 * A two-line list adapter for settings rows: position i shows names[i] on the first line and
 * descriptions[i] on the second. The superclass takes names as its item list, so descriptions
 * needs at least as many entries as names.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvolor.theme.paper.R;

public final class SettingsAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] descriptions;
    private final String[] names;

    public SettingsAdapter(Context context, String[] name, String[] description) {
        super(context, R.layout.fragment_settings_list_item, name);
        this.context = context;
        names = name;
        descriptions = description;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");

        // Every call inflates a new row, and convertView is left unused.
        View rowView = inflater.inflate(R.layout.fragment_settings_list_item, parent, false);
        if (rowView != null) {
            TextView nameView = (TextView) rowView.findViewById(R.id.firstLine);
            TextView descView = (TextView) rowView.findViewById(R.id.secondLine);
            nameView.setText(names[position]);
            descView.setText(descriptions[position]);
        }
        return rowView;
    }
}
