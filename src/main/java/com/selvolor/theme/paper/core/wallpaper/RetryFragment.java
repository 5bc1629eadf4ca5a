package com.selvolor.theme.paper.core.wallpaper;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvolor.theme.paper.MainActivity;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;

/**
 * Shown while no manifest has come. Retry fetches it again and, once it has come, opens the grid
 * through the drawer's Wallpaper entry.
 */
public final class RetryFragment extends Fragment implements View.OnClickListener, Runnable {
    private final Handler handler = new Handler();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_retry, container, false);
        view.findViewById(R.id.retry).setOnClickListener(this);
        return view;
    }

    @Override
    public final void onClick(View view) {
        ThemeApp.fetchWallpaperManifest();
        handler.removeCallbacks(this);
        handler.postDelayed(this, 500);
    }

    /**
     * Checks every half second while this screen is shown.
     */
    @Override
    public final void run() {
        if (!isAdded()) {
            return;
        }
        if (WallpaperRepository.wallpapers == null) {
            handler.postDelayed(this, 500);
        } else {
            ((MainActivity) getActivity()).selectItem(103);
        }
    }
}
