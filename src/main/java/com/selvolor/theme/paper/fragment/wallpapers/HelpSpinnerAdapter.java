/*
 * Backs a spinner with a caller-supplied list of LauncherItem objects. Views are reused when a
 * recycled row is passed in, and the list index serves as the item id.
 */
package com.selvolor.theme.paper.fragment.wallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvolor.theme.paper.R;

import java.util.ArrayList;

/**
 * Spinner adapter over LauncherItem objects. The closed spinner shows only the title, and the
 * open list shows both icon and title.
 */
public final class HelpSpinnerAdapter extends BaseAdapter {
    /**
     * Stored as given, and both view methods cast each element, so the list must hold only
     * LauncherItem objects.
     */
    private ArrayList items;
    private Context context;
    /**
     * Each getView and getDropDownView call overwrites these two fields, so they refer only to the
     * row bound most recently.
     */
    private TextView titleView;
    private ImageView iconView;

    public HelpSpinnerAdapter(Context ctx, ArrayList items) {
        this.items = items;
        context = ctx;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params on the row XML's root are not applied.
            view = mInflater.inflate(R.layout.fragment_help_spinner_ab, null);
        }

        // The title is set again on recycled rows, so a reused row never keeps the previous item's
        // text.
        titleView = (TextView) view.findViewById(R.id.txtTitle);
        titleView.setText(((LauncherItem) items.get(position)).name);

        return view;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.fragment_help_spinner, null);
        }

        // The theme-color background is set on every bind, including on recycled rows.
        view.setBackgroundColor(context.getResources().getColor(R.color.theme));
        iconView = (ImageView) view.findViewById(R.id.imgIcon);
        titleView = (TextView) view.findViewById(R.id.txtTitle);
        iconView.setImageResource(((LauncherItem) items.get(position)).smallIconRes);
        titleView.setText(((LauncherItem) items.get(position)).name);
		return view;
    }
}
