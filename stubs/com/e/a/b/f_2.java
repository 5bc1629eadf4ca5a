// Stands in for the image loader: one per process, a UIL ImageLoader set up from an h
// configuration (kept in b). Displays into an ImageView or a target without a view (synchronously
// when the options say so) and clears the memory and disk caches.
package com.e.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f_2 extends ImageLoader {
    private static f_2 instance;
    public h b;

    public static synchronized f_2 a() {
        if (instance == null) instance = new f_2();
        return instance;
    }

    public synchronized void a(h config) {
        b = config;
        init(config.a);
    }

    public boolean b() { return isInited(); }

    public void c() {
        if (b == null) throw new IllegalStateException("ImageLoader must be init with configuration before using");
    }

    public void d() { clearMemoryCache(); }

    public void e() { clearDiskCache(); }

    public void clearMemory() { clearMemoryCache(); }

    public void clearDisk() { clearDiskCache(); }

    public void a(String uri, ImageView view, d_2 options, com.e.a.b.f.c listener, com.e.a.b.f.b progress) {
        displayImage(uri, view, options.a, listener, progress);
    }

    public void a(String uri, com.e.a.b.e.c target, d_2 options, com.e.a.b.f.c listener, com.e.a.b.f.b progress) {
        if (!options.s) {
            displayImage(uri, target, options.a, listener, progress);
            return;
        }
        Bitmap bitmap = loadImageSync(uri, new ImageSize(target.getWidth(), target.getHeight()), options.a);
        if (bitmap != null) listener.a(bitmap); else listener.b();
    }
}
