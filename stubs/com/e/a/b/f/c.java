// Stands in for the image loader's loading listener with empty defaults: a() on start, a(Bitmap)
// on completion, b() on failure or cancel.
package com.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class c implements ImageLoadingListener {
    public void a() {}

    public void a(Bitmap bitmap) {}

    public void b() {}

    @Override
    public void onLoadingStarted(String imageUri, View view) { a(); }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) { b(); }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) { a(loadedImage); }

    @Override
    public void onLoadingCancelled(String imageUri, View view) { b(); }
}
