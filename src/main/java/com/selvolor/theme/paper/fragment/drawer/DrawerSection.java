package com.selvolor.theme.paper.fragment.drawer;

/**
 * A section title between drawer rows; it can't be picked.
 */
public final class DrawerSection implements DrawerItem {
    public String label;

    public int getType() { return 0; }

    public int getId() { return 0; }

    public String getLabel() { return label; }

    public boolean updateActionBarTitle() { return false; }

    public boolean isEnabled() { return false; }
}
