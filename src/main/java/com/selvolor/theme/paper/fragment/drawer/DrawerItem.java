package com.selvolor.theme.paper.fragment.drawer;

/**
 * A row of the drawer list. getType: 0 section, 1 entry, 2 header, 4 sub item.
 */
public interface DrawerItem {
    int getType();

    int getId();

    String getLabel();

    boolean updateActionBarTitle();

    boolean isEnabled();
}
