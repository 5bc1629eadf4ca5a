/*
 * Robolectric tests of MainActivity's Apply and Help screens. start stores the app as licensed,
 * registers only Nova's package with the shadow package manager, builds the activity and idles the
 * main looper so posted work runs. drawer clicks a row of NavDrawerActivity's static drawer list,
 * and next takes the activity intents the activity started, one per call in order, so each click
 * is checked against its own intent.
 */
package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.launcher.PrefsUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Apply and Help: Nova is installed, the other launchers are not. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity a;

    @Before
    public void start() {
        // Stored before the activity is built, so the licence state is already true when it
        // starts.
        PrefsUtils.setLicensed(app, true);
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        shadowOf(app.getPackageManager()).installPackage(nova);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work posted up to one second ahead, such as delayed drawer or fragment
        // changes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void drawer(int row) {
        // Row 2 opens the Apply grid and row 6 the Help screen, as the tests below use them.
        NavDrawerActivity.drawerList.performItemClick(null, row, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private Intent next() {
        // Returns null once no started activity is left to take.
        return shadowOf(a).getNextStartedActivity();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void assertStorePage(String pkg) {
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + pkg, store.getDataString());
    }

    private void assertNovaApplied() {
        Intent apply = next();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("com.teslacoilsw.launcher", apply.getPackage());
        assertEquals(app.getPackageName(), apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void applyCardsSendThemeOrStorePage() {
        drawer(2);
        GridView list = a.findViewById(R.id.recycler_view);
        ListAdapter cards = list.getAdapter();
        String[] names = a.getResources().getStringArray(R.array.launchers);
        assertEquals(16, cards.getCount());
        for (int i = 0; i < names.length; i++) {
            View card = cards.getView(i, null, list);
            assertEquals(names[i], text(card, R.id.launcher_title));
            // Only Nova reads as installed, because start installed no other launcher package.
            assertEquals(names[i].equals("Nova") ? "Installed" : "Not installed", text(card, R.id.launcher_installed));
            card.performClick();
            if (names[i].equals("Nova")) {
                assertNovaApplied();
            } else if (names[i].equals("GO")) {
                assertStorePage("com.gau.go.launcherex");
            } else {
                // Any other missing launcher only needs to open some store page.
                assertTrue(next().getDataString().startsWith("market://details?id="));
            }
        }
    }

    @Test
    public void goLauncherGetsBroadcastThenStarts() {
        PackageInfo go = new PackageInfo();
        go.packageName = "com.gau.go.launcherex";
        shadowOf(app.getPackageManager()).installPackage(go);
        drawer(2);
        GridView list = a.findViewById(R.id.recycler_view);
        // Position 6 is the GO card; with GO installed it is sent a broadcast rather than sent to
        // the store.
        list.getAdapter().getView(6, null, list).performClick();
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", sent.getAction());
        assertEquals(app.getPackageName(), sent.getStringExtra("pkgname"));
        // The default 0 makes the check fail if the type extra is absent.
        assertEquals(1, sent.getIntExtra("type", 0));
        // no launch activity of its own here: nothing more is started
        assertNull(next());
    }

    @Test
    public void helpSpinnerShowsTextAndFabApplies() {
        drawer(6);
        Spinner spinner = a.findViewById(R.id.spinner_nav);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(16, spinner.getAdapter().getCount());
        String[] help = a.getResources().getStringArray(R.array.launchersDetails_help);
        View fab = a.findViewById(R.id.fab1);
        // before any choice the fab applies Action, which is missing here
        fab.performClick();
        assertStorePage("com.chrislacy.actionlauncher.pro");
        // Index 12 is Nova in both the spinner's list and the help array.
        spinner.setSelection(12);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Nova", text(a.getWindow().getDecorView(), R.id.help_title));
        assertEquals(help[12], text(a.getWindow().getDecorView(), R.id.help_content));
        ImageView icon = a.findViewById(R.id.help_icon);
        // Checks which drawable resource the help icon was loaded from.
        assertEquals(R.drawable.launcher_nova, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // After the choice the fab applies the selected launcher, here Nova, instead of Action.
        fab.performClick();
        assertNovaApplied();
    }
}
