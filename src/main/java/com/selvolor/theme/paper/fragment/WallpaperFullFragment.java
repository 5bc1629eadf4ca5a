/*
 * Shows one wallpaper full screen in a zoomable PhotoView and offers Save, Apply and Exit in the
 * options menu. The wallpaper arrives as a Serializable under "wallpaper_fragment_data" in the
 * arguments set by WallpaperListFragment. Its url is loaded through the shared image loader, with
 * a load listener and a progress forwarder that both receive this fragment. While the wallpaper is
 * shown, wallpaper mode is on in ThemeFlags and the shared toolbar shows the wallpaper's name;
 * Exit undoes both and restores the saved title and bar colors. scaleBitmap is a static helper
 * that sizes a bitmap to fill a view.
 */
package com.selvolor.theme.paper.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.Styleable;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.core.wallpaper.ScalingLogic;
import com.selvolor.theme.paper.core.wallpaper.Wallpaper;
import com.selvolor.theme.paper.fragment.drawer.NavDrawerActivity;
import com.selvolor.theme.paper.launcher.flags.ThemeFlags;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullFragment extends Fragment {
    /**
     * Image view found through the activity in onActivityCreated; the image loader draws into it.
     */
    public PhotoView photoView;
    /**
     * Toolbar title in place before this fragment appeared, written back on Exit.
     */
    public CharSequence title;
    private DisplayImageOptions displayOptions;
    int viewHeight;
    File wallpaperDir;
    int viewWidth;
    Bitmap thumbnail;
    /**
     * Saved as a parcelable under "bitmap" in onSaveInstanceState.
     */
    Bitmap bitmap;
    Wallpaper wallpaper;
    /**
     * Host activity cast to WallpaperCallback in onAttach and cleared in onDetach.
     */
    WallpaperCallback listener;
    /**
     * Activity captured in onAttach; onCreate reads it, which relies on onAttach running first.
     */
    Activity activity;

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(
                com.google.analytics.tracking.android.MapBuilder.createAppView()
                        .set("&cd", "wallpaperfull")
                        .build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance keeps this instance and its fields across activity recreation.
        setHasOptionsMenu(true);
        setRetainInstance(true);
        // The wallpaper folder is the external storage root plus three folder names from string
        // resources, joined with slashes.
        wallpaperDir = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.main_external_storage_folder) + "/"
                        + getResources().getString(R.string.theme_external_storage_folder) +
                        "/" + getResources().getString(R.string.wallpaper_external_storage_folder));
        // onAttach has already run, so activity is set. If there is no action bar, title stays
        // unset until onActivityCreated reads the toolbar.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            title = actionBar.getTitle();
        }

        // Load options: the view is cleared before each load, results are cached in memory and on
        // disk and decoded as ARGB_8888, and the stock wallpaper drawable is shown for an empty
        // url or a failed load.
        displayOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForEmptyUri(R.drawable.app_ic_wallpaper_item_image)
                .showImageOnFail(R.drawable.app_ic_wallpaper_item_image)
                .build();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The cast throws ClassCastException unless the host implements WallpaperCallback.
        listener = (WallpaperCallback) activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The PhotoView is found through the activity's view tree, which contains this fragment's
        // inflated layout by this point.
        photoView = (PhotoView) activity.findViewById(R.id.wp_image);

        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Wallpaper mode stays on until the Exit action switches it off.
        ThemeFlags.setWallpaperMode(true);

        // This key matches the one WallpaperListFragment.onItemClick writes and the one
        // onSaveInstanceState reuses.
        if (getArguments() != null) {
            wallpaper =
                    (Wallpaper) getArguments().getSerializable("wallpaper_fragment_data");
        }

        // The toolbar is a static field on NavDrawerActivity shared across screens. Its current
        // title is kept so Exit can put it back after the wallpaper's name replaces it.
        title = NavDrawerActivity.toolbar.getTitle();
        NavDrawerActivity.toolbar.setTitle(wallpaper.name);

        assert wallpaper != null;

        // Loading is asynchronous; WallpaperLoadListener and ProgressForwarder receive this
        // fragment so they can report the result and progress to it.
        ThemeApp.getImageLoader().displayImage(wallpaper.url, this.photoView,
                displayOptions, new WallpaperLoadListener(this),
                new ProgressForwarder(this));
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves the wallpaper under the same key used in the arguments, plus the current bitmap.
        savedInstanceState.putSerializable("wallpaper_fragment_data", wallpaper);
        savedInstanceState.putParcelable("bitmap", bitmap);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so that only these three actions show while the wallpaper is
        // up.
        menu.clear();

        menu.add(1, 1, 1, "Save").setIcon(R.drawable.app_ic_menu_save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menu.add(2, 2, 2, "Apply").setIcon(R.drawable.app_ic_menu_set_as).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);

        menu.add(3, 3, 3, "Exit").setIcon(R.drawable.app_ic_menu_exit).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items are matched by title, so these strings must stay identical to the ones added in
        // onPrepareOptionsMenu.
        if (item.getTitle().equals("Save")) {
            // Save runs SaveImageTask and starts a TimeoutThread that is given the same task.
            SaveImageTask image = new SaveImageTask(this);
            image.execute();
            new TimeoutThread(this, image).start();
            return true;
        } else if (item.getTitle().equals("Apply")) {
            // Apply runs SaveWallpaperTask with this fragment.
            SaveWallpaperTask wallpaper = new SaveWallpaperTask(this);
            wallpaper.execute();
            return true;
        } else if (item.getTitle().equals("Exit")) {
            // Exit pops this fragment off the back stack. It then restores the saved toolbar
            // title, sets the toolbar color and sets the status bar tint to the app's primary
            // color, rebuilds the menu and turns wallpaper mode off.
            requireFragmentManager().popBackStack();
            NavDrawerActivity.toolbar.setTitle(title);

            NavDrawerActivity.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.theme));

            com.readystatesoftware.systembartint.SystemBarTintManager config = new com.readystatesoftware.systembartint.SystemBarTintManager(getActivity());
            config.setStatusBarTintEnabled(true);
            config.setStatusBarTintColor(Styleable.colorPrimary(getActivity()));
            activity.invalidateOptionsMenu();
            ThemeFlags.setWallpaperMode(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Scales a bitmap so it covers a viewWidth by viewHeight area, then center-crops it to that
     * size. Example: fitting 500x1000 into 1000x1500 needs a 100% width increase, which makes the
     * height 2000 and already covers 1500; the 1000x2000 result is then cut at y=250 to 1000x1500.
     */
    static Bitmap scaleBitmap(Bitmap bitmap, int viewWidth,
                              int viewHeight) {
        String.valueOf(viewWidth);
        String.valueOf(viewHeight);
        Bitmap srcBmp = bitmap;
        Bitmap dstBmp;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float scalePercentW = 0;
        float scalePercentH = 0;
        float scalePercentUp = 0;

        // scalePercentW is the percent change that makes the width equal viewWidth, and
        // scalePercentUp is the height after that same change. scalePercentH holds the matching
        // width, which here is just viewWidth.
        scalePercentW = (float) (viewWidth - w) / w * 100;
        scalePercentUp = (h * scalePercentW / 100) + h;

        scalePercentH = viewWidth;

        // If the height still falls short, the percentage grows until the height equals
        // viewHeight, and the width grows with it. Example: fitting 1000x500 into 1000x1500 gives
        // 0% first, which leaves 500 < 1500, so scalePercent becomes 200, the height 1500 and the
        // width 3000.
        if (scalePercentUp < viewHeight) {
            float scalePercent = (viewHeight - scalePercentUp) / h * 100 + scalePercentW;
            scalePercentUp = (h * scalePercent / 100) + h;
            scalePercentH = (w * scalePercent / 100) + w;
        }

        int mScaledWidth = (int) scalePercentH;
        int mScaledHeight = (int) scalePercentUp;

        int choise = ScalingLogic.FIT;

        if (choise == ScalingLogic.CROP) {

            // Center-crop the source to the target aspect ratio
            Rect srcRect;
            float dstAspect = (float) mScaledWidth / mScaledHeight;
            if ((float) srcBmp.getWidth() / srcBmp.getHeight() > dstAspect) {
                int srcRectWidth = (int) (srcBmp.getHeight() * dstAspect);
                int srcRectLeft = (srcBmp.getWidth() - srcRectWidth) / 2;
                srcRect = new Rect(srcRectLeft, 0, srcRectWidth + srcRectLeft, srcBmp.getHeight());
            } else {
                int srcRectHeight = (int) (srcBmp.getWidth() / dstAspect);
                int srcRectTop = (srcBmp.getHeight() - srcRectHeight) / 2;
                srcRect = new Rect(0, srcRectTop, srcBmp.getWidth(), srcRectHeight + srcRectTop);
            }
            srcBmp.getWidth();
            srcBmp.getHeight();
            Rect dstRect = new Rect(0, 0, mScaledWidth, mScaledHeight);

            dstBmp = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstBmp);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(srcBmp, srcRect, dstRect, paint);
        } else {
            srcBmp.getWidth();
            srcBmp.getHeight();

            // The whole source is stretched onto the scaled size, with bitmap filtering for
            // smoother resampling.
            Rect srcRect = new Rect(0, 0, srcBmp.getWidth(), srcBmp.getHeight());
            srcBmp.getWidth();
            srcBmp.getHeight();

            Rect dstRect = new Rect(0, 0, mScaledWidth, mScaledHeight);
            dstBmp = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstBmp);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(srcBmp, srcRect, dstRect, paint);
        }

        // When the scaled image is at least as tall as the view, the centered viewWidth by
        // viewHeight window is cut out. For 3000x1500 into 1000x1500, the window starts at x=1000,
        // y=0.
        if (dstBmp.getHeight() >= viewHeight) {
            dstBmp = Bitmap.createBitmap(dstBmp,
                    (dstBmp.getWidth() - viewWidth) / 2,
                    (dstBmp.getHeight() - viewHeight) / 2,
                    viewWidth,
                    viewHeight);
        }

        return dstBmp;
    }

    @Override
    public final void onPause(){
        super.onPause();
        // Asks the host to rebuild its options menu whenever this fragment pauses.
        activity.invalidateOptionsMenu();
    }
}
