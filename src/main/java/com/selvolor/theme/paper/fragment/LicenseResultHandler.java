/*
 * Receives the license check result for LicenseFragment. On allow, it saves the licensed flag,
 * shows a short toast and, 1500 ms later, restarts the activity through DelayedExitRunnable. On
 * deny or error, it posts a LicenseDialogRunnable to MainActivity's handler. Every path does
 * nothing once the activity is finishing.
 */
package com.selvolor.theme.paper.fragment;

import android.os.Handler;
import android.widget.Toast;

import com.selvolor.theme.paper.MainActivity;
import com.selvolor.theme.paper.launcher.PrefsUtils;
import com.selvolor.theme.paper.licensing.LicenseResultListener;

final class LicenseResultHandler implements LicenseResultListener {
    final LicenseFragment fragment;

    LicenseResultHandler(LicenseFragment licenseFragment) {
        fragment = licenseFragment;
    }

    @Override
    public final void allow() {
        if (!fragment.activity.isFinishing()) {
            PrefsUtils.setLicensed(fragment.activity, Boolean.valueOf(true));
            Toast.makeText(fragment.activity, "App has been Licensed. Thank you for purchasing", 0).show();
            // new Handler() binds to the calling thread's Looper, so allow() must run on a thread
            // that has one.
            new Handler().postDelayed(new DelayedExitRunnable(this), 1500);
        }
    }

    // 291 is the retry response; the dialog shown depends on it.
    @Override
    public final void dontAllow(int i) {
        Integer.toString(i);
        if (!fragment.activity.isFinishing()) {
            // Posting to the main handler runs the dialog on that handler's thread;
            // applicationError below does the same with its own code.
            MainActivity.getHandler().post(new LicenseDialogRunnable(fragment, i == 291));
        }
    }

    @Override
    public final void applicationError(int i) {
        Integer.toString(i);
        if (!fragment.activity.isFinishing()) {
            MainActivity.getHandler().post(new LicenseDialogRunnable(fragment, i == 291));
        }
    }
}
