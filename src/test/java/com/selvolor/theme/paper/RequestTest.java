/*
 * Runs the Request Icons screen against two added launchable apps, Clock and Notes, plus this
 * theme's own entry, with a local IconRequestServer recording uploads. open() registers the apps,
 * makes AsyncTasks run inline and opens the screen from drawer row 5. As a result, send() can
 * click the send item and find the zip already finished. send() returns the sorted entry names
 * followed by the appfilter.xml text, and the tests check these along with the mail chooser and
 * the uploaded fields.
 */
package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvolor.theme.paper.fragment.IconRequestFragment;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.IconRequestServer;

/** Request Icons: this theme's own entry and two more launchable apps. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The zip is named after the device and the Android release, inside the request folder; send()
     * reads it from this path.
     */
    private final String zip = IconRequestFragment.iconRequestDirPath + "/" + Build.DEVICE + "-" + Build.VERSION.RELEASE + ".zip";
    private HttpServer server;
    private MainActivity a;
    private ListView cards;

    @Before
    public void open() throws Exception {
        server = IconRequestServer.start(8391, new File("target/icon-requests.log"));
        // received is static, so it is cleared here to hold only this test's uploads.
        IconRequestServer.received.clear();
        PrefsUtils.setLicensed(app, true);
        for (String name : new String[] {"Clock", "Notes"}) {
            ComponentName c = new ComponentName("org.example." + name.toLowerCase(), "org.example.Main");
            // Each app is an activity in its own package with a label and a MAIN/LAUNCHER filter,
            // so the launcher query lists it as a card.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(c).nonLocalizedLabel = name;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
        }
        // Runs AsyncTask work on the calling thread, so a send finishes inside the menu click.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 5 is the icon request screen.
        NavDrawerActivity.drawerList.performItemClick(null, 5, 0);
        ShadowLooper.idleMainLooper();
        cards = a.findViewById(R.id.icon_request_card_listview);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void tap(String name) {
        // Clicks every card whose title matches; rows are built fresh with getView, and each click
        // toggles that card's check.
        for (int i = 0; i < cards.getAdapter().getCount(); i++) {
            View card = cards.getAdapter().getView(i, null, cards);
            if (((TextView) card.findViewById(R.id.icon_request_main_inner_title)).getText().toString().equals(name)) {
                card.performClick();
            }
        }
    }

    private String send() throws Exception {
        shadowOf(a).clickMenuItem(R.id.menu_send);
        ShadowLooper.idleMainLooper();
        List<String> names = new ArrayList<>();
        String appfilter;
        try (ZipFile z = new ZipFile(zip)) {
            z.stream().forEach(e -> names.add(e.getName()));
            // The \A delimiter makes next() return the whole entry as one string.
            appfilter = new Scanner(z.getInputStream(z.getEntry("files/appfilter.xml"))).useDelimiter("\\A").next();
        }
        // Sorted so the expected list does not depend on the order of zip entries.
        Collections.sort(names);
        return names + "\n" + appfilter;
    }

    @Test
    public void sendZipsCheckedAppsUploadsAndOffersMail() throws Exception {
        // Three cards: Clock, Notes and this theme. All start checked, so tapping the theme's card
        // drops it from the request.
        assertEquals(3, cards.getAdapter().getCount());
        tap(app.getString(R.string.app_name));
        String sent = send();
        // the progress dialog was up during the request and is gone after
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertTrue(sent, sent.startsWith("[files/appfilter.xml, files/clock.png, files/notes.png]"));
        // Each checked app gets an item mapping its component to a drawable named after its
        // lower-cased label.
        assertTrue(sent.contains("<item component=\"ComponentInfo{org.example.clock/org.example.Main}\" drawable=\"clock\" />"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("file://" + zip), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Notes\nComponentInfo{org.example.notes/org.example.Main}"));
        assertFalse(text.contains(app.getPackageName()));
        // the server is given every launchable app
        String fields = IconRequestServer.received.toString();
        assertTrue(fields, fields.contains("activity=org.example.clock") && fields.contains("class=org.example.Main"));
        assertTrue(fields.contains("activity=" + app.getPackageName()));
        for (List<String> request : IconRequestServer.received) {
            assertEquals(request.toString(), 7, request.size()); // one app's fields each
        }
    }

    @Test
    public void noneCheckedDropsEarlierIconsAndNoMailAppToasts() throws Exception {
        // The first send, with nothing tapped, includes all three icons.
        assertTrue(send().startsWith("[files/appfilter.xml, files/clock.png, files/notes.png, files/paper_theme.png]"));
        // These three taps uncheck every card.
        tap("Clock");
        tap("Notes");
        tap(app.getString(R.string.app_name));
        // Makes unresolvable starts fail, so the mail chooser cannot open.
        shadowOf(app).checkActivities(true);
        // Discards the chooser queued by the first send.
        shadowOf(a).getNextStartedActivity();
        String sent = send();
        // The new zip holds only an appfilter with no items, so icons from the first send are not
        // kept.
        assertTrue(sent, sent.startsWith("[files/appfilter.xml]"));
        assertFalse(sent.contains("<item"));
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }
}
