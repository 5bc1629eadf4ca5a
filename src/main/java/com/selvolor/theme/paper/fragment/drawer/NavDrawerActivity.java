/*
 * Base activity for drawer screens: onCreate takes the DrawerConfig from the subclass, sets its
 * layout, toolbar, a tinted translucent status bar on KitKat and later, the drawer list with its
 * adapter and click listener, and an ActionBarDrawerToggle. The toolbar and drawer list are
 * static, so each instance's onCreate overwrites them, and DrawerAdapter, DrawerItemClickListener
 * and CloseDrawerRunnable all use the views of the most recently created instance. The options
 * menu is rebuilt each time it is shown; three of its items replace the content with a fragment,
 * and one starts MuzeiSettings. Subclasses supply the config and open pages in selectItem, which
 * the click listener calls with the tapped item's id.
 */
package com.selvolor.theme.paper.fragment.drawer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.Styleable;
import com.selvolor.theme.paper.fragment.AboutFragment;
import com.selvolor.theme.paper.fragment.ChangelogFragment;
import com.selvolor.theme.paper.fragment.SettingsFragment;
import com.selvolor.theme.paper.launcher.ThemeManager;
import com.selvolor.theme.paper.muzei.MuzeiSettings;

/**
 * Abstract base activity for drawer pages
 */
public abstract class NavDrawerActivity extends ActionBarActivity {

    /**
     * Our toolbar
     */
    public static Toolbar toolbar;

    /**
     * Our DrawerLayout
     */
    public DrawerLayout drawerLayout;

    private ActionBarDrawerToggle drawerToggle;
    private FrameLayout contentFrame;
    private float unusedOffset = 0f;
    final String tag = "AbstractNavDrawerActivity";
    /**
     * Title of the current page
     */
    public CharSequence title, currentTitle;
    /**
     * The list inside the drawer
     */
    public static ListView drawerList;

    /**
     * The page Config
     */
    DrawerConfig config;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity; the click
     * listener uses it to post the delayed drawer close.
     */
    Handler handler = new Handler();
    FragmentManager fragmentManager;

    public NavDrawerActivity() {
        // The manager is fetched once at construction and shared with the click listener and the
        // options menu.
        this.fragmentManager = getSupportFragmentManager();
    }

    /**
     * onCreate reads every field of the returned config, so each layout and view id in it must
     * resolve, and items and adapter must be set.
     */
    public abstract DrawerConfig getDrawerConfig();


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The config must be in place before setContentView because it supplies the layout id.
        this.config = getDrawerConfig();

        setContentView(config.layoutId);

        // The layout from the config must contain R.id.toolbar, because the result is used without
        // a null check.
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Theme 0 gets a light popup overlay for toolbar menus, and any other value gets a dark
        // one.
        if (ThemeManager.getTheme(this) == 0) {
            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
        } else {
            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);
        }

        setSupportActionBar(toolbar);

        // FLAG_TRANSLUCENT_STATUS exists only from KitKat onward, so older versions skip both the
        // flag and the tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // OR-ing adds the flag and keeps the window flags already set.
            winParams.flags |= bits;
            window.setAttributes(winParams);

            // With the status bar translucent, SystemBarTintManager supplies the colour behind it,
            // here the primary colour.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(Styleable.colorPrimary(this));
        }


        // Both titles start as the activity title; setTitle later changes only currentTitle.
        currentTitle = title = getTitle();
        this.drawerLayout = (DrawerLayout) findViewById(config.drawerLayoutId);
        this.contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        drawerList = (ListView) findViewById(config.drawerListId);
        drawerList.setAdapter(config.adapter);

        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // Set the drawer shadow on the start edge (left or right depending on layout direction)
        this.drawerLayout.setDrawerShadow(config.shadowDrawable, GravityCompat.START);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        // The toggle links the toolbar's navigation icon to the drawer and uses the config's
        // strings as descriptions for the open and closed states.
        this.drawerToggle = new ActionBarDrawerToggle(
                this,
                this.drawerLayout,
                toolbar,
                config.openDescription,
                config.closeDescription
        );
        this.drawerToggle.syncState();
        // Registering the toggle as the drawer listener keeps its icon in step while the drawer is
        // dragged; this call replaces any listener set earlier.
        this.drawerLayout.setDrawerListener(this.drawerToggle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing beyond the superclass state is saved, so the current title and checked row are
        // not kept by this method.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after onPostCreate's superclass call lets the icon match any drawer state
        // the DrawerLayout restored.
        this.drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared before inflating because this runs each time the menu is prepared,
        // and repeated inflation would add duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Row 0 is checked for every menu selection, including home and unhandled ids.
        drawerList.setItemChecked(0, true);
        boolean handled = true;
        switch (menuItem.getItemId()) {
            case R.id.menu_item_muzeisettings:
                drawerList.setItemChecked(0, true);
                super.startActivity(new Intent(NavDrawerActivity.this, MuzeiSettings.class));

                break;
            case R.id.menu_item_changelog:
                // Like the about and settings cases below, this commits a tagged transaction
                // without adding it to the back stack.
                fragmentManager.beginTransaction().replace(new ChangelogFragment(),
                        "changelog").commit();
                break;
            case R.id.menu_item_about:
                fragmentManager.beginTransaction().replace(new AboutFragment(),
                        "about").commit();
                break;
            case R.id.menu_item_settings:
                fragmentManager.beginTransaction().replace(new SettingsFragment(), "settings").commit();
                break;
            case android.R.id.home:
                // The toggle's result is ignored, so home always counts as handled.
                drawerToggle.onOptionsItemSelected(menuItem);
                break;
            default:
                // Only ids not listed above fall through to the superclass.
                handled = super.onOptionsItemSelected(menuItem);
                break;
        }
        return handled;
    }


    @Override
    public void setTitle(CharSequence title) {
        // Only currentTitle changes here, and the action bar is not null-checked.
        this.currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    /**
     * Call to open a new page
     *
     * @param i the index of the item selected
     */
    public abstract void selectItem(int i);
}
