// Stands in for the image loader's logger: c() writes a warning through UIL's L.
package com.e.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    public static void c(String message) { L.w(message); }
}
