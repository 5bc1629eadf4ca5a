package com.selvolor.theme.paper.fragment.drawer;

/**
 * The header row on top of the drawer; it can't be picked.
 */
public final class DrawerHeader implements DrawerItem {
    public String label;

    public int getType() { return 2; }

    public int getId() { return 0; }

    public String getLabel() { return label; }

    public boolean updateActionBarTitle() { return false; }

    public boolean isEnabled() { return false; }
}
