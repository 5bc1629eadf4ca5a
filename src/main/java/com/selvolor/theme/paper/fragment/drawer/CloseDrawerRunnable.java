package com.selvolor.theme.paper.fragment.drawer;

/**
 * The Runnable that closes the drawer after an item has been selected.
 */
final class CloseDrawerRunnable implements Runnable {
    final NavDrawerActivity activity;

    CloseDrawerRunnable(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Posted with a 150 ms delay by DrawerItemClickListener after an item is picked.
        NavDrawerActivity navDrawerActivity = activity;
        navDrawerActivity.drawerLayout.closeDrawer(NavDrawerActivity.drawerList);
    }
}
