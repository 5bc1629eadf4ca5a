// Stands in for the image loader's progress listener: a(current, total) for each downloaded chunk.
package com.e.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b extends ImageLoadingProgressListener {
    void a(int current, int total);

    @Override
    default void onProgressUpdate(String imageUri, View view, int current, int total) { a(current, total); }
}
