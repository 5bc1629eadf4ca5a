/*
 * Tests the Icons pager, the icon search provider and picker mode, in which a tapped icon goes
 * back to the calling app instead of showing its name. setUp waits for the icon pack load begun at
 * startup and clears the static IconFlags picker switch, so picker mode set by one test does not
 * carry into the next. start() keeps the ActivityController so a test can pause and resume the
 * same activity. tap() and dialogName() then act on the grid and on the name dialog.
 */
package com.selvolor.theme.paper;

import static android.app.SearchManager.SUGGEST_COLUMN_INTENT_DATA;
import static android.app.SearchManager.SUGGEST_COLUMN_TEXT_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.selvolor.theme.paper.core.icon.IconDatabase;
import com.selvolor.theme.paper.core.icon.IconManager;
import com.selvolor.theme.paper.fragment.iconpicker.IconFlags;
import com.selvolor.theme.paper.fragment.iconpicker.ShowFlags;
import com.selvolor.theme.paper.launcher.PrefsUtils;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Icons pager, the icon search and the launcher icon picker. */
@RunWith(RobolectricTestRunner.class)
public class IconTest {
    /**
     * Base URI of the icon content provider; tests append search_suggest_query/<text> or
     * icon/<drawable id>.
     */
    private static final String ICONS = "content://com.selvolor.theme.paper.icons/";
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PrefsUtils.setLicensed(app, true);
        IconManager.loadTask.get(); // ThemeApp's load of the pack
        IconFlags.setEnabled(false);
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the icon at this position of the grid on screen. */
    private void tap(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.icon_grid);
        // getView with a null convertView builds a new row that is not on screen; clicking its
        // overlay runs the handler the adapter attached to it.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.overlay).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String dialogName() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.icon_name)).getText().toString();
    }

    private Cursor query(String path) {
        Cursor cursor = app.getContentResolver().query(Uri.parse(ICONS + path), null, null, null, null);
        // Leaves the cursor on its first row; for an empty result this returns false, and callers
        // then read only getCount.
        cursor.moveToFirst();
        return cursor;
    }

    @Test
    public void drawerIconsShowsSectionsAndNames() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        activity.selectItem(104);
        // Idles so the transaction that shows the pager is done before the lookups.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.pager);
        ArrayList<View> titles = new ArrayList<>();
        for (int section : new int[] { R.string.icon_section1, R.string.icon_section2,
                R.string.icon_section3, R.string.icon_section4, R.string.icon_section5,
                R.string.icon_section6 }) {
            // findViewsWithText appends its matches, so the six section names must yield 6
            // matching views in total.
            pager.findViewsWithText(titles, app.getString(section), View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(6, titles.size());
        // Position 0 is the Settings icon and opens its name dialog.
        tap(activity, 0);
        assertEquals("Settings", dialogName());
        tap(activity, 2); // pack_blank has no name
        assertEquals("No name for this icon!", ShadowToast.getTextOfLatestToast());
        // a resume with the shared show flag set puts a new adapter, so new section titles, on the pager
        ShowFlags.showing = true;
        controller.pause().resume();
        ArrayList<View> shown = new ArrayList<>();
        pager.findViewsWithText(shown, app.getString(R.string.icon_section1), View.FIND_VIEWS_WITH_TEXT);
        assertNotSame(titles.get(0), shown.get(0));
    }

    @Test
    public void searchSuggestionOpensNameOrAppliesInPickerMode() {
        // Searches for cam; the first suggestion is Camera, and its intent data is replayed below
        // as a VIEW launch.
        Cursor suggestion = query("search_suggest_query/cam");
        assertEquals("Camera", suggestion.getString(suggestion.getColumnIndex(SUGGEST_COLUMN_TEXT_1)));
        Intent view = new Intent(Intent.ACTION_VIEW,
                Uri.parse(suggestion.getString(suggestion.getColumnIndex(SUGGEST_COLUMN_INTENT_DATA))));
        start(view);
        // Outside picker mode, the view intent opens the icon's name dialog.
        assertEquals("Camera", dialogName());

        // With picker mode on, the same intent returns RESULT_OK and finishes at once, with no
        // tap.
        IconFlags.setEnabled(true);
        MainActivity picker = start(view);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void eachPickerIntentReturnsTheTappedIcon() {
        for (String action : new String[] { Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK,
                "org.adw.launcher.icons.ACTION_PICK_ICON", "com.novalauncher.THEME" }) {
            // Cleared before each launch, so the check below proves that the action alone turned
            // picker mode on.
            IconFlags.setEnabled(false);
            MainActivity activity = start(new Intent(action));
            assertTrue(action, IconFlags.enabled);
            tap(activity, 1);
            assertEquals(action, Activity.RESULT_OK, shadowOf(activity).getResultCode());
            // The chosen icon goes back under the extra named icon.
            assertNotNull(action, shadowOf(activity).getResultIntent().getParcelableExtra("icon"));
            assertTrue(action, activity.isFinishing());
            assertFalse(action, IconFlags.enabled); // the next grid shows names again
        }
    }

    @Test
    public void plainLaunchAfterALeftPickerShowsNames() {
        // A picker launch finished with no icon chosen must not leave picker mode on for the next
        // plain launch.
        start(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")).finish();
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        activity.selectItem(104);
        ShadowLooper.idleMainLooper();
        tap(activity, 0);
        // Names show again, and tapping does not finish the activity as a picker would.
        assertEquals("Settings", dialogName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void namesAndSuggestionsComeFromTheDatabase() {
        // Built first so that the static cursor lookups below have their database.
        new IconDatabase(app);
        Cursor named = IconDatabase.getIconCursor(R.drawable.pack_phone);
        assertEquals("Phone", named.getString(named.getColumnIndex(SUGGEST_COLUMN_TEXT_1)));
        // pack_blank has no name: both the direct lookup and the provider's icon/ path return no
        // rows.
        assertEquals(0, IconDatabase.getIconCursor(R.drawable.pack_blank).getCount());
        assertEquals(0, query("icon/" + R.drawable.pack_blank).getCount());

        // Upper-case CA still matches names that start with Ca, so matching ignores case; this
        // result lists the names in alphabetical order.
        Cursor found = query("search_suggest_query/CA");
        StringBuilder names = new StringBuilder();
        // A do-while loop, because query() has already moved to the first row.
        do {
            names.append(found.getString(found.getColumnIndex(SUGGEST_COLUMN_TEXT_1))).append(' ');
        } while (found.moveToNext());
        assertEquals("Calculator Calendar Camera Cards ", names.toString());
        // A search with no match gives an empty cursor.
        assertEquals(0, query("search_suggest_query/xyz").getCount());
    }
}
