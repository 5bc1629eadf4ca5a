package com.selvolor.theme.paper.fragment.drawer;

import android.widget.BaseAdapter;

/**
 * Page config for a drawer page
 */
public final class DrawerConfig {

    /**
     * The Layout.
     */
    public int layoutId;

    /**
     * The Drawer layout.
     */
    public int drawerLayoutId;

    /**
     * The List view.
     */
    public int drawerListId;

    /**
     * The Shadow res.
     */
    public int shadowDrawable;

    /**
     * The Open desc res.
     */
    public int openDescription;

    /**
     * The Close desc res.
     */
    public int closeDescription;

    /**
     * The drawer items
     */
    public DrawerItem[] items;

    /**
     * The drawer adapter
     */
    public BaseAdapter adapter;
}
