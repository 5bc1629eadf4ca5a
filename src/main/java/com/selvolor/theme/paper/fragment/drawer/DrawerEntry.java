package com.selvolor.theme.paper.fragment.drawer;

import android.content.Context;

/**
 * A drawer row with an icon; picking it titles the action bar with its label.
 */
public final class DrawerEntry implements DrawerItem {
    public int id;
    public String label;
    /** Drawable id of the icon. */
    public int icon;

    /** iconName names a drawable of this app. */
    public static DrawerEntry create(int id, String label, String iconName, Context context) {
        DrawerEntry entry = new DrawerEntry();
        entry.id = id;
        entry.label = label;
        entry.icon = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        return entry;
    }

    public int getType() { return 1; }

    public int getId() { return id; }

    public String getLabel() { return label; }

    public boolean updateActionBarTitle() { return true; }

    public boolean isEnabled() { return true; }
}
