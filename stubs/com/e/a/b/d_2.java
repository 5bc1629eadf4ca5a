// Stands in for the image loader's display options: UIL's DisplayImageOptions (a), the placeholder
// resources for an empty URI (b) and a failure (c), and whether loading is synchronous (s).
package com.e.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    public final DisplayImageOptions a;
    final int b, c;
    final boolean s;

    d_2(DisplayImageOptions options, int emptyUriRes, int failRes, boolean sync) {
        a = options;
        b = emptyUriRes;
        c = failRes;
        s = sync;
    }
}
