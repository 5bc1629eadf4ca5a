package com.selvolor.theme.paper.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts a crop intent whose data is the image to crop; the caller adds the extras.
 */
public final class CropIntentBuilder {
    public final Intent intent = new Intent();

    public CropIntentBuilder(Uri source) {
        intent.setData(source);
    }
}
