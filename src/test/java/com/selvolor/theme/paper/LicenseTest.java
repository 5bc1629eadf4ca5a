/*
 * Launches MainActivity with no stored licence, so it binds to the Play licensing service, then
 * checks the dialog shown for each answer and what its buttons do. play() decides which binder
 * that bind receives, and a test can call it again before a retry so the next bind reaches a
 * different service. dialog() asserts that the latest alert is showing the expected message.
 * press() clicks a button and idles so the click's work completes.
 */
package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;

import com.android.vending.licensing.ILicenseResultListener;
import com.android.vending.licensing.ILicensingService;
import com.android.vending.licensing.LicensingService;
import com.selvolor.theme.paper.launcher.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The licence check at launch, against the Play licence service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity a;

    /** Installs a Play licence service answering through the given binder (also StartApp's host). */
    static void play(IBinder service) {
        // Robolectric hands this binder to any bindService call whose intent matches the licensing
        // action restricted to the com.android.vending package.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ILicensingService.DESCRIPTOR).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", LicensingService.class.getName()), service);
    }

    private void start() {
        a = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper();
    }

    private AlertDialog dialog(int body) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(body), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void refusedAtLaunchBuyOpensStorePageAndFinishes() {
        // LicensingService's own binder refuses the check, so the unlicensed dialog appears,
        // hosted by a fragment tagged license.
        play(Robolectric.setupService(LicensingService.class).onBind(null));
        start();
        assertTrue(a.getFragmentManager().findFragmentByTag("license") != null);
        // The positive button opens this package's store page and finishes.
        press(dialog(R.string.unlicensed_dialog_body), DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://market.android.com/details?id=com.selvolor.theme.paper",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreachableServerOffersRetryWhichChecksAgainThenQuitFinishes() {
        // Answers every check with code 0x101 and no signed data; the app shows the retry dialog
        // for it.
        play(new ILicensingService.Stub() {
            @Override
            public void checkLicense(long nonce, String packageName, ILicenseResultListener listener)
                    throws android.os.RemoteException {
                listener.verifyLicense(0x101, null, null);
            }
        });
        start();
        AlertDialog retry = dialog(R.string.unlicensed_dialog_retry_body);
        // Swapped before Retry is pressed, so the second check reaches the refusing service and
        // the unlicensed dialog follows.
        play(Robolectric.setupService(LicensingService.class).onBind(null));
        press(retry, DialogInterface.BUTTON_POSITIVE);
        // The negative button quits without starting anything.
        press(dialog(R.string.unlicensed_dialog_body), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelFinishes() {
        play(Robolectric.setupService(LicensingService.class).onBind(null));
        start();
        // Cancelling the dialog, as Back would, also finishes.
        dialog(R.string.unlicensed_dialog_body).cancel();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedLicenceSkipsTheCheck() {
        PrefsUtils.setLicensed(app, true);
        start();
        assertNull(a.getFragmentManager().findFragmentByTag("license"));
        // With a stored licence, nothing is bound and no dialog is shown.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
