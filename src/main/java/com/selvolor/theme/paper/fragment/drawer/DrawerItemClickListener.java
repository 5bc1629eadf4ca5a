/*
 * Handles a tap on a drawer row. If ThemeFlags.active is set, it first pops the back stack, clears
 * the flag and restores the theme colour on the toolbar and the primary colour on the status bar.
 * It then opens the tapped item by id through the activity's selectItem, marks the row checked,
 * may update the title, and posts CloseDrawerRunnable to the activity's handler.
 */
package com.selvolor.theme.paper.fragment.drawer;

import android.view.View;
import android.widget.AdapterView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.Styleable;
import com.selvolor.theme.paper.launcher.state.ThemeFlags;

/** Listener for the user selecting an item in the drawer list */
final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavDrawerActivity activity;

    DrawerItemClickListener(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        NavDrawerActivity activity = this.activity;
        if (ThemeFlags.active) {
            activity.fragmentManager.popBackStack();
            ThemeFlags.setActive(false);
            NavDrawerActivity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.theme));
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(Styleable.colorPrimary(activity));
        }
        // The row position indexes config.items directly, so the adapter must show config.items in
        // the same order.
        DrawerItem drawerItem = activity.config.items[i];
        activity.selectItem(drawerItem.getId());
        NavDrawerActivity.drawerList.setItemChecked(i, true);
        if (drawerItem.updateActionBarTitle()) {
            activity.setTitle(drawerItem.getLabel());
        }
        // Closing is posted rather than done at once, so the drawer closes 150 ms after the page
        // switch, checked row and title have been applied.
        activity.handler.postDelayed(new CloseDrawerRunnable(activity), 150L);
    }
}
