/*
 * Drives MainActivity under Robolectric through first launch, the navigation drawer, the overflow
 * menu and each screen, then checks fragment tags, toolbar titles, toasts and started intents.
 * start() and home() build a new activity into the shared field a, which every other helper uses,
 * so one of them must run first. Each helper that acts on the UI idles the main looper afterwards,
 * so posted fragment transactions and handlers finish before the assertions. The drawer list and
 * toolbar are read through static fields of NavDrawerActivity rather than through a.
 */
package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvolor.theme.paper.fragment.SettingsFragment;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.launcher.BuildNumberChecker;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.launcher.ThemeManager;
import com.selvolor.theme.paper.muzei.ArtSource;
import com.selvolor.theme.paper.muzei.MuzeiSettings;
import com.selvolor.theme.paper.core.icon.IconManager;

import app.signature.PackageGuard;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The app frame: launch, drawer, menu, Home, Contact, About, Changelog, Settings, launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start(); the helpers below dereference it, so calling them before any launch throws a
     * NullPointerException.
     */
    private MainActivity a;

    @Before
    public void licence() {
        // Runs before each test so every launch here skips the licence check; LicenseTest covers
        // the unlicensed path.
        PrefsUtils.setLicensed(app, true);
    }

    private MainActivity start() {
        // The MAIN/LAUNCHER intent matches a start from the home screen; setup() takes the
        // activity through create, start, resume and visible.
        a = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Flushes work posted during setup, such as fragment commits, before callers look
        // fragments up by tag.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** A later run of this build: no changelog. */
    private MainActivity home() {
        // On fresh preferences the first check records this build and returns 0, as
        // buildNumberCheckZeroOnFirstRunAndNewBuild shows; running it here first leaves the
        // activity's own check to find the build already recorded.
        BuildNumberChecker.checkBuildNumber(app, app.getSharedPreferences(app.getString(R.string.theme_title), 0));
        return start();
    }

    private boolean shown(String tag) {
        // Only presence in the support fragment manager counts, so a fragment that is added but
        // hidden still reads as shown.
        return a.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    private String title() {
        // String.valueOf turns a null title into the text null instead of throwing.
        return String.valueOf(NavDrawerActivity.toolbar.getTitle());
    }

    private void tap(int row) {
        // The row number is passed as both position and id, with no row view, so the activity's
        // item listener must work from the position alone.
        NavDrawerActivity.drawerList.performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
    }

    private void back() {
        // Goes through the activity's own back handling, which either closes the drawer or leaves
        // the screen, as the drawer test checks.
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    private void menu(int id) {
        // Delivers the item straight to the options-menu handler, with no need to open the
        // overflow.
        shadowOf(a).clickMenuItem(id);
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Row 0 of a Settings list opens a dialog; picks its option. */
    private void choose(int list, int option) {
        ListView l = a.findViewById(list);
        // Row 0 opens an AlertDialog, and option is the position clicked in that dialog's list.
        l.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The cast requires the latest alert dialog's view to be a plain ListView of options.
        ListView options = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        options.performItemClick(null, option, option);
        ShadowLooper.idleMainLooper();
    }

    private String opened() {
        // Each call consumes one intent from Robolectric's started-activity queue; with none left
        // it returns null and getDataString throws, so each call must match exactly one start.
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void write(File file, int bytes) throws Exception {
        // Creates missing parent folders; the file gets exactly bytes zero bytes, so its length
        // equals the count the size checks expect.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void launchShowsChangelogOnFirstRunThenHome() {
        // With fresh preferences this is the first run of the build, so the changelog screen comes
        // up.
        start();
        assertTrue(shown("changelog"));
        assertEquals("Changelog", title());
        assertNotNull(ThemeApp.getTracker());
        // the tracking switch still reaches analytics after a garbage collection
        for (WeakReference<Object> gone = new WeakReference<>(new Object()); gone.get() != null; ) {
            System.gc();
        }
        // commit() writes synchronously; setting the tracking preference to true must switch
        // analytics to opt-out, so true means tracking is off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("trackingPreference", true).commit();
        assertTrue(GoogleAnalytics.getInstance(app).getAppOptOut());
        // The launch queued a start of ArtSource carrying command id 1001.
        Intent muzei = shadowOf(app).getNextStartedService();
        assertEquals(ArtSource.class.getName(), muzei.getComponent().getClassName());
        assertEquals(1001, muzei.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
        assertTrue(ThemeApp.getImageLoader().isInited());
        assertNotNull(IconManager.loadTask);
        // One asset font now stands for the families ThemeApp names, a second one for bold.
        assertEquals(Typeface.DEFAULT, Typeface.SERIF);
        assertEquals(Typeface.DEFAULT, Typeface.MONOSPACE);
        assertNotEquals(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        // The first launch recorded the build, so this second launch opens Home.
        start();
        assertTrue(shown("home"));
        assertEquals("Home", title());
        // The drawer has 11 rows, and Home's row 1 is checked.
        assertEquals(11, NavDrawerActivity.drawerList.getCount());
        assertTrue(NavDrawerActivity.drawerList.isItemChecked(1));
    }

    @Test
    public void drawerRowsOpenScreensBackGoesHomeThenLeaves() {
        // Drawer setting 1 inflates a layout with no toolbar inside drawer_layout; the end of this
        // test sets 0 and finds one.
        PrefsUtils.setDrawerSetting(app, 1);
        home();
        assertNull(a.findViewById(R.id.drawer_layout).findViewById(R.id.toolbar));
        // Expected fragment tag for each drawer row; null marks rows the loop does not tap.
        String[] tags = {null, "home", "launcher", null, "icons", "iconrequest", "help", null, "contact"};
        for (int row : new int[] {2, 4, 5, 6, 8}) {
            tap(row);
            assertTrue(tags[row], shown(tags[row]));
            assertTrue(NavDrawerActivity.drawerList.isItemChecked(row));
        }
        assertEquals("Contact", title());
        tap(9);
        assertEquals("market://details?id=" + app.getPackageName(), opened());
        // From here, startActivity fails for intents that no activity resolves, and the app
        // answers row 10 with the toast.
        shadowOf(app).checkActivities(true);
        tap(10);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
        // One Back after the five drawer screens lands on Home, not on the previous screen.
        back();
        assertTrue(shown("home"));
        assertEquals("Home", title());
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(NavDrawerActivity.drawerList);
        back(); // closes the drawer alone
        // With the drawer closed, that Back did not also finish the activity.
        assertFalse(drawer.isDrawerOpen(NavDrawerActivity.drawerList) || a.isFinishing());
        back();
        // Back on Home leaves the app.
        assertTrue(a.isFinishing());
        PrefsUtils.setDrawerSetting(app, 0);
        // home() builds a new activity and replaces a, so this check sees a fresh layout with
        // setting 0.
        assertNotNull(home().findViewById(R.id.drawer_layout).findViewById(R.id.toolbar));
    }

    @Test
    public void overflowMenuOpensScreens() {
        home();
        // About, Settings and Changelog each show as a fragment with that tag.
        menu(R.id.menu_item_about);
        assertTrue(shown("about"));
        menu(R.id.menu_item_settings);
        assertTrue(shown("settings"));
        menu(R.id.menu_item_changelog);
        assertTrue(shown("changelog"));
        // Muzei settings is its own activity, so only the started intent is checked.
        menu(R.id.menu_item_muzeisettings);
        assertEquals(MuzeiSettings.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeCardsFabAndIcons() {
        home();
        // Right after launch the home icons are still invisible.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.home_icon_1).getVisibility());
        // Advances the paused main looper's clock by 500 ms, running tasks posted with delays up
        // to then; after that, icon 4 is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_icon_4).getVisibility());
        // button2 opens the Muzei app's store page; buttons 3 to 5 open pages ending in this
        // package name.
        click(R.id.button2);
        assertTrue(opened().endsWith("id=net.nurik.roman.muzei"));
        for (int id : new int[] {R.id.button3, R.id.button4, R.id.button5}) {
            click(id);
            assertTrue(opened().endsWith(app.getPackageName()));
        }
        // Once unresolvable starts fail, button5 shows the toast instead.
        shadowOf(app).checkActivities(true);
        click(R.id.button5);
        assertEquals("Cannot Find Play Store to open", ShadowToast.getTextOfLatestToast());
        // The FAB opens the launcher screen and checks drawer row 2, the row tagged launcher in
        // the drawer test.
        click(R.id.fab1);
        assertTrue(shown("launcher"));
        assertTrue(NavDrawerActivity.drawerList.isItemChecked(2));
    }

    @Test
    public void contactSendsMailAndOpensLinks() {
        home();
        // Row 8 is Contact.
        tap(8);
        ((EditText) a.findViewById(R.id.editText)).setText("Hello");
        click(R.id.button);
        // The send button starts a chooser; the mail intent inside its EXTRA_INTENT carries the
        // typed text and the address from app_email.
        Intent mail = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.app_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Pairs of view id and string resource; each view must open exactly that string as its
        // URI.
        int[][] links = {{R.id.web_chrome, R.string.app_website}, {R.id.social_gplus, R.string.app_gplus},
                {R.id.social_twitter, R.string.app_twitter}, {R.id.web_blog, R.string.app_blog}};
        for (int[] link : links) {
            click(link[0]);
            assertEquals(app.getString(link[1]), opened());
        }
    }

    @Test
    public void aboutOpensFourLinks() {
        home();
        menu(R.id.menu_item_about);
        assertEquals("About", title());
        // This checks only that each of the four views starts an intent with data, not where the
        // intent goes.
        for (int id : new int[] {R.id.visitbigdxblog, R.id.visitbigdxthemes, R.id.followbigdx, R.id.gplusbigdx}) {
            click(id);
            assertNotNull(opened());
        }
    }

    @Test
    public void changelogTitleThenHomeAfter() {
        home();
        menu(R.id.menu_item_changelog);
        assertEquals("Changelog", title());
        // Back from a changelog opened through the menu restores the Home title.
        back();
        assertEquals("Home", title());
    }

    @Test
    public void screenAfterTheChangelogKeepsItsTitle() {
        home();
        menu(R.id.menu_item_changelog);
        // Leaving the changelog through the drawer must set the new screen's title instead of
        // keeping Changelog.
        tap(8);
        assertEquals("Contact", title());
    }

    @Test
    public void settingsSizesDrawerThemeAndRemoveApp() throws Exception {
        // 1500 bytes go into the cache dir and 2000 bytes into the wallpaper folder on external
        // storage.
        write(new File(app.getCacheDir(), "c.bin"), 1500);
        write(new File(android.os.Environment.getExternalStorageDirectory(), "Selvolor/Paper/Wallpapers/w.jpg"), 2000);
        home();
        menu(R.id.menu_item_settings);
        // The directory size shows only the 2000-byte wallpaper, so the cache file is not counted
        // in it.
        assertEquals("Current Dir Size " + SettingsFragment.formatSize(2000), text(R.id.appdirectorytext));
        click(R.id.cachebutton);
        // Each button empties its folder, and its text drops to 0 B.
        assertEquals("Current Cache Size 0 B", text(R.id.cachetext));
        click(R.id.appdirectorybutton);
        assertEquals("Current Dir Size 0 B", text(R.id.appdirectorytext));
        ComponentName entry = new ComponentName(app, LauncherActivity.class);
        // In the removal dialog, option 0 disables the LauncherActivity component and option 1
        // enables it again.
        choose(R.id.listview_remove, 0);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(entry));
        choose(R.id.listview_remove, 1);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(entry));
        // Toggling the drawer checkbox stores setting 1, finishes this activity and starts
        // MainActivity again.
        click(R.id.drawer_checkbox);
        assertEquals(1, PrefsUtils.getDrawerSetting(app));
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherEntryOpensApp() {
        // LauncherActivity only forwards: during setup it starts MainActivity and finishes.
        LauncherActivity entry = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedThemeStylesTheActivityAndScreens() {
        home();
        menu(R.id.menu_item_settings);
        // Option 1 of the theme list stores a theme and finishes the activity.
        choose(R.id.listview_theme_app, 1);
        assertTrue(a.isFinishing());
        // The relaunch reads the stored mode 1 and applies AppTheme_Dark, and the drawer labels
        // switch to white text.
        home();
        assertEquals(1, ThemeManager.applyThemeAndGetMode(a));
        assertEquals(R.style.AppTheme_Dark, a.getThemeResId());
        View row = NavDrawerActivity.drawerList.getAdapter().getView(2, null, NavDrawerActivity.drawerList);
        assertEquals(a.getResources().getColor(R.color.white),
                ((TextView) row.findViewById(R.id.navmenuitem_label)).getCurrentTextColor());
    }

    @Test
    public void buildNumberCheckZeroOnFirstRunAndNewBuild() {
        SharedPreferences prefs = app.getSharedPreferences("check", 0);
        // Trace: empty prefs return 0 and store the version code; the same code again returns 1;
        // raising the package versionCode to 2 returns 0 once, then 1, so 0 marks a first run or a
        // new build.
        assertEquals(0, BuildNumberChecker.checkBuildNumber(app, prefs));
        assertEquals(1, BuildNumberChecker.checkBuildNumber(app, prefs));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        assertEquals(0, BuildNumberChecker.checkBuildNumber(app, prefs));
        assertEquals(1, BuildNumberChecker.checkBuildNumber(app, prefs));
    }

    @Test
    public void sizesSumFoldersAndFormat() throws Exception {
        File dir = new File(app.getFilesDir(), "d");
        write(new File(dir, "a"), 10);
        write(new File(dir, "e/b"), 20);
        // Sizes add up through subfolders: 10 + 20 = 30.
        assertEquals(30, PackageGuard.getFileSize(dir));
        // 999 stays in bytes; the expected 1.5 MB text is built with String.format, so its decimal
        // mark follows the JVM's default locale, as formatSize's output must.
        assertEquals("999 B", SettingsFragment.formatSize(999));
        assertEquals(String.format("%.1f MB", 1.5), SettingsFragment.formatSize(1536000));
    }
}
