/*
 * Runs after the delay set in LicenseResultHandler.allow() and restarts the license fragment's
 * activity through ThemeRestarter with the value 1.
 */
package com.selvolor.theme.paper.fragment;

import com.selvolor.theme.paper.launcher.ThemeRestarter;

final class DelayedExitRunnable implements Runnable {
    final LicenseResultHandler callback;

    DelayedExitRunnable(LicenseResultHandler licenseResultHandler) {
        callback = licenseResultHandler;
    }

    @Override
    public final void run() {
        ThemeRestarter.restartWithTheme(callback.fragment.activity, 1);
    }
}
