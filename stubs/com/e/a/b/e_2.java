// Stands in for the image loader's display options builder; hands on to UIL's
// DisplayImageOptions.Builder. b: image for an empty URI, c: image on failure, g: reset the view
// before loading, h: cache in memory, i: cache on disk, s: load synchronously.
package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class e_2 {
    private final DisplayImageOptions.Builder x = new DisplayImageOptions.Builder();
    public int b, c;
    public boolean g, h, i, s;

    public e_2 a(Bitmap.Config config) {
        x.bitmapConfig(config);
        return this;
    }

    public e_2 a(d_2 options) {
        x.cloneFrom(options.a);
        b = options.b;
        c = options.c;
        g = options.a.isResetViewBeforeLoading();
        h = options.a.isCacheInMemory();
        i = options.a.isCacheOnDisk();
        s = options.s;
        return this;
    }

    public d_2 a() {
        return new d_2(x.showImageForEmptyUri(b).showImageOnFail(c).resetViewBeforeLoading(g)
                .cacheInMemory(h).cacheOnDisk(i).build(), b, c, s);
    }
}
