/*
 * Handles a dialog button click in one of two ways, chosen by the licensed flag given to the
 * constructor: when it is true, a new LicenseFragment goes to the activity's fragmentManager; when
 * it is false, the app's store page opens and the activity closes.
 */
package com.selvolor.theme.paper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selvolor.theme.paper.fragment.LicenseFragment;

final class LicenseOrMarketListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    final boolean startsLicensed;
    /**
     * Starts equal to startsLicensed and is read at click time to pick the branch.
     */
    boolean licensed;

    LicenseOrMarketListener(final MainActivity activity, final boolean licensed) {
        this.activity = activity;
        this.startsLicensed = licensed;
        this.licensed = this.startsLicensed;

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.licensed) {
            this.activity.fragmentManager.a().b(new LicenseFragment(), "license").c();
        } else {
            // The store URL ends with the running package name, so it follows whatever package id
            // the app is installed under.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=" + this.activity.getPackageName()));
            this.activity.startActivity(intent);
            // Finishing after startActivity means returning from the store does not land back on
            // this activity.
            this.activity.finish();
        }
    }

}
