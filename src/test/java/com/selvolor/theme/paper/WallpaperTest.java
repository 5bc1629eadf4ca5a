/*
 * Robolectric tests of MainActivity's wallpaper screens, each started past the licence check by
 * storing a licence in @Before. manifest() writes a JSON manifest and solid-colour PNGs into a
 * temporary folder. serve() publishes that folder over HTTP on the port of the configured manifest
 * URL, and served() parses a manifest straight into the static WallpaperRepository.wallpapers
 * cache, so the grid fills without a download. Tests drive the UI through drawer rows,
 * options-menu titles and dialog lists, and await() pumps the main looper until background work
 * finishes. A few tests reach private parts of WallpaperFullFragment by reflection.
 */
package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.selvolor.theme.paper.core.wallpaper.WallpaperCategory;
import com.selvolor.theme.paper.core.wallpaper.WallpaperParser;
import com.selvolor.theme.paper.core.wallpaper.WallpaperRepository;
import com.selvolor.theme.paper.core.wallpaper.crop.CropImageActivity;
import com.selvolor.theme.paper.fragment.WallpaperFullFragment;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.launcher.flags.ThemeFlags;
import com.selvolor.theme.paper.muzei.WallpaperCatalog;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.WallpaperServer;

/** Wallpapers: the grid from a served manifest, one wallpaper (save, apply), SET_WALLPAPER. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The configured manifest URL without "/wallpapers.json". Every thumb and full URL in the
     * manifest is built on it, and its port is the one serve() listens on, so the app's requests
     * reach the local server.
     */
    private final String base = app.getString(R.string.config_wallpaper_manifest_url_xxhdpi)
            .replace("/wallpapers.json", "");
    /**
     * Category names, one per pair of COLOURS: wallpaper n goes in CATEGORIES[n / 2].
     */
    private static final String[] CATEGORIES = {"Warm", "Green", "Blue"};
    /**
     * The thumb and full PNGs of wallpaper n are filled with COLOURS[n], so a pixel read back can
     * be compared with the source.
     */
    private static final int[] COLOURS = {0xE53935, 0xFB8C00, 0x43A047, 0x00897B, 0x1E88E5, 0x5E35B1};
    @Rule public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null unless serve() ran; stop() checks it.
     */
    private HttpServer server;
    /**
     * Set by start() and read by shown, menu, grid and columns, so start() must run before them.
     */
    private MainActivity a;

    @Before
    public void licence() {
        // Storing a licence skips the check. The cache is a static field, so clearing it keeps an
        // earlier test's value from showing here.
        PrefsUtils.setLicensed(app, true);
        WallpaperRepository.wallpapers = null;
    }

    @After
    public void stop() {
        WallpaperRepository.wallpapers = null;
        // Stops at once so the port is free for the next test.
        if (server != null) server.stop(0);
    }

    /** Lays out the served folder: three categories of two solid-colour PNGs; returns its manifest. */
    private String manifest() throws Exception {
        JSONArray categories = new JSONArray();
        // Trace: n=0 opens category "Warm" and adds "Warm-1", n=1 adds "Warm-2", n=2 opens
        // "Green", and so on up to "Blue-2" at n=5.
        for (int n = 0; n < COLOURS.length; n++) {
            if (n % 2 == 0) {
                // A category is created only at even n, so getJSONObject(n / 2) below always finds
                // one.
                categories.put(new JSONObject().put("name", CATEGORIES[n / 2]).put("wallpaper", new JSONArray()));
            }
            categories.getJSONObject(n / 2).getJSONArray("wallpaper").put(new JSONObject()
                    .put("name", CATEGORIES[n / 2] + "-" + (n % 2 + 1)).put("author", "Test")
                    .put("thumbUrl", base + "/thumb/" + n + ".png").put("url", base + "/full/" + n + ".png"));
            // Each wallpaper gets a 240x400 thumb and a 720x1280 full image, at paths that match
            // its URLs.
            for (String size : new String[] {"thumb", "full"}) {
                BufferedImage image = new BufferedImage(size.equals("thumb") ? 240 : 720,
                        size.equals("thumb") ? 400 : 1280, BufferedImage.TYPE_INT_RGB);
                Graphics graphics = image.getGraphics();
                graphics.setColor(new Color(COLOURS[n]));
                graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
                File png = new File(folder.getRoot(), size + "/" + n + ".png");
                png.getParentFile().mkdirs();
                ImageIO.write(image, "png", png);
            }
        }
        // The shape is {"wallpapers":{"category":[{"name":..,"wallpaper":[..]}]}}.
        String manifest = new JSONObject().put("wallpapers", new JSONObject().put("category", categories)).toString();
        // Written as wallpapers.json, so the server answers the app's configured manifest URL.
        Files.write(new File(folder.getRoot(), "wallpapers.json").toPath(), manifest.getBytes("UTF-8"));
        return manifest;
    }

    /** Serves a new folder; returns its manifest. */
    private String serve() throws Exception {
        String manifest = manifest();
        server = WallpaperServer.start(folder.getRoot().toPath(), Uri.parse(base).getPort());
        return manifest;
    }

    private MainActivity start(String action) {
        // setup() runs create, start and resume, and idling afterwards runs what they posted.
        a = Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private void served(String manifest) throws Exception {
        // Fills the cache directly, so the wallpaper row shows the grid instead of the retry
        // screen.
        WallpaperRepository.wallpapers = WallpaperParser.parse(new JSONObject(manifest));
    }

    private boolean shown(String tag) {
        return a.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    private void tap(int row) {
        // Both position and id are the row. Row 3 opens the wallpaper screen in every test.
        NavDrawerActivity.drawerList.performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
    }

    private void menu(String title) {
        // Sends an options-menu item that carries only the given title, then runs the work it
        // posted.
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem().setTitle(title));
        ShadowLooper.idleMainLooper();
    }

    /** Lets background work (HTTP, image loads, tasks) post back until the condition holds. */
    private static void await(BooleanSupplier done) throws Exception {
        // Up to 400 rounds, about 10 s of real time. The sleep lets background threads progress,
        // and 100 ms of simulated idling runs their posted and delayed callbacks. The assert fails
        // the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static Object field(Object owner, String name) throws Exception {
        // Reads a declared field of WallpaperFullFragment, so owner must be one.
        Field f = WallpaperFullFragment.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private GridView grid() {
        return a.findViewById(R.id.gridview);
    }

    private ListView columns() {
        // Each call opens a new columns dialog; its content view is the option list.
        menu("Columns");
        return (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    @Test
    public void wallpaperRowRetriesUntilTheServedManifestFillsTheGrid() throws Exception {
        // With no cache and no server, row 3 shows the retry screen. After serving, retry
        // downloads the manifest, and the grid lists all six wallpapers, which belong to the "All"
        // category.
        start(Intent.ACTION_MAIN);
        tap(3);
        assertTrue(shown("retry"));
        serve();
        a.findViewById(R.id.retry).performClick();
        await(() -> shown("wallpaper"));
        assertEquals(6, grid().getCount());
        View cell = grid().getAdapter().getView(0, null, grid());
        TextView title = cell.findViewById(R.id.wall_title);
        await(() -> "Warm-1".contentEquals(title.getText()));
        ColorDrawable bar = (ColorDrawable) cell.findViewById(R.id.wall_bar).getBackground();
        // Waits until the bar's colour has any nonzero RGB bits, with alpha masked off.
        await(() -> (bar.getColor() & 0xFFFFFF) != 0);
    }

    @Test
    public void columnsDialogSetsOneTwoOrThreeColumns() throws Exception {
        served(manifest());
        start(Intent.ACTION_MAIN);
        tap(3);
        // Two columns when no choice is stored.
        assertEquals(2, grid().getNumColumns());
        int[] counts = {1, 2, 3};
        // Options run 2, 1, 0, so the first pick (three columns) already differs from the default
        // of two. counts maps an option to its column count, for example option 2 gives 3.
        for (int option = 2; option >= 0; option--) {
            ListView list = columns();
            list.performItemClick(null, option, option);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(counts[option], PrefsUtils.getColumns(a));
            assertEquals(counts[option], grid().getNumColumns());
            // Reopening the dialog shows the stored choice as checked.
            assertEquals(option, columns().getCheckedItemPosition());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridCellShowsFullViewSavesJpegAndAppliesThroughTheCrop() throws Exception {
        // The cache is filled from the served manifest, while thumbnails and full images are still
        // fetched from the server.
        served(serve());
        start(Intent.ACTION_MAIN);
        tap(3);
        GridView grid = grid();
        // Cell 0 is Warm-1, the first wallpaper of "All".
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(shown("wallpaperfull"));
        assertEquals("Warm-1", NavDrawerActivity.toolbar.getTitle().toString());
        int theme = app.getResources().getColor(R.color.theme);
        // Waits until the toolbar has left the theme colour.
        await(() -> ((ColorDrawable) NavDrawerActivity.toolbar.getBackground()).getColor() != theme);

        menu("Save");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Wallpaper Saved To"));
        // The saved file lies under external storage, in the main, theme and wallpaper folders,
        // named after the wallpaper.
        File jpg = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.main_external_storage_folder)
                + "/" + app.getString(R.string.theme_external_storage_folder) + "/"
                + app.getString(R.string.wallpaper_external_storage_folder) + "/Warm-1.jpg");
        try (FileInputStream in = new FileInputStream(jpg)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }

        menu("Apply");
        // Peek leaves the intent queued; get below takes it.
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        // The crop activity runs fully inside setup() and returns RESULT_OK. That result is then
        // fed back to MainActivity, which sets the wallpaper.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(540, set.getWidth());
        assertEquals(960, set.getHeight());
        // Centre pixel. The shifts 0, 8 and 16 compare blue, green and red with COLOURS[0],
        // allowing a difference of up to 7 from scaling and JPEG compression.
        int pixel = set.getPixel(270, 480);
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(Math.abs((pixel >> shift & 0xFF) - (COLOURS[0] >> shift & 0xFF)) < 8);
        }

        menu("Exit");
        // Exit removes the full view, clears the shown flag and restores the section title.
        assertFalse(shown("wallpaperfull"));
        assertFalse(ThemeFlags.isWallpaperShown());
        assertEquals("Wallpaper", NavDrawerActivity.toolbar.getTitle().toString());
    }

    @Test
    public void cropKeepsTheRatioWithinTheMaximum() throws Exception {
        // A 600x1000 source is cropped to 9:16 with a 270x480 limit. The expected output is
        // exactly 270x480.
        File in = new File(app.getCacheDir(), "in.png");
        File out = new File(app.getCacheDir(), "out.jpg");
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(in)) {
            Bitmap.createBitmap(600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent crop = new Intent().setData(Uri.fromFile(in)).putExtra("output", Uri.fromFile(out))
                .putExtra("aspect_x", 9).putExtra("aspect_y", 16).putExtra("max_x", 270).putExtra("max_y", 480);
        Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        // Cropping finishes within setup(), so the output file already exists here.
        Bitmap cropped = android.graphics.BitmapFactory.decodeFile(out.getPath());
        assertEquals(270, cropped.getWidth());
        assertEquals(480, cropped.getHeight());
    }

    @Test
    public void setWallpaperIntentOpensTheGrid() throws Exception {
        served(manifest());
        // SET_WALLPAPER opens the grid directly, without a drawer tap.
        start("android.intent.action.SET_WALLPAPER");
        assertTrue(shown("wallpaper"));
        assertEquals(6, grid().getCount());
    }

    @Test
    public void withoutConnectionTheDialogWithoutManifestTheRetryScreen() {
        // With a network but no manifest, the retry screen shows. Once the active network is
        // removed, a new start shows the no-connection dialog instead, and so does row 3 after it
        // is dismissed.
        start("android.intent.action.SET_WALLPAPER");
        assertTrue(shown("retry"));
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        start("android.intent.action.SET_WALLPAPER");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.noconnection), shadowOf(dialog).getTitle().toString());
        dialog.dismiss();
        tap(3);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(shown("retry"));
    }

    @Test
    public void manifestParsing() throws Exception {
        ArrayList<WallpaperCategory> all = WallpaperParser.parse(new JSONObject(manifest()));
        // Four categories: "All" first, holding all six in manifest order, then the three served
        // ones. all.get(3) is "Blue", and its second wallpaper is n=5.
        assertEquals(4, all.size());
        assertEquals("All", all.get(0).name);
        assertEquals("Warm", all.get(1).name);
        assertEquals(6, all.get(0).wallpapers.size());
        assertEquals("Blue-2", all.get(0).wallpapers.get(5).name);
        assertEquals(base + "/full/5.png", all.get(3).wallpapers.get(1).url);
        // A category without a "wallpaper" array parses to an empty list. A missing "wallpapers"
        // gives null, and so does a category whose "wallpaper" is not an array, even when a valid
        // one follows it.
        ArrayList<WallpaperCategory> one = new WallpaperCatalog("{\"wallpapers\":{\"category\":[{\"name\":\"Solo\"}]}}").wallpapers;
        assertEquals(1, one.size());
        assertEquals("Solo", one.get(0).name);
        assertTrue(one.get(0).wallpapers.isEmpty());
        assertNull(new WallpaperCatalog("{}").wallpapers);
        assertNull(new WallpaperCatalog("{\"wallpapers\":{\"category\":[{\"wallpaper\":5},{\"name\":\"B\"}]}}").wallpapers);
        try {
            new WallpaperCatalog("not json");
            // Reached only if no JSONException was thrown, and then fails.
            assertTrue(false);
        } catch (JSONException expected) {
        }
    }

    @Test
    public void loadedSizeFollowsScreenSizeAndDensity() throws Exception {
        String[] qualifiers = {"small-hdpi", "normal-xhdpi", "large-xxhdpi", "xlarge-xxxhdpi", "small-xhdpi"};
        // Expected view sizes, one per qualifier. small-xhdpi expects the same size as
        // xlarge-xxxhdpi.
        int[][] sizes = {{540, 960}, {720, 1280}, {1080, 1920}, {1440, 2560}, {1440, 2560}};
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The listener class is not public, so it is loaded by name and its constructor opened.
        Constructor<?> make = Class.forName("com.selvolor.theme.paper.fragment.WallpaperLoadListener")
                .getDeclaredConstructor(WallpaperFullFragment.class);
        make.setAccessible(true);
        for (int i = 0; i < qualifiers.length; i++) {
            // Qualifiers are set before start(), so the activity is created under them.
            RuntimeEnvironment.setQualifiers(qualifiers[i]);
            WallpaperFullFragment full = new WallpaperFullFragment();
            full.onAttach(start(Intent.ACTION_MAIN));
            ImageLoadingListener listener = (ImageLoadingListener) make.newInstance(full);
            listener.onLoadingStarted(null, null);
            listener.onLoadingComplete(null, null, bitmap);
            assertEquals(qualifiers[i], sizes[i][0], field(full, "viewWidth"));
            assertEquals(qualifiers[i], sizes[i][1], field(full, "viewHeight"));
            Bitmap thumb = (Bitmap) field(full, "thumbnail");
            // For the first three sizes, the kept thumbnail is rescaled to the view height. For
            // the last two, the 720x1280 bitmap itself is kept.
            if (i < 3) assertEquals(sizes[i][1], thumb.getHeight()); else assertSame(bitmap, thumb);
        }
    }

    @Test
    public void scaleBitmapFillsTheViewThenCentreCrops() throws Exception {
        // scaleBitmap is static, so it is invoked with a null owner.
        Method scale = WallpaperFullFragment.class.getDeclaredMethod("scaleBitmap", Bitmap.class, int.class, int.class);
        scale.setAccessible(true);
        // Each case is source width, source height, target width, target height. A wide source, a
        // narrow one and a same-ratio one all come out at exactly the target size.
        int[][] cases = {{1000, 500, 1080, 1920}, {400, 1000, 540, 960}, {720, 1280, 540, 960}};
        for (int[] c : cases) {
            Bitmap out = (Bitmap) scale.invoke(null, Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888), c[2], c[3]);
            assertEquals(c[2], out.getWidth());
            assertEquals(c[3], out.getHeight());
        }
    }
}
