// Stands in for the image loader's LRU memory cache of a size in bytes; hands on to UIL's.
package com.e.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {
    public b(int maxSize) { super(maxSize); }
}
