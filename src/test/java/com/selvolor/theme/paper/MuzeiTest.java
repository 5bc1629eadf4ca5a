/*
 * Covers MuzeiSettings, which stores the update interval in seconds, the connection mode and a
 * check option. Also covers ArtSource, which reads a wallpaper manifest over HTTP and publishes
 * one wallpaper per update. update() runs a single command on a fresh ArtSource and reads back the
 * artwork persisted in the source's state preferences; scheduled() reads the next update time from
 * the same preferences. The art source test serves its manifest from a local HttpServer and
 * replays the alarm the source set, so one test sees publishing, ordering and rescheduling.
 */
package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.selvolor.theme.paper.muzei.ArtSource;
import com.selvolor.theme.paper.muzei.MuzeiPicker;
import com.selvolor.theme.paper.muzei.MuzeiPreferences;
import com.selvolor.theme.paper.muzei.MuzeiSettings;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Muzei settings and the art source. */
@RunWith(RobolectricTestRunner.class)
public class MuzeiTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(MuzeiSettings s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsStoreAndShowIntervalConnectionAndCheck() {
        MuzeiSettings s = Robolectric.buildActivity(MuzeiSettings.class).setup().get();
        // The default interval shows as 03:00:00.
        assertEquals("03:00:00", text(s, R.id.muzei_interval_text));
        click(s.findViewById(R.id.muzei_interval));
        View dialog = s.getFragmentManager().findFragmentByTag("hms_dialog").getView();
        MuzeiPicker picker = dialog.findViewById(R.id.hms_picker);
        View set = dialog.findViewById(R.id.set_button);
        // Set stays disabled until the wheels are changed.
        assertFalse(set.isEnabled());
        int[] values = {1, 30, 5};
        for (int i = 0; i < 3; i++) {
            // The hours, minutes and seconds wheels sit at child indexes 0, 2 and 4.
            NumberPicker wheel = (NumberPicker) picker.getChildAt(2 * i);
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify listeners, so the picker's change callback is
            // called by hand to update its state and enable Set.
            picker.onValueChange(wheel, 0, values[i]);
        }
        assertTrue(set.isEnabled());
        click(set);
        // Stored in seconds: 1 × 3600 + 30 × 60 + 5 = 5405.
        assertEquals(5405, MuzeiPreferences.getInterval(s));
        assertEquals("01:30:05", text(s, R.id.muzei_interval_text));

        assertEquals("Wi-Fi only", text(s, R.id.muzei_connection_text));
        // Each click toggles between mode 0, Wi-Fi only, and mode 1, any connection.
        click(s.findViewById(R.id.muzei_connection));
        assertEquals(1, MuzeiPreferences.getConnectionMode(s));
        assertEquals("Any connection", text(s, R.id.muzei_connection_text));
        click(s.findViewById(R.id.muzei_connection));
        assertEquals(0, MuzeiPreferences.getConnectionMode(s));

        CheckedTextView check = s.findViewById(R.id.muzei_check);
        click(check);
        assertTrue(check.isChecked() && MuzeiPreferences.getCheckedState(s));
    }

    /** Runs one HANDLE_COMMAND on a new ArtSource; returns the artwork Muzei holds. */
    private Artwork update(Intent command) throws Exception {
        // startCommand(0, 1) hands the intent to the service's worker; the worker looper, read by
        // reflection from mServiceLooper, is then idled so the command has been handled before the
        // result is read.
        ArtSource source = Robolectric.buildService(ArtSource.class, command).create().startCommand(0, 1).get();
        shadowOf((Looper) ReflectionHelpers.getField(source, "mServiceLooper")).idle();
        // An absent artwork reads as {} and gives an empty Artwork.
        return Artwork.fromJson(new JSONObject(MuzeiArtSource.getStatePreferences(app, "ArtSource")
                .getString(MuzeiArtSource.PREF_ARTWORK, "{}")));
    }

    private long scheduled() {
        // Milliseconds until the next scheduled update; with nothing scheduled, the stored 0 gives
        // a large negative value.
        return MuzeiArtSource.getStatePreferences(app, "ArtSource").getLong(MuzeiArtSource.PREF_SCHEDULED_UPDATE, 0)
                - System.currentTimeMillis();
    }

    @Test
    public void artSourcePublishesInOrderAndSchedulesByInterval() throws Exception {
        // Port 8917 must be free; only /wallpapers.json is served, and it lists One then Two in a
        // single category.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8917), 0);
        byte[] manifest = ("{\"wallpapers\":{\"category\":[{\"name\":\"A\",\"wallpaper\":["
                + "{\"name\":\"One\",\"author\":\"Ann\",\"url\":\"http://localhost:8917/1.png\"},"
                + "{\"name\":\"Two\",\"author\":\"Bob\",\"url\":\"http://localhost:8917/2.png\"}]}]}}").getBytes("UTF-8");
        server.createContext("/wallpapers.json", exchange -> {
            exchange.sendResponseHeaders(200, manifest.length);
            exchange.getResponseBody().write(manifest);
            exchange.close();
        });
        server.start();
        try {
            MuzeiPreferences.setConnectionMode(app, 1);
            MuzeiPreferences.setInterval(app, 600);
            // Command 1001 publishes the manifest's first wallpaper.
            Artwork art = update(new Intent(MuzeiArtSource.ACTION_HANDLE_COMMAND)
                    .putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, 1001));
            assertEquals("One", art.getTitle());
            assertEquals("Ann", art.getByline());
            assertEquals("http://localhost:8917/1.png", art.getImageUri().toString());
            // An interval of 600 s puts the next update about 600000 ms ahead; the 5000 ms of
            // slack covers the test's own running time.
            assertTrue(Math.abs(scheduled() - 600000) < 5000);

            // Muzei's own update, from the alarm the source scheduled: the next wallpaper.
            AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            // The alarm's PendingIntent holds the command Muzei would send; replaying it publishes
            // the next entry, Two.
            Intent scheduledCommand = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
            assertEquals("Two", update(scheduledCommand).getTitle());

            // Wi-Fi only on a mobile network: nothing new is published, the next try is scheduled.
            MuzeiPreferences.setConnectionMode(app, 0);
            // The 60 s interval still schedules a retry about 60000 ms ahead, while the artwork
            // stays Two.
            MuzeiPreferences.setInterval(app, 60);
            assertEquals("Two", update(scheduledCommand).getTitle());
            assertTrue(Math.abs(scheduled() - 60000) < 5000);
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            server.stop(0);
        }
    }
}
