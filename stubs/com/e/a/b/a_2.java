// Stands in for the image loader's default factories; hands on to UIL's DefaultConfigurationFactory.
package com.e.a.b;

import android.content.Context;

import java.util.concurrent.Executor;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class a_2 {
    public static Executor a(int threadPoolSize, int threadPriority, int processingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.values()[processingType]);
    }

    public static DiskCache a(Context context, FileNameGenerator nameGenerator, long cacheSize, int fileCount) {
        return DefaultConfigurationFactory.createDiskCache(context, nameGenerator, cacheSize, fileCount);
    }
}
