// Stands in for the image loader's comparator of memory cache keys that ignores the size part;
// hands on to UIL's MemoryCacheUtils.createFuzzyKeyComparator().
package com.e.a.c;

import java.util.Comparator;

import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

public class g implements Comparator<String> {
    private final Comparator<String> a = MemoryCacheUtils.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) { return a.compare(key1, key2); }
}
