/*
 * Shows a dialog on the license fragment's activity, with dialog id 1 when show is true and id 0
 * otherwise; LicenseResultHandler posts it.
 */
package com.selvolor.theme.paper.fragment;

final class LicenseDialogRunnable implements Runnable {
    final LicenseFragment owner;
    final boolean show;

    LicenseDialogRunnable(LicenseFragment licenseFragment, boolean z) {
        owner = licenseFragment;
        show = z;
    }

    @Override
    public final void run() {
        owner.activity.showDialog(show ? 1 : 0);
    }
}
