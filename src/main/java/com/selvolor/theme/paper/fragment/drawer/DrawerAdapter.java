/*
 * Builds the drawer list rows from a DrawerItem array, picking a layout by item type: 1 is an
 * entry with icon and label, 4 a sub-item, 0 a section title and 2 a header, while any other type
 * gets a null view. Entry rows are coloured by their checked state in the static
 * NavDrawerActivity.drawerList and by the mode ThemeManager returns. Each inflated row keeps a
 * holder in its view tag so a recycled row skips the view lookups. Since getItemViewType returns
 * the item's type and getViewTypeCount returns 5, the ListView only hands back a recycled row of
 * the same type, which works only for types 0 to 4.
 */
package com.selvolor.theme.paper.fragment.drawer;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.launcher.ThemeManager;

/**
 * Custom adapter for the nav menu items
 */
public final class DrawerAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    public Context context;

    /**
     * The row layout passed to ArrayAdapter is not what getView uses to build rows, because
     * getView inflates its own layouts per type.
     */
    public DrawerAdapter(Context context, DrawerItem[] items) {
        super(context, R.layout.activity_drawer_item_left, items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        DrawerEntry drawerEntry;
        SubItemHolder subItemHolder;
        SectionHolder sectionHolder;
        // The constructor only accepts a DrawerItem array, so this cast holds for every position.
        DrawerItem drawerItem = (DrawerItem) getItem(i);
        if (drawerItem.getType() == 1) {
            drawerEntry = (DrawerEntry) drawerItem;
            // The holder stays null when a row is recycled and is then read from the tag set when
            // that row was first inflated.
            ItemHolder itemHolder = null;
            if (view == null) {
                view = this.inflater.inflate(R.layout.activity_drawer_item_left, viewGroup, false);
                TextView textView = (TextView) view.findViewById(R.id.navmenuitem_label);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.navmenuitem_back);
                ImageView imageView = (ImageView) view.findViewById(R.id.navmenuitem_icon);
                itemHolder = new ItemHolder();
                itemHolder.label = textView;
                itemHolder.icon = imageView;
                itemHolder.background = linearLayout;
                view.setTag(itemHolder);
            }
            if (itemHolder == null) {
                itemHolder = (ItemHolder) view.getTag();
            }
            // The mode is read again for each row bound; modes 0 and 2 choose the first colour set
            // in both branches below, and any other value chooses the second.
            int applyThemeAndGetMode = ThemeManager.applyThemeAndGetMode(context);
            // The checked state lives in the static list, so the list must already be assigned
            // when rows are bound, as it is in NavDrawerActivity.onCreate before the adapter is
            // attached.
            if (NavDrawerActivity.drawerList.isItemChecked(i)) {
                itemHolder.label.setTextColor(context.getResources().getColor(R.color.theme));
                itemHolder.label.setTypeface(null, Typeface.BOLD);

                // The single bar is a non-short-circuit OR; both comparisons run, but the result
                // is the same as with a double bar.
                if (applyThemeAndGetMode == 0 | applyThemeAndGetMode == 2)
                    itemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_dark));
                else itemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_light));

                // The icon is loaded from its resource id on every bind and tinted with the theme
                // colour, while unchecked rows below get a grey-dark or white tint.
                itemHolder.icon.setImageDrawable(tintDrawable(context.getResources().getDrawable(drawerEntry.icon), context.getResources().getColor(R.color.theme)));
            } else if (applyThemeAndGetMode == 2 | applyThemeAndGetMode == 0) {
                /**
                 * Light Drawer
                 */
                itemHolder.label.setTextColor(context.getResources().getColor(R.color.black));
                itemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                itemHolder.label.setTypeface(null, Typeface.NORMAL);

                itemHolder.icon.setImageDrawable(tintDrawable(context.getResources().getDrawable(drawerEntry.icon), context.getResources().getColor(R.color.drawer_icon_dark)));
            } else {
                /**
                 * Dark Drawer
                 */
                itemHolder.label.setTextColor(context.getResources().getColor(R.color.white));
                itemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));

                itemHolder.label.setTypeface(null, Typeface.NORMAL);

                itemHolder.icon.setImageDrawable(tintDrawable(context.getResources().getDrawable(drawerEntry.icon), context.getResources().getColor(R.color.white)));
            }
            // The label is set after the branch, so all three styles show the same text.
            itemHolder.label.setText(drawerEntry.label);
        } else if (drawerItem.getType() == 4) {
            // Sub-items only have a label, so their holder has one field.
            DrawerSubItem drawerSubItem = (DrawerSubItem) drawerItem;
            if (view == null) {
                view = this.inflater.inflate(R.layout.activity_drawer_subitem_left, viewGroup, false);
                TextView textView2 = (TextView) view.findViewById(R.id.navmenuitem_label);
                subItemHolder = new SubItemHolder();
                subItemHolder.label = textView2;
                view.setTag(subItemHolder);
            } else {
                subItemHolder = null;
            }

            if (subItemHolder == null) {
                subItemHolder = (SubItemHolder) view.getTag();
            }

            subItemHolder.label.setText(drawerSubItem.label);
        } else if (drawerItem.getType() == 0) {
            DrawerSection drawerSection = (DrawerSection) drawerItem;
            if (view == null) {
                view = this.inflater.inflate(R.layout.activity_drawer_section, viewGroup, false);
                TextView textView3 = (TextView) view.findViewById(R.id.navmenusection_label);
                // The section holder gets the adapter in its constructor, unlike the other two
                // holders.
                sectionHolder = new SectionHolder(this);
                sectionHolder.label = textView3;
                view.setTag(sectionHolder);
            } else {
                sectionHolder = null;
            }

            if (sectionHolder == null) {
                sectionHolder = (SectionHolder) view.getTag();
            }

            sectionHolder.label.setText(drawerSection.label);
        } else if (drawerItem.getType() == 2) {
            // The header has no holder and no item data; its inflated layout is shown as it is.
            if (view == null) {
                view = this.inflater.inflate(R.layout.activity_drawer_header_left, viewGroup, false);
            }
        } else {
            // A type other than 0, 1, 2 or 4 ends up here and gets no view.
            view = null;
        }
        return view;
    }

    /**
     * Tints the drawable with the given color.
     *
     * @param drawable the drawable to tint
     * @param color    the color to use as the tint
     * @return the tinted Drawable
     */
    private static Drawable tintDrawable(Drawable drawable, int color) {
        // Each colour channel is pulled out by masking and division instead of shifting; for
        // 0xFF336699, red is 0x330000 / 0xffff = 3342336 / 65535 = 51, green is 0x6600 / 0xff =
        // 26112 / 255 = 102, and blue is 0x99 = 153.
        int red = (color & 0xff0000) / 0xffff;
        int green = (color & 0xff00) / 0xff;
        int blue = color & 0xff;
        // The matrix zeroes the source RGB and adds the channel values as fixed offsets, and keeps
        // the source alpha through the 1 in the alpha row, so each visible pixel becomes the solid
        // tint and the icon keeps its shape; the alpha of the colour is ignored.
        float[] matrix = {0f, 0f, 0f, 0f, red
                , 0f, 0f, 0f, 0f, green
                , 0f, 0f, 0f, 0f, blue
                , 0f, 0f, 0f, 1f, 0f};
        // The filter is set on the drawable passed in, and that same instance is returned.
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
        return drawable;
    }

    @Override // android.widget.ArrayAdapter
    public final int getViewTypeCount() {
        // This must cover every value getItemViewType can return, so item types must stay within 0
        // to 4.
        return 5;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        // The item's type also serves as its view type, which keeps recycled rows of matching
        // layouts.
        return ((DrawerItem) getItem(i)).getType();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final boolean isEnabled(int i) {
        // Rows whose item reports disabled cannot be clicked in the ListView, such as headers or
        // sections if their items say so.
        return ((DrawerItem) getItem(i)).isEnabled();
    }
}
