// Stands in for the image loader's configuration builder, whose fields the caller fills:
// b context, c/d executors (e/f: given by the caller), g thread pool size, h_3 thread priority,
// i one size per image in memory, j processing order (com.e.a.b.a.h), k memory cache size,
// l/m disk cache size and file count, n memory cache, o disk cache, p file name generator,
// q downloader, r decoder, s default display options, t debug logs.
package com.e.a.b;

import android.content.Context;

import java.util.concurrent.Executor;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class j {
    public final Context b;
    public Executor c, d;
    public boolean e, f;
    public int g = 3, h_3 = Thread.NORM_PRIORITY - 2;
    public boolean i;
    public int j = com.e.a.b.a.h.a;
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public DiskCache o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public d_2 s;
    public boolean t;

    public j(Context context) { b = context.getApplicationContext(); }
}
