// Stands in for the image loader's configuration: builds UIL's ImageLoaderConfiguration (a) from a
// filled j builder and keeps the default display options (r).
package com.e.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
    public final ImageLoaderConfiguration a;
    public final d_2 r;

    public h(j config, byte unused) {
        ImageLoaderConfiguration.Builder x = new ImageLoaderConfiguration.Builder(config.b)
                .taskExecutor(config.c).taskExecutorForCachedImages(config.d)
                .memoryCache(config.n).diskCache(config.o)
                .imageDownloader(config.q).imageDecoder(config.r)
                .defaultDisplayImageOptions(config.s.a);
        if (config.t) x.writeDebugLogs();
        a = x.build();
        r = config.s;
    }
}
