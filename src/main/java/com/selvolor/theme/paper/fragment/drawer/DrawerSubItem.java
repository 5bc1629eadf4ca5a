/*
 * Drawer row of type 4 that is always enabled and whose action-bar titling follows the
 * updatesTitle flag.
 */
package com.selvolor.theme.paper.fragment.drawer;

/**
 * A drawer row without icon; updatesTitle tells whether picking it titles the action bar.
 */
public final class DrawerSubItem implements DrawerItem {
    public int id;
    public String label;
    public boolean updatesTitle;

    /**
     * Fills the public fields directly; the item keeps no other state.
     */
    public static DrawerSubItem create(int id, String label, boolean updatesTitle) {
        DrawerSubItem item = new DrawerSubItem();
        item.id = id;
        item.label = label;
        item.updatesTitle = updatesTitle;
        return item;
    }

    public int getType() { return 4; }

    public int getId() { return id; }

    public String getLabel() { return label; }

    /**
     * Unlike DrawerEntry, which always answers true, this depends on the flag.
     */
    public boolean updateActionBarTitle() { return updatesTitle; }

    public boolean isEnabled() { return true; }
}
