package com.selvolor.theme.paper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.vending.licensing.LicensingService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start example: Robolectric creates ThemeApp and launches MainActivity from the launcher
 * intent, as Android does, on a device whose Play Store app offers the licence service (here its
 * stand-in, which refuses). No licence is stored, so the check stays in force and runs; the
 * licence screen with the "Not licensed" dialog is saved as target/start.png. Tests begin behind
 * the check by storing what an allowed check stores.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startsAndSavesScreen() throws Exception {
        LicenseTest.play(Robolectric.setupService(LicensingService.class).onBind(null));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unlicensed_dialog_title), shadowOf(dialog).getTitle());
        Bitmap bitmap = Bitmap.createBitmap(540, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, View.MeasureSpec.EXACTLY);
        canvas.drawColor(0x99000000);
        draw(dialog.getWindow().getDecorView(), canvas, View.MeasureSpec.AT_MOST);
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        assertTrue(out.length() > 0);
    }

    /** Lays a window's view out on the 540x960 screen, centred, and draws it. */
    private static void draw(View root, Canvas canvas, int mode) {
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, mode));
        int top = (960 - root.getMeasuredHeight()) / 2;
        root.layout(0, top, 540, top + root.getMeasuredHeight());
        canvas.save();
        canvas.translate(0, top);
        root.draw(canvas);
        canvas.restore();
    }
}
