// Stands in for the image loader's memory cache that keeps one size per image URI; hands on to
// UIL's FuzzyKeyMemoryCache.
package com.e.a.a.b.a;

import java.util.Comparator;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

public class a_2 extends FuzzyKeyMemoryCache {
    public a_2(MemoryCache cache, Comparator<String> keyComparator) { super(cache, keyComparator); }
}
