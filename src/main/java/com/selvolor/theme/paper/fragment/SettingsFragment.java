/*
 * Builds the settings screen, which shows the current cache and wallpaper-folder sizes, a drawer
 * checkbox and two lists, one for app theme and one for remove app. Each control is wired to a
 * small listener class that holds a reference back to this fragment. Those listeners call
 * formatSize for their labels and getLauncherComponent to name the launcher activity. All wiring
 * happens in onActivityCreated, after the view from onCreateView exists, because every lookup goes
 * through getView().
 */
package com.selvolor.theme.paper.fragment;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.selvolor.theme.paper.LauncherActivity;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.fragment.wallpapers.SettingsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsFragment extends Fragment {

    private final int ENABLED_STATE = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    private final int DISABLED_STATE = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
    private final int DEFAULT_FLAG = PackageManager.DONT_KILL_APP;

    /**
     * Sends a screen view named "settings" to the analytics tracker each time the fragment starts.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(
                com.google.analytics.tracking.android.MapBuilder.createAppView()
                        .set("&cd", "settings")
                        .build());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * Turns a byte count into a short label using powers of 1000. Below 1000 it prints the raw
     * number, so 999 gives "999 B" and a negative count also stays in bytes. Otherwise exp is the
     * whole power of 1000 the size contains and picks the prefix: 1500 gives exp 1, prefix k and
     * "1.5 kB", while 2500000 gives exp 2 and "2.5 MB". The largest long reaches exp 6, the last
     * prefix E. The one-decimal format follows the default locale, so the separator may be a
     * comma.
     */
    public static String formatSize(long size) {
        String hrSize;

        if (size < 1000) {
            hrSize = size + " B";
        } else {
            // Decimal (SI) units: k, M, G, T, P, E
            int exp = (int) (Math.log(size) / Math.log(1000.0));
            // exp is at least 1 here because size is at least 1000, so exp - 1 never goes below 0.
            String prefix = "" + "kMGTPE".charAt(exp - 1);
            hrSize = String.format("%.1f %sB", size / Math.pow(1000.0, exp), prefix);
        }

        return hrSize;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // After the super call, the host is cast to ActionBarActivity to set the title, so this
        // fragment only works inside such an activity.
        super.onActivityCreated(savedInstanceState);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("Settings");
        ListView list_theme_app = (ListView) getView().findViewById(R.id.listview_theme_app);
        ListView list_remove = (ListView) getView().findViewById(R.id.listview_remove);
        TextView cache_text = (TextView) getView().findViewById(R.id.cachetext);
        Button cache_clear = (Button) getView().findViewById(R.id.cachebutton);
        TextView directory_text = (TextView) getView().findViewById(R.id.appdirectorytext);
        Button directory_clear = (Button) getView().findViewById(R.id.appdirectorybutton);
        CheckBox drawercheckbox = (CheckBox) getView().findViewById(R.id.drawer_checkbox);

        // The checkbox mirrors the stored drawer setting: 0 leaves it unchecked and any other
        // value checks it. CacheToggleListener flips the same setting on click.
        if (PrefsUtils.getDrawerSetting(getActivity()) == 0) {
            drawercheckbox.setChecked(false);
        } else {
            drawercheckbox.setChecked(true);
        }

        // Both labels start with sizes read now. The clear listeners receive the same TextViews so
        // they can rewrite the labels after clearing.
        cache_text.setText("Current Cache Size " + formatSize(ThemeApp.getCacheSize()));
        directory_text.setText("Current Dir Size " + formatSize(ThemeApp.getWallpaperFolderSize()));

        cache_clear.setOnClickListener(new CacheClearListener(this, cache_text));
        directory_clear.setOnClickListener(new TempClearListener(this, directory_text));
        drawercheckbox.setOnClickListener(new CacheToggleListener(this));

        // Each list gets a title array and a details array, and SettingsAdapter is handed both, so
        // the two arrays must line up by index.
        String[] remove = getResources().getStringArray(R.array.settings_remove);
        String[] theme_app = getResources().getStringArray(R.array.settings_theme_app);
        String[] theme = getResources().getStringArray(R.array.settings_theme);
        String[] remove_details = getResources().getStringArray(R.array.settings_details_remove);
        String[] theme_app_details = getResources().getStringArray(R.array.settings_details_theme_app);
        String[] theme_details = getResources().getStringArray(R.array.settings_details_theme);

        List<String> remove_strings = new ArrayList<String>();
        Collections.addAll(remove_strings, remove);

        List<String> theme_app_strings = new ArrayList<String>();
        Collections.addAll(theme_app_strings, theme_app);

        List<String> theme_strings = new ArrayList<String>();
        Collections.addAll(theme_strings, theme);

        List<String> remove_details_strings = new ArrayList<String>();
        Collections.addAll(remove_details_strings, remove_details);

        List<String> theme_app_details_strings = new ArrayList<String>();
        Collections.addAll(theme_app_details_strings, theme_app_details);

        List<String> theme_details_strings = new ArrayList<String>();
        Collections.addAll(theme_details_strings, theme_details);

        SettingsAdapter adapter_theme_app = new SettingsAdapter(getActivity(), theme_app, theme_app_details);
        SettingsAdapter adapter_remove = new SettingsAdapter(getActivity(), remove, remove_details);

        list_remove.setAdapter(adapter_remove);
        // Row positions matter here: both item listeners act only on position 0.
        list_remove.setOnItemClickListener(new RemoveAppItemClickListener(this));

        list_theme_app.setAdapter(adapter_theme_app);
        list_theme_app.setOnItemClickListener(new ThemeItemClickListener(this));
    }

    /**
     * Names LauncherActivity in this package as a component, which RemoveOptionCallback passes to
     * PackageManager to enable or disable it. It needs an attached activity, because getActivity()
     * supplies the package.
     */
    final ComponentName getLauncherComponent() {
        return new ComponentName(getActivity(), LauncherActivity.class);
    }
}
