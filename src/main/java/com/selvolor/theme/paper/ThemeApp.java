/*
 * Sets up process-wide state when the application starts and exposes it through static getters:
 * the application context, the analytics tracker, the image loader and the icon database. onCreate
 * fixes the cache directory before the image loader's disk cache is configured on it. It also
 * starts the asynchronous wallpaper manifest download, sends an intent to the ArtSource service
 * and starts the icon load task. The static helpers measure and delete the wallpaper, icon request
 * and cache folders under external storage, each path joined from three string resources. Most
 * helpers read appContext, so they depend on onCreate having run first.
 */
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

import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.selvolor.theme.paper.core.icon.IconDatabase;
import com.selvolor.theme.paper.core.icon.IconLoadTask;
import com.selvolor.theme.paper.core.icon.IconManager;
import com.selvolor.theme.paper.launcher.FontOverride;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.muzei.ArtSource;

import app.signature.PackageGuard;

import java.io.File;

public class ThemeApp extends Application {

    /**
     * Obtained at class load, but it can only load images after onCreate has called init on it.
     */
    protected static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Set in onCreate; every static helper except getImageLoader and clearCaches reads it.
     */
    private static Context appContext;
    /**
     * Assigned in onCreate, so getTracker returns null before that.
     */
    private static Tracker tracker;
    private final String logTag = "ThemeApp";
    private static final Logger.LogLevel logLevel = Logger.LogLevel.INFO;
    /**
     * Set in onCreate and read there by the image loader's disk cache configuration.
     */
    private File cacheDirectory;
    // Preferences hold their listeners weakly, so this one is kept here for the app's lifetime.
    private SharedPreferences.OnSharedPreferenceChangeListener trackingListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that fetchWallpaperManifest and getDatabase, both called later in this
        // method, can read it.
        appContext = getApplicationContext();

        // A relative path made of three resource strings joined by slashes; for example, folder
        // names a, b and c give a/b/c.
        String directory = appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                + appContext.getResources().getString(R.string.cache_external_storage_folder);
        // External storage is used only when media is mounted and the app may write it; if the
        // folder is missing and mkdirs fails, the internal cache dir is used instead.
        // This must be set before the image loader setup, which roots its disk cache here.
        cacheDirectory = StorageUtils.getOwnCacheDirectory(appContext, directory);

        // DEFAULT_BOLD is paired with Roboto-Regular.ttf, while the four other family names get
        // Roboto-Light.ttf.
        FontOverride.setDefaultFont(this, "DEFAULT", "Roboto-Light.ttf");
        FontOverride.setDefaultFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        FontOverride.setDefaultFont(this, "MONOSPACE", "Roboto-Light.ttf");
        FontOverride.setDefaultFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        FontOverride.setDefaultFont(this, "SERIF", "Roboto-Light.ttf");

        final GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker("UA-00000000-0", "UA-00000000-0");
        GAServiceManager.getInstance().setForceLocalDispatch();
        analytics.getLogger().setLogLevel(ThemeApp.logLevel);
        // With dry run off, hits are really sent and not only logged locally.
        analytics.setDryRun(false);
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        trackingListener = new TrackingPreferenceListener(this);
        // Only later changes to trackingPreference reach the listener, because registering it does
        // not apply the value already stored.
        preferences.registerOnSharedPreferenceChangeListener(trackingListener);

        // The request is asynchronous, so WallpaperRepository.wallpapers stays unchanged until the
        // response arrives.
        fetchWallpaperManifest();
        final Boolean databaseReady = PrefsUtils.isDatabaseReady(appContext);
        // Send command 1001 to the Muzei art source
        Intent muzeiIntent = new Intent(this, ArtSource.class);
        muzeiIntent.setAction("com.google.android.apps.muzei.api.action.HANDLE_COMMAND");
        muzeiIntent.putExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 1001);
        // startService delivers the intent to ArtSource and starts that service if it is not
        // running.
        startService(muzeiIntent);

        // A false result opens the icon database through getDatabase, and the returned handle is
        // not kept.
        if (!databaseReady) {
            getDatabase();
        }

        //Setup ImageLoader
        if (!imageLoader.isInited()) {
            // Built only when the singleton has no configuration yet. Both an empty URI and a
            // failed load show app_ic_wallpaper_item_image, and ARGB_8888 keeps full colour at
            // four bytes per pixel.
            DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image)
                    .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
                    .build();
            // Three worker threads take tasks in FIFO order and write to an unbounded disk cache
            // in cacheDirectory, with file names taken from each URI's hash code.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
                    .threadPoolSize(3)
                    .threadPriority(3)
                    .diskCache(new UnlimitedDiskCache(cacheDirectory))
                    .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    // One eighth of max heap, e.g. a 256 MB heap gives 33554432 bytes.
                    .memoryCacheSize((int) (Runtime.getRuntime().maxMemory() / 8L))
                    .defaultDisplayImageOptions(displayOptions)
                    .build();
            imageLoader.init(config);
        }

        (IconManager.loadTask = new IconLoadTask()).context = appContext;
        // The application context is set on the task before execute, so its background work can
        // use it; IconManager.loadTask keeps the running task.
        IconManager.loadTask.execute(new Void[0]);
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Starts an asynchronous GET of the URL in the xxhdpi manifest resource and returns before any
     * response; ManifestResponseHandler later replaces the wallpaper list with the parsed result.
     */
    public static void fetchWallpaperManifest() {

        String downloadUrl = appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);

        new AsyncHttpClient().get(downloadUrl, new ManifestResponseHandler());
    }


    /**
     * Returns a readable database from the IconDatabase instance for the app context; onCreate
     * calls this only for its effect of opening the database.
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
    public static Tracker getTracker() {
        return tracker;
    }

    /**
     * Sums PackageGuard.getFileSize over the direct entries of the wallpaper and icon request
     * folders under external storage. A folder that is missing or cannot be read makes listFiles
     * return null, and that folder counts as 0.
     */
    public static long getWallpaperFolderSize() {

        long wallpaperSize = 0;
        long iconRequestSize = 0;

        File wallpaperFolder = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
        File iconRequestFolder = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.iconrequest_external_storage_folder));

        File[] wallpaperFiles = wallpaperFolder.listFiles();
        if (wallpaperFiles != null) {
            for (File f : wallpaperFiles) {
                wallpaperSize = wallpaperSize + PackageGuard.getFileSize(f);
            }

        }

        File[] iconRequestFiles = iconRequestFolder.listFiles();
        if (iconRequestFiles != null) {
            for (File f : iconRequestFiles) {
                iconRequestSize = iconRequestSize + PackageGuard.getFileSize(f);
            }
        }

        return (wallpaperSize + iconRequestSize);

    }

    /**
     * Removes both folders, the folders included; any exception goes to Crashlytics.logException
     * and is not rethrown.
     */
    public static void clearWallpaperFolders() {
        try {
            File wallpaperFolder = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.wallpaper_external_storage_folder));
            // A missing folder fails isDirectory, so it is skipped and no error is logged.
            if (wallpaperFolder.isDirectory()) {
                deleteRecursively(wallpaperFolder);
            }
            // An exception while deleting the first folder jumps to the catch, so this second
            // folder is then left untouched.
            File iconRequestFolder = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                            + appContext.getResources().getString(R.string.iconrequest_external_storage_folder));
            if (iconRequestFolder.isDirectory()) {
                deleteRecursively(iconRequestFolder);
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }


    /**
     * Deletes the internal cache dir itself and the external cache folder; the calls on
     * ImageLoader.getInstance() still run if deleting threw.
     */
    public static void clearCaches(final Context context) {
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                deleteRecursively(cacheDir);
            }

            // Resources come from the context argument and not from appContext, so this method
            // does not depend on onCreate having run.
            File externalCacheFolder = new File(Environment.getExternalStorageDirectory(),
                    context.getResources().getString(R.string.main_external_storage_folder) + "/"
                            + context.getResources().getString(R.string.theme_external_storage_folder) + "/"
                            + context.getResources().getString(R.string.cache_external_storage_folder));

            if (externalCacheFolder.isDirectory()) {
                deleteRecursively(externalCacheFolder);
            }

        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }

        // Guarded because both clear calls need the loader's configuration, which exists only
        // after init.
        if (ImageLoader.getInstance().isInited()) {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        }
    }

    /**
     * Uses the same summing as getWallpaperFolderSize, applied to the direct entries of the
     * internal cache dir and of the external cache folder.
     */
    public static long getCacheSize() {

        long cacheSize = 0;
        long externalCacheSize = 0;

        File cacheDir = appContext.getCacheDir();
        File[] cacheFiles = cacheDir.listFiles();

        for (File f : cacheFiles) {
            cacheSize = cacheSize + PackageGuard.getFileSize(f);
        }

        File externalCacheFolder = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.cache_external_storage_folder));

        File[] externalCacheFiles = externalCacheFolder.listFiles();
        if (externalCacheFiles != null) {
            for (File f : externalCacheFiles) {
                externalCacheSize = externalCacheSize + PackageGuard.getFileSize(f);
            }
        }

        return (cacheSize + externalCacheSize);

    }

    /**
     * Depth-first delete: children go before their parent, because File.delete fails on a
     * directory that is not empty. The first child that cannot be deleted stops the walk and
     * returns false, which leaves the parent and any later siblings in place. A plain file skips
     * the loop and is deleted at once. Example: for a directory d holding files x and y, x is
     * deleted, then y, then d, and the result is that of d.delete().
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
        b = file.delete();
        return b;
    }

}
