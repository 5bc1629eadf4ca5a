package com.selvolor.theme.paper;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.loopj.android.http.AsyncHttpClient;
import com.e.a.a.a.a.b;
import com.e.a.b.e_2;
import com.e.a.b.f_2;
import com.e.a.b.j;
import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;
import com.google.a.a.a.ap;
import com.google.a.a.a.ay;
import com.google.a.a.a.r;
import com.selvolor.theme.paper.core.icon.IconDatabase;
import com.selvolor.theme.paper.core.icon.IconLoadTask;
import com.selvolor.theme.paper.core.icon.IconManager;
import com.selvolor.theme.paper.launcher.FontOverride;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.muzei.ArtSource;

import app.signature.PackageGuard;

import java.io.File;

/**
 * Application subclass whose onCreate fills the static fields; every static helper here reads
 * appContext, so none may run before onCreate.
 */
public class ThemeApp extends Application {

    protected static f_2 imageLoader = f_2.a();
    private static Context appContext;
    private static ay tracker;
    private final String logTag = "ThemeApp";
    private static final ap logLevel = ap.INFO;
    private File cacheDirectory;
    // Preferences hold their listeners weakly, so this one is kept here for the app's lifetime.
    private SharedPreferences.OnSharedPreferenceChangeListener trackingListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come first: getContext, fetchWallpaperManifest and getDatabase all read
        // appContext.
        appContext = getApplicationContext();

        Context context = ThemeApp.getContext();

        File fileCacheDir = null;
        // Three string resources joined with "/" under the external storage root; getCacheSize and
        // clearCaches build the same path.
        String directory = appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.cache_external_storage_folder);
        // External storage is used only when media is mounted and the check on context also
        // passes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && com.e.a.c.h.a(context)) {
            fileCacheDir = new File(Environment.getExternalStorageDirectory(), directory);
        }
        // mkdirs is tried only when the folder is missing; if either step fails, the internal
        // cache dir is used instead.
        if (fileCacheDir == null || !fileCacheDir.exists() && !fileCacheDir.mkdirs()) {
            fileCacheDir = context.getCacheDir();
        }
        // This must be set before the image loader setup, which roots its disk cache here.
        cacheDirectory = fileCacheDir;

        // The first string names the family to replace and the second the font file; only
        // DEFAULT_BOLD uses Roboto-Regular.
        FontOverride.setDefaultFont(this, "DEFAULT", "Roboto-Light.ttf");
        FontOverride.setDefaultFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontOverride.setDefaultFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontOverride.setDefaultFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontOverride.setDefaultFont(this, "SERIF", "Roboto-Light.ttf");

        final ak analytics = ak.a(this);
        tracker = analytics.a("UA-00000000-0", "UA-00000000-0");
        final r logger = r.a();
        logger.d();
        analytics.d.a(ThemeApp.logLevel);
        ai.a().a(aj.SET_DRY_RUN);
        analytics.a = false;
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Changes to "trackingPreference" while the app runs go through this listener.
        trackingListener = new TrackingPreferenceListener(this);
        preferences.registerOnSharedPreferenceChangeListener(trackingListener);

        // The request is asynchronous, so WallpaperRepository.wallpapers stays unchanged until the
        // response arrives.
        fetchWallpaperManifest();
        final Boolean isOInstalled = PrefsUtils.isDatabaseReady(appContext);
        // Send command 1001 to the Muzei art source
        Intent muzeiIntent = new Intent(this, ArtSource.class);
        muzeiIntent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        muzeiIntent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        startService(muzeiIntent);

        // The icon database is opened only when PrefsUtils reports it is not ready; the returned
        // handle is discarded.
        if (!isOInstalled) {
            getDatabase();
        }

        //Setup ImageLoader
        if (!imageLoader.b()) {
            e_2 optionsBuilder = new e_2();
            optionsBuilder.g = true;
            optionsBuilder.h = true;
            optionsBuilder.i = true;
            e_2 displayOptions = optionsBuilder.a(Bitmap.Config.ARGB_8888);
            displayOptions.b = R.drawable.app_ic_wallpaper_item_image;
            displayOptions.c = R.drawable.app_ic_wallpaper_item_image;
            j config = new j(appContext);
            if (config.c != null || config.d != null) {
                com.e.a.c.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // g, h_3 and j must be set before the defaults below, which build both executors from
            // them.
            config.g = 3;
            if (config.c != null || config.d != null) {
                com.e.a.c.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.h_3 = 3;
            // The disk cache writes to the external or internal directory chosen above.
            b diskCache = new b(cacheDirectory);
            if (config.l > 0L || config.m > 0) {
                com.e.a.c.e.c("diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (config.p != null) {
                com.e.a.c.e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.o = diskCache;
            com.e.a.a.a.b.b fileNameGenerator = new com.e.a.a.a.b.b();
            if (config.o != null) {
                com.e.a.c.e.c("diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            config.p = fileNameGenerator;
            int processingType = com.e.a.b.a.h.a;
            if (config.c != null || config.d != null) {
                com.e.a.c.e.c("threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            config.j = processingType;
            config.s = displayOptions.a();
            f_2 imageLoader = ThemeApp.imageLoader;

            // Fill in defaults for everything left unset before building the configuration
            if (config.c == null) {
                config.c = com.e.a.b.a_2.a(config.g, config.h_3, config.j);
            } else {
                config.e = true;
            }
            if (config.d == null) {
                config.d = com.e.a.b.a_2.a(config.g, config.h_3, config.j);
            } else {
                config.f = true;
            }
            if (config.o == null) {
                if (config.p == null) {
                    config.p = new com.e.a.a.a.b.b();
                }
                // This is not reached on this path, because o already holds the disk cache set
                // above.
                config.o = com.e.a.b.a_2.a(config.b, config.p, config.l, config.m);
            }
            if (config.n == null) {
                int memoryCacheSize = config.k;
                // With k left at 0, the memory cache gets one eighth of max heap, e.g. a 256 MB
                // heap gives 33554432 bytes.
                int cacheSize = memoryCacheSize == 0 ? (int) (Runtime.getRuntime().maxMemory() / 8L) : memoryCacheSize;
                config.n = new com.e.a.a.b.a.b(cacheSize);
            }
            if (config.i) {
                config.n = new com.e.a.a.b.a.a_2(config.n, new com.e.a.c.g());
            }
            if (config.q == null) {
                Context configContext = config.b;
                config.q = new com.e.a.b.d.a_2(configContext);
            }
            if (config.r == null) {
                boolean writeLogs = config.t;
                config.r = new com.e.a.b.b.a_2(writeLogs);
            }
            if (config.s == null) {
                config.s = new e_2().a();
            }
            // The configuration is handed over only after every unset field has a default.
            imageLoader.a(new com.e.a.b.h(config, (byte) 0));
        }

        Context iconContext = appContext;
        (IconManager.loadTask = new IconLoadTask()).context = iconContext;
        IconManager.loadTask.execute(new Void[0]);
    }

    public static f_2 getImageLoader() {
        return imageLoader;
    }

    /**
     * Sends an asynchronous GET for the manifest URL and returns at once. If URL encoding is on,
     * spaces become %20, so "a b.json" becomes "a%20b.json".
     */
    public static void fetchWallpaperManifest() {

        Resources mResources = appContext.getResources();

        String downloadUrl = mResources.getString(R.string.config_wallpaper_manifest_url_xxhdpi);

        new AsyncHttpClient().get(downloadUrl, new ManifestResponseHandler());
    }


    /**
     * This needs appContext, so it works only after onCreate has run.
     */
    public static SQLiteDatabase getDatabase() {
        final IconDatabase dbhelper = IconDatabase.getInstance(getContext());
        final SQLiteDatabase database = dbhelper.getReadableDatabase();
        return database;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Returns the analytics tracker.
     */
    public static ay getTracker() {
        return tracker;
    }

    /**
     * Sums the entries of the wallpaper and icon-request folders; a missing folder adds 0 because
     * listFiles returns null.
     */
    public static long getWallpaperFolderSize() {

        long fileSize = 0;
        long fileSize1 = 0;

        File iconRequestFolder = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
        File IconsFolder = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.iconrequest_external_storage_folder));

        File[] currentfiles = iconRequestFolder.listFiles();
        if (currentfiles != null) {
            for (File f : currentfiles) {
                fileSize = fileSize + PackageGuard.getFileSize(f);
            }

        }

        File[] oldfiles = IconsFolder.listFiles();
        if (oldfiles != null) {
            for (File f : oldfiles) {
                fileSize1 = fileSize1 + PackageGuard.getFileSize(f);
            }
        }

        return (fileSize + fileSize1);

    }

    /**
     * Removes both folders, the folders included; any exception goes to com.a.a.d.a and is not
     * rethrown.
     */
    public static void clearWallpaperFolders() {
        try {
            File iconRequestFolder = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
            if (iconRequestFolder.isDirectory()) {
                deleteRecursively(iconRequestFolder);
            }
            File IconsFolder = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.iconrequest_external_storage_folder));
            if (IconsFolder.isDirectory()) {
                deleteRecursively(IconsFolder);
            }
        } catch (Exception e) {
            com.a.a.d.a(e);
        }
    }


    /**
     * Deletes the internal cache dir itself and the external cache folder; the calls on f_2.a()
     * still run if deleting threw.
     */
    public static void clearCaches(final Context context) {
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                deleteRecursively(cacheDir);
            }

            File iconsFolder = new File(Environment.getExternalStorageDirectory(),
                    context.getResources().getString(R.string.main_external_storage_folder) + "/"
                            + context.getResources().getString(R.string.theme_external_storage_folder) + "/"
                            + context.getResources().getString(R.string.cache_external_storage_folder));

            if (iconsFolder.isDirectory()) {
                deleteRecursively(iconsFolder);
            }

        } catch (Exception e) {
            com.a.a.d.a(e);
        }

        // This is the same check onCreate uses before configuring imageLoader.
        if (f_2.a().b()) {
        f_2.a().d();
        f_2.a().e();
        }
    }

    /**
     * Sums the entries of the internal cache dir and the external cache folder; a missing external
     * folder adds 0.
     */
    public static long getCacheSize() {

        long fileSize = 0;
        long fileSize1 = 0;

        File cacheDir = appContext.getCacheDir();
        File[] currentfiles = cacheDir.listFiles();

        for (File f : currentfiles) {
            fileSize = fileSize + PackageGuard.getFileSize(f);
        }

        File externalCacheFolder = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.cache_external_storage_folder));

        File[] oldfiles = externalCacheFolder.listFiles();
        if (oldfiles != null) {
            for (File f : oldfiles) {
                fileSize1 = fileSize1 + PackageGuard.getFileSize(f);
            }
        }

        return (fileSize + fileSize1);

    }

    /**
     * Depth-first delete that stops at the first failure and returns false, leaving the remaining
     * entries in place.
     */
    private static boolean deleteRecursively(final File file) {
        boolean b = false;
        if (file != null && file.isDirectory()) {
            final String[] list = file.list();
            for (int i = 0; i < list.length; ++i) {
                b = deleteRecursively(new File(file, list[i]));
                if (!b) {
                    return false;
                }
            }
        }
        // Children go first because File.delete fails on a non-empty directory.
        b = file.delete();
        return b;
    }

}
