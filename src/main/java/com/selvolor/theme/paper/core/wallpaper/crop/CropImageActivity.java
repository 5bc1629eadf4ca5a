package com.selvolor.theme.paper.core.wallpaper.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image in the intent data, centred, to aspect_x:aspect_y, shrinks it to fit max_x by
 * max_y and writes it as a JPEG to the file URI in "output". For example, 600x1000 at 9:16 with
 * max 270x480 crops 562x1000 from x 19 and shrinks it to 270x480.
 */
public final class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri output = extras.getParcelable("output");
        Bitmap source = BitmapFactory.decodeFile(getIntent().getData().getPath());
        int w = source.getWidth();
        int h = source.getHeight();
        int aspectX = extras.getInt("aspect_x");
        int aspectY = extras.getInt("aspect_y");
        // Keep the full height when the source is wider than the ratio, else the full width.
        if ((long) w * aspectY > (long) h * aspectX) {
            w = (int) ((long) h * aspectX / aspectY);
        } else {
            h = (int) ((long) w * aspectY / aspectX);
        }
        float scale = Math.min(1f, Math.min((float) extras.getInt("max_x") / w,
                (float) extras.getInt("max_y") / h));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2,
                (source.getHeight() - h) / 2, w, h, matrix, true);
        try {
            FileOutputStream out = new FileOutputStream(output.getPath());
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            setResult(RESULT_OK, getIntent());
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
