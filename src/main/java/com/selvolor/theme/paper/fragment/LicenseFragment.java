package com.selvolor.theme.paper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.analytics.tracking.android.MapBuilder;
import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.licensing.AESObfuscator;
import com.selvolor.theme.paper.licensing.LicenseChecker;
import com.selvolor.theme.paper.licensing.ServerManagedPolicy;

public final class LicenseFragment extends Fragment {
    private static final byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Set in onAttach and read by LicenseResultHandler and LicenseDialogRunnable, so those need
     * the fragment attached.
     */
    Activity activity;
    private LicenseChecker licenseChecker;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    // Reports this screen to analytics under the name "license".
    @Override
    public final void c() {
        super.c();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "license").build());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_license, viewGroup, false);
    }

    // Starts the license check, keyed to this device's Android id.
    @Override
    public final void c(Bundle bundle) {
        super.c(bundle);
        String string = Settings.Secure.getString(activity.getContentResolver(), "android_id");
        LicenseResultHandler licenseResultHandler = new LicenseResultHandler(this);
        licenseChecker = new LicenseChecker(activity, new ServerManagedPolicy(activity, new AESObfuscator(salt, activity.getPackageName(), string)), "YOUR_BASE64_PUBLIC_KEY");
        licenseChecker.checkAccess(licenseResultHandler);
    }

    @Override
    public final void p() {
        super.p();
        // licenseChecker is created in c(Bundle), so p() expects that call to have run first.
        licenseChecker.onDestroy();
    }
}
