// Stand-in for the support library's android.support.v7.app.ActionBarDrawerToggle: the toolbar's
// home button shows the app's drawer-indicator placeholder (R.drawable.app_ic_drawer_toggle) in
// place of the up arrow, opens and closes the drawer, and its description follows the drawer state.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.selvolor.theme.paper.R;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDescription, int closeDescription) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    /** Shows the drawer indicator on the home button; its description follows the drawer state. */
    public void syncState() {
        toolbar.setNavigationIcon(R.drawable.app_ic_drawer_toggle);
        View drawer = drawerLayout.findDrawer();
        if (drawer != null) {
            toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(drawer) ? closeDescription : openDescription);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        syncState();
    }

    /** Toggles the drawer for the home item. */
    public boolean onOptionsItemSelected(MenuItem item) {
        View drawer = drawerLayout.findDrawer();
        if (item.getItemId() != android.R.id.home || drawer == null) {
            return false;
        }
        if (drawerLayout.isDrawerOpen(drawer)) {
            drawerLayout.closeDrawer(drawer);
        } else {
            drawerLayout.openDrawer(drawer);
        }
        return true;
    }

    @Override
    public void onDrawerOpened(View drawer) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawer) {
        syncState();
    }
}
